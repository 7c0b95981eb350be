package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher

class UpdateKomLapUpdatedAtUseCase(
    private val repository: SoskomlapRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateKomLapUpdatedAtUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: UpdateKomLapUpdatedAtUseCaseParam): Either<Any, Any?> =
        updateUpdatedAt(param)

    private suspend fun updateUpdatedAt(
        param: UpdateKomLapUpdatedAtUseCaseParam
    ): Either<Any, Any?> {
        // The timestamp is read at call time, so each call stamps the moment it runs.
        val timestamp = dateHelperWrapper.getCurrentDate()
        // The current date goes through updateParticipantStatus; the returned Right(null) reflects
        // none of its outcome.
        repository.updateParticipantStatus(param.taskId, timestamp)
        return Either.Right(null)
    }
}
