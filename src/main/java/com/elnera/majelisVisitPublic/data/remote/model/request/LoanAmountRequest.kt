/*
 * Holds one loan's id and a cash amount as a Gson-mapped request item, and converts it into the
 * domain model.
 */
package com.elnera.majelisVisitPublic.data.remote.model.request

import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanAmountRequest(
    @SerializedName("loanId")
    val loanId: Int? = null,
    @SerializedName("cashAmount")
    val cashAmount: Double? = null
){

    fun toDomain(): LoanAmountDomain{
         // Copies both fields unchanged, so null values carry straight into the domain object.
         return LoanAmountDomain(
             loanId = loanId,
             cashAmount = cashAmount
         )
     }
}
