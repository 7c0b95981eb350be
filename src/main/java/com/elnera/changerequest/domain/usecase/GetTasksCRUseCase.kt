/*
 * Fetches only the first page of change-request tasks, using the same param as the paging use
 * case. It returns the repository's Either unchanged.
 */
package com.elnera.changerequest.domain.usecase

import arrow.core.Either
import com.elnera.changerequest.data.remote.model.response.PaginationTaskResponse
import com.elnera.changerequest.domain.param.GetTasksCRUseCaseParam
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.common.base.BaseDomain
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetTasksCRUseCase(
    private val repository: ChangeRequestRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetTasksCRUseCaseParam, BaseDomain<PaginationTaskResponse>>(
    dispatcher
) {
    override suspend fun execute(param: GetTasksCRUseCaseParam): Either<SuperAppFailure, BaseDomain<PaginationTaskResponse>> {
        // The page is fixed at 1, so later pages come only through the paging use case or a direct
        // repository call. The limit and the non-null status are forwarded as they are.
        return repository.fetchTaskCRPage(
            page = 1,
            type = param.type,
            assigneeId = param.assigneeId,
            limit = param.limit,
            status = param.status
        )
    }
}
