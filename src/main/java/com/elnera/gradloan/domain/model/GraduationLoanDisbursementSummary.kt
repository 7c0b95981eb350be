/*
 * Carries a shorter view of one graduation loan disbursement task, pairing the identifiers, name
 * and plafond with a DisbursementStatus.
 */
package com.elnera.gradloan.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Unlike the initial model, it adds status but has no pending-attempt or validation fields; all
 * values default to null.
 */
@Instrumented
data class GraduationLoanDisbursementSummary (
    val taskId: Int? = null,
    val loanId: Int? = null,
    val fullName: String? = null,
    val status: DisbursementStatus? = null,
    val plafond: Int? = null,
    val assigneeName : String? = null,
    val branchName: String? = null,
    val radius: Int? = null,
    val scheduledLocation: LocationData? = null
)
