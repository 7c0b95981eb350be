/*
 * Returns the repository's live flow of task-group records for a date chosen by the caller,
 * without mapping them into views. The flow is wrapped in Right at once and shifted with flowOn,
 * so upstream repository work runs on the injected dispatcher while the collector keeps its own
 * context.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.domain.SoskomlapTugasDomain
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Deprecated("")
@Instrumented
class GetSoskomlapTugasDomainUseCase(
    private val repository: SoskomlapRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetSoskomlapTugasDomainUseCaseParam, Flow<List<SoskomlapTugasDomain>>>(
    dispatcher
) {

    /**
     * Not suspending; the Either is complete before any collection starts, so errors raised while
     * the flow runs reach the collector, not this result.
     */
    override fun execute(param: GetSoskomlapTugasDomainUseCaseParam): Either<SuperAppFailure, Flow<List<SoskomlapTugasDomain>>> {
        return Either.Right(
            repository
                .observeTasksByGroup(param.todayDate)
                .flowOn(dispatcher)
        )
    }
}
