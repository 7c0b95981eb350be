/*
 * Exposes the contract of one disbursement as a Flow wrapped in Right. No query runs until the
 * caller collects the flow, which is why the method needs no suspend.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.data.local.entity.DisbursementContract
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

@Deprecated(message = "Masih dipakai except withdraw (group disb)")
@Instrumented
class GetDisbContractUseCase(
    private val disbursementRepository: DisbursementRepository,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<Int, Flow<DisbursementContract>>(dispatcher) {
    override fun execute(param: Int): Either<SuperAppFailure, Flow<DisbursementContract>> {
        return getContracts(param)
    }

    /**
     * filterNotNull drops null emissions, so collectors see only existing contracts. If the
     * contract never exists, the flow simply emits nothing.
     */
    private fun getContracts(disbursementId: Int): Either<SuperAppFailure, Flow<DisbursementContract>> {
        return disbursementRepository.observeContract(disbursementId)
            .filterNotNull()
            .right()
    }
}
