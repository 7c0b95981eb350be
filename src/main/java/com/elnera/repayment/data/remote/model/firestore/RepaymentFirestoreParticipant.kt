/*
 * Holds one participant's repayment record as a Firestore document model: identifiers, attendance,
 * face and QR matching, installment counts, death and drop-out details, delegation and loan
 * amounts. Every property is nullable and defaults to null, so Kotlin generates the no-argument
 * constructor that Firestore's object mapper needs, and any field missing from a document stays
 * null.
 */
package com.elnera.repayment.data.remote.model.firestore

import com.elnera.majelisVisitPublic.data.remote.model.request.LoanAmountRequest
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * isPresence has explicit PropertyName annotations on its getter and setter because Firestore's
 * mapper would otherwise read the getter isPresence() as a property named presence, clashing with
 * the separate presence field.
 */
@Instrumented
data class RepaymentFirestoreParticipant(
    val id: Int? = null,
    val participantId: Int? = null,
    val participantType: String? = null,
    val causeOfAbsence: String? = null,
    val taskId: Int? = null,
    val faceUrl: String? = null,
    val neobankDate: String? = null,
    val paymentChannel: String? = null,
    val borrowerDelegationId: Int? = null,
    val borrowerId: Int? = null,
    val deathCertificate: String? = null,
    val deathDate: String? = null,
    val dropOutForm: String? = null,
    val isFaceMatched: Boolean? = null,
    val frequency: Int? = null,
    val paidInstallment: Int? = null,
    val partialRepayment: Int? = null,
    val presence: Boolean? = null,
    val presenceLoan: String? = null,
    val isQrMatched: Boolean? = null,
    val reason: Any? = null,
    val paymentLocation: String? = null,
    val representativeDetail: List<RepresentativeDetail>? = null,
    val reasonPartnerCondition: String? = null,
    val reasonBusinessCondition: String? = null,
    val reasonPartnersAbilityToPay: String? = null,
    val failedInstallment: Int? = null,
    @get:PropertyName("isPresence")
    @set:PropertyName("isPresence")
    var isPresence: Boolean? = null,
    val isPayLater: Boolean? = null,
    val mortalityPath: String? = null,
    val isMortalityUploaded: Boolean? = null,
    val delegationCustomerNumber: String? = null,
    val paymentType: String? = null,
    val isPaid: Boolean? = null,
    val loanType: String? = null,
    val customerNumber: String? = null,
    @get:PropertyName("listLoanAmount") val listLoanAmount: List<LoanAmountRequest>? = null,
)
