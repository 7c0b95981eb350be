/*
 * Holds the starting details of one graduation loan disbursement task: the loan and participant,
 * plafond, scheduled location with its radius, validation stage, and pending-attempt counts.
 */
package com.elnera.gradloan.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is nullable and defaults to null, so an instance can be built from partial data,
 * and as a data class it is compared and copied field by field.
 */
@Instrumented
data class GraduationLoanDisbursementInitial(
    val taskId: Int? = null,
    val loanId: Int? = null,
    val participantId: Int? = null,
    val fullName: String? = null,
    val plafond: Int? = null,
    val scheduledLocation: LocationData? = null,
    val assigneeName: String? = null,
    val radius: Int? = null,
    val validationStage: String? = null,
    val address: String? = null,
    val pendingAttemptsRemaining: Int? = null,
    val pendingAttemptsMax: Int? = null,
    val isPendingable: Boolean? = null,
    val branchName: String? = null,
    val suppFileUrl: String? = null,
)
