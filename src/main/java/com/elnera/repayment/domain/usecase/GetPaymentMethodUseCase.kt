/*
 * Builds the payment method choices for one borrower. The list starts with the entry from
 * repaymentHelper.pilihDetail(). Each injected PaymentCondition then receives, in list order, the
 * same mutable list together with the borrower data, the attendance flag and the ConfigManager.
 * The list is returned as it stands after the last condition.
 */
package com.elnera.repayment.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repayment.helper.RepaymentHelper
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager
import kotlinx.coroutines.CoroutineDispatcher

@com.newrelic.agent.android.instrumentation.Instrumented
class GetPaymentMethodUseCase(
    private val repaymentHelper: RepaymentHelper,
    private val conditions: List<PaymentCondition>,
    private val configManager: ConfigManager,
    dispatcher: CoroutineDispatcher
): BaseUseCaseWithoutSuspend<GetPaymentMethodUseCaseParam, List<PaymentMethodDetail>>(
    dispatcher
) {

    override fun execute(param: GetPaymentMethodUseCaseParam): Either<SuperAppFailure, List<PaymentMethodDetail>> {

        val arrPaymentMethod = mutableListOf<PaymentMethodDetail>()
        arrPaymentMethod.add(repaymentHelper.pilihDetail())

        // Each condition may add further payment methods to the list
        conditions.forEach {
            it.applyCondition(param.data, param.isAttend, arrPaymentMethod, configManager)
        }

        // This never returns Left. With no conditions, the result holds only the starting entry.
        return Either.Right(arrPaymentMethod)
    }
}
