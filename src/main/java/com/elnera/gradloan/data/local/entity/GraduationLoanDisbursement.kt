/*
 * Holds one graduation-loan disbursement task as a single Room table row, covering the borrower,
 * the documents, the location checks, the pending attempts and the status fields. Every column
 * except taskId is nullable and defaults to null, so a row can be built from its id alone and
 * filled in later, for example through the data class's copy.
 */
package com.elnera.gradloan.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * taskId is supplied by the caller, since autoGenerate is not set, so inserting a second row with
 * the same taskId clashes unless the DAO's conflict strategy replaces the row.
 */
@Entity
@Instrumented
data class GraduationLoanDisbursement(
    @PrimaryKey
    var taskId: Int,
    var loanId: Int? = null,
    var participantId: Int? = null,
    var fullName: String? = null,
    var plafond: Int? = null,
    var loaDocumentUrl: String? = null,
    var disbLivePhotoUrl: String? = null,
    var disbursementStatus: DisbursementStatus? = null,
    var taskStatus: TaskStatus? = null,
    var reason: String? = null,
    var disbursementDate: String? = null,
    var convertStatus: ConvertStatus? = null,
    var contractPath: String? = null,
    var blurThreshold: Int? = null,
    var actualLocation: LocationData? = null,
    var scheduledLocation: LocationData? = null,
    var actualDateTime: String? = null,
    var isLocationMatched: Boolean? = null,
    var isLoaUploaded: Boolean? = null,
    var assigneeName: String? = null,
    var radius: Int? = null,
    var validationStage: String? = null,
    var address: String? = null,
    var pendingAttemptsRemaining: Int? = null,
    var pendingAttemptsMax: Int? = null,
    var isPendingable: Boolean? = null,
    var branchName: String? = null,
)
