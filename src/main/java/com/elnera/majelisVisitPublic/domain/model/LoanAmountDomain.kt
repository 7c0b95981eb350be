/*
 * Holds one loan's cash amount and converts it for the remote request.
 */
package com.elnera.majelisVisitPublic.domain.model

import com.elnera.majelisVisitPublic.data.remote.model.request.LoanAmountRequest
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanAmountDomain(
    val loanId: Int? = null,
    val cashAmount: Double? = null,
    val isBiggerThanInstallment: Boolean? = null
) {

    /**
     * Only loanId and cashAmount are copied; isBiggerThanInstallment is left out of the request.
     */
    fun toRequest(): LoanAmountRequest {
        return LoanAmountRequest(
            loanId = loanId,
            cashAmount = cashAmount
        )
    }
}
