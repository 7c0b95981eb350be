/*
 * Returns, without suspending, the repository's stream of payment type items for the task id held
 * in GetRepaymentTaskResultUseCaseParam. The Flow is wrapped once in Either.Right rather than per
 * emission, so callers get a Right straight away and must collect the stream themselves.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.repaymentPublic.domain.model.PaymentTypeItemUiModel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Instrumented
class GetRepaymentTaskResultUseCase(
    private val repaymentRepository: RepaymentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetRepaymentTaskResultUseCaseParam, Flow<List<PaymentTypeItemUiModel>>>(dispatcher) {
    override fun execute(param: GetRepaymentTaskResultUseCaseParam): Either<SuperAppFailure, Flow<List<PaymentTypeItemUiModel>>> {
        // Only taskId is read from the param, and this method always returns Right, so any failure
        // can only surface inside the flow.
        return repaymentRepository.observePaymentTypes(param.taskId).right()
    }
}
