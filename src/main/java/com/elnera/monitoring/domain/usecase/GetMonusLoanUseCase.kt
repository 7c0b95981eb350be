/*
 * Exposes the repository's loan flow for one id, without suspending, as an Either for callers that
 * take a Flow directly.
 */
package com.elnera.monitoring.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoring.domain.repository.MonitoringRepository
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
@Deprecated("")
class GetMonusLoanUseCase(
    private val repo: MonitoringRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetMonusLoanUseCaseParam, Flow<MonusLoanDomain>>(dispatcher) {

    /**
     * This always returns Right around an uncollected flow, so failures raised while collecting it
     * reach the collector rather than this Either.
     */
    override fun execute(param: GetMonusLoanUseCaseParam): Either<SuperAppFailure, Flow<MonusLoanDomain>> {
        return Either.Right(repo.observeMonusLoan(param.id))
    }
}
