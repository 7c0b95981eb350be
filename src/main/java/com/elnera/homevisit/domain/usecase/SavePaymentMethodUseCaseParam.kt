/*
 * Input for SavePaymentMethodUseCase. paymentMethod is a var because the use case rewrites both
 * drop-out variants to DROP_OUT in place, and paymentMethodOption is a var too.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SavePaymentMethodUseCaseParam(
    val dropOutForm: List<DropOutQuestion>,
    var paymentMethod: PaymentMethod,
    val paidInstallment: Int,
    val frequency: Int,
    val reason: String,
    val parReason: String,
    val taskId: Int,
    var paymentMethodOption: String
)
