/*
 * Deprecated use case that passes a loan id and a timestamp straight to the repository's
 * updateTaskReason and reports success.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.monitoring.domain.repository.MonitoringRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
class UpdateActualDateTimeUseCase(
    private val repository: MonitoringRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateActualDateTimeParam, Unit?>(dispatcher) {
  override suspend fun execute(
    param: UpdateActualDateTimeParam
  ): Either<SuperAppFailure, Unit?> {
    val loanId = param.loanId
    val actualDateTime = param.actualDateTime
    // No result is read back, and Right(null) is returned once this call completes.
    repository.updateTaskReason(loanId, actualDateTime)
    return Either.Right(null)
  }
}
