/*
 * Holds one repayment participant's attendance, payment, face and mortality checks and drop-out
 * answers, and turns it into a RepaymentParticipants record. The conversion copies every field
 * across, adds two values from an optional LoanDomain and stores the drop-out form as a JSON
 * string.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.google.gson.Gson

/**
 * Only id is required; every other field may be null, and the conversion passes those nulls
 * through unchanged.
 */
data class RepaymentParticipantWithoutLoan(
    val id: Int,
    val presence: Boolean?,
    val causeOfAbsence: String?,
    val type: String?,
    val presenceLoan: String?,
    val paidInstallment: Int?,
    val partialRepayment: Int?,
    val frequency: Int?,
    val reason: Int?,
    val delegationCustomerNumber: String?,
    val representativeDetail: List<RepresentativeDetail>?,
    val isFaceUploaded: Boolean?,
    val isFaceMatched: Boolean?,
    val facePath: String?,
    val isMortalityUploaded: Boolean?,
    val mortalityPath: String?,
    val deathDate: String?,
    val dropOutForm: List<DropOutFormValue>?,
    val isQrMatched: Boolean?,
    val isPayLater: Boolean?,
    val reasonPartnerCondition: String?,
    val reasonBusinessCondition: String?,
    val reasonPartnersAbilityToPay: String?,
    val paymentLocation: String?,
    val paymentChannel: String?,
    val neobankDate: String?,
    val loanId: Int?,
    val isPaid: Boolean?,
) {
    /**
     * The extension sits inside the companion object, so callers must import it from the companion
     * or call it within a RepaymentParticipantWithoutLoan.Companion scope.
     */
    companion object {
        /**
         * With no loan, customerNumber and installmentPaidCount stay null.
         */
        fun RepaymentParticipantWithoutLoan.toRepaymentParticipants(
            loan: LoanDomain? = null,
        ): RepaymentParticipants {
            // loanId always comes from this object, never from the loan argument, so the two can
            // differ. dropOutForm is the only field whose type changes: a null list stays null, an
            // empty list becomes "[]", and a non-empty list is serialized by a new Gson instance
            // on each call.
            return RepaymentParticipants(
                id = id,
                loanId = loanId,
                presence = presence,
                isPaid = isPaid,
                causeOfAbsence = causeOfAbsence,
                type = type,
                presenceLoan = presenceLoan,
                paidInstallment = paidInstallment,
                partialRepayment = partialRepayment,
                frequency = frequency,
                reason = reason,
                customerNumber = loan?.customerNumber,
                delegationCustomerNumber = delegationCustomerNumber,
                representativeDetail = representativeDetail,
                isFaceUploaded = isFaceUploaded,
                isFaceMatched = isFaceMatched,
                facePath = facePath,
                isMortalityUploaded = isMortalityUploaded,
                mortalityPath = mortalityPath,
                deathDate = deathDate,
                dropOutForm = dropOutForm?.let { Gson().toJson(it) },
                isQrMatched = isQrMatched,
                isPayLater = isPayLater,
                reasonPartnerCondition = reasonPartnerCondition,
                reasonBusinessCondition = reasonBusinessCondition,
                reasonPartnersAbilityToPay = reasonPartnersAbilityToPay,
                paymentLocation = paymentLocation,
                installmentPaidCount = loan?.installmentPaidCount,
                paymentChannel = paymentChannel,
                neobankDate = neobankDate,
            )
        }
    }
}
