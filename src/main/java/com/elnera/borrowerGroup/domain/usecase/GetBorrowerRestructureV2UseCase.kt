/*
 * Loads a group's detail by the id given as param and converts it with toMemberRestructure into
 * the members restructure model. requiredFields is passed as the fields argument of the repository
 * call.
 */
package com.elnera.borrowerGroup.domain.usecase

import arrow.core.Either
import com.elnera.borrowerGroup.domain.model.GroupMembersRestructureDomain
import com.elnera.borrowerGroup.domain.model.toMemberRestructure
import com.elnera.borrowerGroup.domain.repository.BorrowerGroupRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetBorrowerRestructureV2UseCase(
    private val repository: BorrowerGroupRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Int, @JvmSuppressWildcards GroupMembersRestructureDomain>(dispatcher) {

    override suspend fun execute(param: Int): Either<SuperAppFailure, @JvmSuppressWildcards GroupMembersRestructureDomain> {
        // fetchGroupDetail returns the model directly, so execute never builds a Left itself and
        // always wraps the conversion in Right.
        val detail = repository.fetchGroupDetail(param, requiredFields)
        return Either.Right(detail.toMemberRestructure())
    }

    companion object {
        /**
         * A fixed list shared by every call.
         */
        private val requiredFields = listOf(
            "parCount",
            "installmentPaidCount",
            "tenor",
            "isMovingGroup",
        )
    }
}
