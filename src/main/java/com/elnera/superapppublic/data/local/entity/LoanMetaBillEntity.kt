/*
 * Room table of per-loan billing metadata keyed by an integer id. Every other column is nullable
 * and defaults to null, so a row can be built from the id alone. The companion's sample rows are
 * built exactly that way.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class LoanMetaBillEntity(
    @PrimaryKey var id: Int,
    var borrowerId: Int? = null,
    var customerNumber: String? = null,
    var installmentPaidCount: Int? = null,
    var paidInstallment: Int? = null,
    var installmentSaving: Int? = null,
    var unpaidPARCount: Int? = null,
    var outstandingAmount: Int? = null,
    var earlyEndAmount: Int? = null,
    var earlyEndAmountFraudLoan: Int? = null,
    var isEligiblePeldin: Boolean? = null,
    var maxFrequencyLeft: Int? = null,
    var isEligibleHomeVisit: Boolean? = null,
    var ineligibleHomeVisitReason: String? = null,
    val isEligibleDigitallySigned: Boolean? = null
) {
    companion object {
        val dummy = LoanMetaBillEntity(
            id = 1
        )

        /**
         * Three copies of dummy with ids 1, 2 and 3 and all other fields null, so the rows never
         * clash on the primary key.
         */
        val dummies = (1..3).map {
            dummy.copy(
                id = it
            )
        }
    }
}
