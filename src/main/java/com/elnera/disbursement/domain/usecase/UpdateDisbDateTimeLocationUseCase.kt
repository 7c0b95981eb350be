/*
 * Records a task's actual check-in by passing the time, location and match flag from
 * UpdateDisbDateTimeLocationParam straight to DisbursementRepository.updateCheckIn, then returning
 * an empty Right.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.base.BaseUseCase
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class UpdateDisbDateTimeLocationUseCase constructor(
    private val repository: DisbursementRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<UpdateDisbDateTimeLocationParam, Any?>(dispatcher) {
    protected override suspend fun execute(param: UpdateDisbDateTimeLocationParam): Either<SuperAppFailure, Any?> {
        val id = param.taskId
        val dateTime = param.actualDateTime
        val location = param.actualLocation
        val isLocationMatched = param.isLocationMatched
        // actualDateTime is passed on as the given string without parsing, and taskId is non-null
        // here, so no fallback id is needed.
        repository.updateCheckIn(id, dateTime, location, isLocationMatched)
        return Either.Right(null)
    }
}
