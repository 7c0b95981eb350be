/*
 * Records a new status for a task through MvRepository, stamped with the current time as formatted
 * by DateHelperWrapper.formatEpoch. Unlike the Firestore variant, execute has no try/catch, so a
 * repository exception is not caught here.
 */
package com.elnera.majelisVisitPublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.majelisVisitPublic.data.repository.MvRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateWorkingStatusMvUseCase(
    private val repository: MvRepository,
    private val dateHelperWrapper: DateHelperWrapper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateWorkingStatusMvUseCase.Param, Any?>(dispatcher) {

    @Instrumented
    data class Param(
        val taskId: Int,
        val status: TaskStatus
    )

    override suspend fun execute(param: Param): Either<SuperAppFailure, Any?> {
        val date = dateHelperWrapper.formatEpoch()

        this.repository.updateTaskStatusWithReason(param.taskId, param.status, date)
        /**
         * Success carries null, because the Any? result holds no data.
         */
        return Either.Right(null)
    }
}
