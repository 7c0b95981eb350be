/*
 * Builds the area, branch and BP filter options for the current user's role. It first loads the
 * user, then syncs option filters, and reads the three lists only after a successful sync. A
 * missing user or a failed sync ends early with a Left. The role then decides which lists are
 * filled and how they are narrowed. Every non-empty list gets a default entry at its front.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.data.local.enums.OptionFilterType
import com.elnera.superapppublic.domain.model.MenuMitraFilter
import com.elnera.superapppublic.domain.model.OptionFilter
import com.elnera.superapppublic.domain.repository.FilterRepository
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetMenuMitraFilterUseCase(
    private val repository: FilterRepository,
    private val userRepository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<MenuMitraFilter>(dispatcher) {

    override suspend fun execute(): Either<SuperAppFailure, MenuMitraFilter> {
        // Both a failed lookup and a missing user end here with the same "User not found" failure.
        val user = userRepository.getCurrentUser().getOrNull() ?: return Either.Left(
            SuperAppFailure(message = "User not found")
        )
        val roleType = user.roleType

        val syncResult = repository.syncOptionFilter()
        // The sync failure is returned unchanged, so the caller sees the repository's own error.
        if (syncResult is Either.Left) return syncResult

        val areas = repository.getOptionFilters(OptionFilterType.AREA)
        val branches = repository.getOptionFilters(OptionFilterType.BRANCH)
        val bps = repository.getOptionFilters(OptionFilterType.BP)

        return Either.Right(
            when (roleType) {
                // The RM role gets all three lists unfiltered.
                UserRoleType.RM -> MenuMitraFilter(
                    bpList = bps.withDefaultItem(),
                    branchList = branches.withDefaultItem(),
                    areaList = areas.withDefaultItem(),
                )
                // The BM role only sees BPs whose parentId equals the user's branchId, and its
                // branch and area lists stay empty.
                UserRoleType.BM -> MenuMitraFilter(
                    bpList = bps.filter { it.parentId == user.branchId }.withDefaultItem(),
                    branchList = emptyList(),
                    areaList = emptyList(),
                )
                UserRoleType.AM -> {
                    val unsynced = userRepository.getUnsyncedCount()
                    // Branches are kept when their parentId equals the value returned by
                    // getUnsyncedCount, and BPs are then kept only if their parent is one of those
                    // branch ids.
                    val bpBranches = branches.filter { it.parentId == unsynced }
                    val bpBranchIds = bpBranches.map { it.id }
                    MenuMitraFilter(
                        bpList = bps.filter { it.parentId in bpBranchIds }.withDefaultItem(),
                        branchList = bpBranches.withDefaultItem(),
                        areaList = emptyList(),
                    )
                }
                else -> MenuMitraFilter(
                    bpList = bps.filter { it.id == user.id }.withDefaultItem(),
                    branchList = emptyList(),
                    areaList = emptyList(),
                )
            }
        )
    }

    /**
     * The default item is prepended, so it is always at index 0, and an empty input yields a
     * one-item list.
     */
    private fun List<OptionFilter>.withDefaultItem() =
        listOf(OptionFilter.defaultItem()) + this
}
