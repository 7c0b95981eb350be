/*
 * Returns the repository's live summary stream wrapped in a Right, so the caller keeps collecting
 * it for as long as it needs updates.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementSummary
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The locally saved summary of a disbursement task, observed by its task id.
 */
@Deprecated("use GetDisbursementSummaryV2UseCase")
class GetDisbursementSummaryUseCase(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetDisbursementSummaryUseCaseParam, Flow<DisbursementSummary>>(dispatcher) {
    override fun execute(input: GetDisbursementSummaryUseCaseParam): Either<SuperAppFailure, Flow<DisbursementSummary>> {
        // filterNotNull holds the stream back until a summary exists for the task id and drops any
        // later null emissions, so collectors never see null.
        return Either.Right(repository.observeSummary(input.taskId).filterNotNull())
    }
}
