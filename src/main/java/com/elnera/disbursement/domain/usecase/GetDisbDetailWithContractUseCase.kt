/*
 * Streams the disbursement detail together with its contract for one loan id. The repository flow
 * runs on the injected dispatcher and is returned inside Right. This class keeps the dispatcher as
 * a property because flowOn needs it, where its sibling use cases only pass it to the base class.
 */
package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.data.local.entity.DisbursementDetailWithContract
import com.elnera.disbursement.domain.repositories.DisbursementRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Deprecated("Masih dipakai except withdraw", replaceWith = ReplaceWith("Menggunakan Leads Detail"))
@Instrumented
class GetDisbDetailWithContractUseCase(
    private val disbursementRepository: DisbursementRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetDisbDetailWithContractUseCaseParam, Flow<DisbursementDetailWithContract?>>(
    dispatcher
) {
    /**
     * flowOn moves only the upstream repository work onto the dispatcher, while collection stays
     * in the caller's context. Unlike GetDisbContractUseCase, null emissions pass through to the
     * collector.
     */
    override fun execute(param: GetDisbDetailWithContractUseCaseParam): Either<SuperAppFailure, Flow<DisbursementDetailWithContract?>> {
        return disbursementRepository
            .observeDetailWithContract(param.loanId)
            .flowOn(dispatcher)
            .right()
    }
}
