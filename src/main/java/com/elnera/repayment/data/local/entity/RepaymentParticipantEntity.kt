/*
 * Defines a Room table row for one repayment participant, holding presence, payment, absence
 * reasons, mortality, face-check, drop-out and delegation data under a caller-supplied integer id.
 */
package com.elnera.repayment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.elnera.superapppublic.domain.model.DropOutFormValue
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class RepaymentParticipantEntity(
    @PrimaryKey
    val id: Int,
    val taskId: Int? = null,
    val isQrMatched: Boolean? = null,
    val isPresence: Boolean? = null,
    val causeOfAbsence: String? = null,
    val paidInstallment: Int? = null,
    val representativeDetail: List<RepresentativeDetail>? = null,
    val partialRepayment: Int? = null,
    val reason: Int? = null,
    val frequency: Int? = null,
    val failedInstallment: Int? = null,
    val presenceLoan: String? = null,
    val isPaid: Boolean? = null,
    val isPayLater: Boolean? = null,
    val reasonPartnerCondition: String? = null,
    val reasonBusinessCondition: String? = null,
    val reasonPartnersAbilityToPay: String? = null,
    val paymentLocation: String? = null,
    val mortalityPath: String? = null,
    val isMortalityUploaded: Boolean? = null,
    val deathDate: String? = null,
    val dropOutForm: List<DropOutFormValue>? = null,
    val facePath: String? = null,
    val isFaceMatched: Boolean? = null,
    val isFaceUploaded: Boolean? = null,
    val paymentType: String? = null,
    val mortalityUrl: String? = null,
    val faceUrl: String? = null,
    val tags: List<String>? = null,
    val delegationCustomerNumber: String? = null
)
