/*
 * Gson model for a client's loan figures, with every field nullable and defaulting to null, which
 * Gson by default omits when serializing.
 */
package com.elnera.monitoring.data.remote.model.request

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ClientLoan(
    @SerializedName("total_other_intitution")
    val totalOtherIntitution: Int? = null,

    @SerializedName("other_institution_installment")
    val otherInstitutionInstallment: Int? = null,

    @SerializedName("interest_continue_loan")
    val interestContinueLoan: Boolean? = null
) {
    companion object {
        /**
         * A custom getter, so each read builds a fresh ClientLoan with fixed sample values instead
         * of sharing one.
         */
        val dummy: ClientLoan
        get() = ClientLoan(
            totalOtherIntitution = 9000,
            otherInstitutionInstallment = 9000000,
            interestContinueLoan = true
        )
    }
}
