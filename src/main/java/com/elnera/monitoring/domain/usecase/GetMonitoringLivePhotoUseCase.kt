/*
 * Turns the repository's live-photo stream for one task into a Flow wrapped in Either.Right,
 * skipping null emissions and running upstream work on the injected dispatcher.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.model.MonitoringLivePhoto
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

@Deprecated("This use case is no longer in use")
@Instrumented
class GetMonitoringLivePhotoUseCase(
    private val repository: MonitoringRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetMonitoringLivePhotoUseCaseParam, Flow<MonitoringLivePhoto>>(
    dispatcher,
) {
    /**
     * Only Right is built here. Collectors see nothing until a non-null photo arrives. flowOn
     * moves only the upstream repository flow and filter onto the dispatcher, while collection
     * stays in the caller's context.
     */
    override fun execute(param: GetMonitoringLivePhotoUseCaseParam): Either<SuperAppFailure, Flow<MonitoringLivePhoto>> =
        repository.observeLivePhoto(param.taskId).filterNotNull()
            .flowOn(dispatcher)
            .right()
}
