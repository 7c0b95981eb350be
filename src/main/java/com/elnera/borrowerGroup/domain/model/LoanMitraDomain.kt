/*
 * Holds one loan's borrower, group, schedule and repayment figures as an immutable data class, so
 * equality, hashing and copy() all use every constructor field. The two trailing nullable fields
 * default to null, so callers may leave them out.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class LoanMitraDomain(
    val loanId: Int,
    val photoClientUrl: String,
    val borrowerName: String,
    val groupName: String,
    val parCount: Int,
    val tenor: Int,
    val installmentPaidCount: Int,
    val outStanding: Float,
    val plafond: Int,
    val installment: Float,
    val presence: Int,
    val absence: Int,
    val dpd: Int,
    val bp: String,
    val branch: String,
    val area: String,
    val scheduleDay: String,
    val scheduleTime: String,
    val borrowerId: String,
    val borrowerPhone: String,
    val loanRestructuringDate: String? = null,
    val previousLoanId: String? = null
) {
    companion object {
        /**
         * Built once when the companion is first used and shared by all callers. It is filled with
         * fixed sample values and keeps both nullable fields at null; use copy() to change single
         * fields.
         */
        val dummy = LoanMitraDomain(
            loanId = 4124,
            photoClientUrl = "http://",
            borrowerName = "Jane Doe",
            groupName = "Sample Group",
            parCount = 6283,
            tenor = 7093,
            installmentPaidCount = 2044,
            outStanding = 4407f,
            plafond = 9758,
            installment = 1495f,
            presence = 2874,
            absence = 8115,
            dpd = 4956,
            bp = "senserit",
            branch = "electram",
            area = "euismod",
            scheduleDay = "facilisis",
            scheduleTime = "sonet",
            borrowerId = "5003",
            borrowerPhone = "(555) 010-0199",
        )
    }
}
