/*
 * A Room table row that stores one path for a loanId. Room generates the id on insert, and several
 * rows may share one loanId.
 */
package com.elnera.gradloan.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class GraduationLoanDisbursementContract(
    var loanId: Int? = null,
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var path: String? = null
)
