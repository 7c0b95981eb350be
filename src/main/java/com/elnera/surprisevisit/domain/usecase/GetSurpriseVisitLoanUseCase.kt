package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.elnera.monitoringpublic.domain.repository.MonitoringRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Deprecated("")
class GetSurpriseVisitLoanUseCase(
    private val monitoringRepositoryPublic: MonitoringRepositoryPublic,
    coroutineDispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<Long, Flow<List<MonusLoanDomain>>>(coroutineDispatcher) {
    /**
     * The bare Long param is passed as agentId. The loan flow is returned without suspending
     * and is always wrapped as a Right.
     */
    override fun execute(param: Long): Either<SuperAppFailure, Flow<List<MonusLoanDomain>>> =
        monitoringRepositoryPublic.observeMonusLoans(
            agentId = param,
        ).right()
}
