/*
 * Groups a borrower's name, paid installment count, date, and optional agent name and photos; only
 * the two optional fields have defaults, so the rest must always be passed.
 */
package com.elnera.homevisit.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitSummary(
    val borrowerName: String,
    val paidInstallment: Int,
    val agentName: String?=null,
    val date: String,
    val borrowerPhotos: String?=null
) {
    companion object{
        /**
         * One shared instance, held in the companion, with empty strings, zero paid installments
         * and null optional fields.
         */
        val dummy = HomeVisitSummary(
            borrowerPhotos = null,
            agentName = null,
            paidInstallment = 0,
            borrowerName = "",
            date = ""
        )
    }
}
