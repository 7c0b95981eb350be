/*
 * Defines the locally stored disbursement record for one loan, keyed by its loan ID. Every other
 * column is nullable and defaults to null, so a row can be created from a loan ID alone and filled
 * in later. Because the properties are mutable, callers can update an instance in place and save
 * it again.
 */
package com.elnera.disbursementpublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * With no table name given, Room names the table after the class. Since loanId is the only primary
 * key, inserting a second record with the same loanId is a conflict, and the DAO's conflict
 * strategy decides whether it fails, is ignored or replaces the row.
 */
@Entity
@Instrumented
data class DisbursementDetail(
    @PrimaryKey var loanId: Int,
    var taskId: Int? = null,
    var participantId: Int? = null,
    var subGroup: String? = null,
    var groupName: String? = null,
    var status: DisbursementStatus? = null,
    var remark: String? = null,
    var disbursementDate: String? = null,
    var causeOfAbsence: String? = null,
    var reason: String? = null,
    var isLoaUploaded: Boolean? = null,
    var loaDocumentUrl: String? = null,
    var fullName: String? = null,
    var plafond: Int? = null,
    var isModerator: Boolean? = null,
    var isUKValidated: Boolean? = null,
    var isLWK: Boolean? = null,
    var isUPK: Boolean? = null,
    var convertStatus: ConvertStatus? = null,
    var akadPath: String? = null,
    var blurThreshold: Int? = null,
    var isAutoArchive: Boolean? = null,
    var isEligibleDisburse: Boolean? = null,
    var isFaceMatched: Boolean? = null,
    var facePath: String? = null,
    var faceUrl: String? = null,
    var isFaceUploaded: Boolean? = null,
    var loaDoc: String? = null,
    var isEligibleDigitallySigned: Boolean? = null,
    var idCardNo: String? = null,
    var isTnCApproved: Boolean? = null,
    var isCashlessDisburse: Boolean? = null,
    var isQrMatched: Boolean? = null,
    var isCrowdFunding: Boolean? = null,
    var disbLivePhotoUrl: String? = null,
    var disbLivePhotoLocation: LocationData? = null,
    var disbLivePhotoTime: String? = null,
    var loanType: String? = null,
    var installment: Int? = null,
    var mitraPhoto: String? = null,
    var isAgreement: Boolean? = null,
    var plafondDeducted: Int? = null,
    var stage: LoanStage? = null
)
