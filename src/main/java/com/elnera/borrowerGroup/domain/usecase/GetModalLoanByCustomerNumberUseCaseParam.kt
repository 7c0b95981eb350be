/*
 * Names the customer and loan states to query; states default to the installment stage's values.
 */
package com.elnera.borrowerGroup.domain.usecase

import com.elnera.superapppublic.data.local.enums.LoanStage
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetModalLoanByCustomerNumberUseCaseParam(
    val customerNumber: String,
    val states: List<String> = LoanStage.INSTALLMENT.values
)
