/*
 * Counts change-request tasks that match the type, assignee and status filters. It unpacks the
 * param into the repository's count call and returns that call's Either unchanged.
 */
package com.elnera.changerequest.domain.usecase

import arrow.core.Either
import com.elnera.changerequest.domain.param.GetTasksCRCountUseCaseParam
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetTasksCRCountUseCase(
    private val repository: ChangeRequestRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetTasksCRCountUseCaseParam, Int>(
    dispatcher
) {
    /**
     * The arguments are positional, so their order must stay type, assigneeId, status to match
     * getTasksCRCount.
     */
    override suspend fun execute(param: GetTasksCRCountUseCaseParam): Either<SuperAppFailure, Int> {
        return repository.getTasksCRCount(
            param.type,
            param.assigneeId,
            param.status
        )
    }
}
