/*
 * Works out which assignee ids the current user's change-request task lists are filtered by. It
 * loads the current user, syncs the option filters, then reads the branch filters and picks ids
 * according to the user's role. A missing user or a failed sync ends the call with a Left.
 */
package com.elnera.changerequest.domain.usecase

import arrow.core.Either
import arrow.core.flatMap
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetAssigneeIdsForChangeRequestUseCase(
    private val repository: FilterRepository,
    private val userRepository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<List<Int>>(dispatcher) {
    override suspend fun execute(): Either<SuperAppFailure, List<Int>> {
        // getOrNull drops any failure detail, so a missing user becomes a generic Left.
        val user = userRepository.getCurrentUser().getOrNull()
            ?: return Either.Left(SuperAppFailure(message = "User not found"))
        val currentRole = user.roleType
        // flatMap runs the branch lookup only when the sync returned Right; on a Left, the filters
        // are not read at all.
        return repository.syncOptionFilter().flatMap {
            val branchData = repository.getOptionFilters(OptionFilterType.BRANCH)
            val currentUserIds = listOf(user.id.toIntOrZero())
            val assigneeIds = when (currentRole) {
                // For an RM, the result is the user's own id followed by every branch's bmId, with
                // duplicates kept. For example, user 7 with branches whose BMs are 3 and 4 gives
                // [7, 3, 4].
                UserRoleType.RM -> {
                    val bmIds = branchData.map { it.bmId }
                    currentUserIds + bmIds
                }

                UserRoleType.AM -> {
                    // BMs of all branches sharing the parent of the user's own branch
                    val currentAm = branchData.first { it.id == user.branchId }
                    branchData.filter { it.parentId == currentAm.parentId }.map { it.bmId }
                }

                UserRoleType.BM -> {
                    currentUserIds
                }

                else -> emptyList()
            }
            Either.Right(assigneeIds)
        }
    }
}
