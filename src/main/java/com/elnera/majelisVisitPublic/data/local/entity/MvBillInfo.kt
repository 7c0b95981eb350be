/*
 * Stores one scheduled bill of a loan as a Room row, with sample rows and a mapper to the working
 * domain model.
 */
package com.elnera.majelisVisitPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class MvBillInfo(
    @PrimaryKey var id: Int? = null,
    var metaBillId: Int? = null,
    var loanId: Int,
    var scheduledAmount: Float,
    var scheduledAt: String,
) {
    companion object {
        val dummy = MvBillInfo(
            loanId = 0, scheduledAmount = 0f, scheduledAt = ""
        )

        /**
         * Three sample copies whose id and metaBillId are 1, 2 and 3; the other fields keep the
         * zero and empty values.
         */
        val dummies = (1..3).map {
            dummy.copy(
                id = it,
                metaBillId = it,
                loanId = 0,
                scheduledAmount = 0f,
                scheduledAt = ""
            )
        }
    }
    /**
     * Passes loan, date and amount by position in that order, dropping both ids.
     */
    fun toWorkingDomain(): MvBillInfoWorkingDomain {
        return MvBillInfoWorkingDomain(
            loanId,
            scheduledAt,
            scheduledAmount
        )
    }
}
