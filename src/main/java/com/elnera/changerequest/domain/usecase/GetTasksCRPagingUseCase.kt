/*
 * Exposes the paged change-request task stream as a use case. It copies the param's filters and
 * page size into the repository's paging call.
 */
package com.elnera.changerequest.domain.usecase

import androidx.paging.PagingData
import arrow.core.Either
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.domain.param.GetTasksCRUseCaseParam
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetTasksCRPagingUseCase(
    private val repository: ChangeRequestRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetTasksCRUseCaseParam, Flow<PagingData<TaskCRResponse<*>>>>(
    dispatcher
) {
    /**
     * Always wraps the flow in Right, and this method builds no Left itself; pages load only
     * later, when the flow is collected. The param's non-null status goes to the repository's
     * nullable parameter.
     */
    override suspend fun execute(param: GetTasksCRUseCaseParam): Either<SuperAppFailure, Flow<PagingData<TaskCRResponse<*>>>> {
        return Either.Right(
            repository.getTasksCRPaging(
                param.type,
                param.assigneeId,
                param.limit,
                param.status
            )
        )
    }
}
