/*
 * A Room result that pairs a stored disbursement with every contract row whose loanId equals its
 * own. When no contract row matches, the list is empty.
 */
package com.elnera.gradloan.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GraduationLoanDisbursementWithContract(
    @Embedded var disbursement: GraduationLoanDisbursement,
    @Relation(parentColumn = "loanId", entityColumn = "loanId")
    var contract: List<GraduationLoanDisbursementContract>
)
