/*
 * Records a new status for a task. It takes a formatted current timestamp, writes the status, then
 * passes that timestamp to the repository's comment update for the same task id.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class UpdateDisbStatusUseCase(
    private val repository: DisbursementRepositoryPublic,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateDisbStatusUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateDisbStatusUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // The timestamp is captured before both writes, so both writes share one value taken when
        // execution started.
        val now = dateHelperWrapper.formatEpoch()
        repository.updateTaskStatus(param.taskId, param.status)
        repository.updateComment(param.taskId, now)
        return Either.Right(null)
    }
}
