/*
 * Holds one participant's record in a loan repayment: attendance, paid and partial amounts,
 * pay-later data, face, QR and mortality checks, and absence reasons. Every field is a nullable
 * var with a default, so an instance can be built with no arguments and filled in step by step.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail

/**
 * Most fields default to zero, false or an empty string, but the check, path and customer-number
 * fields default to null, so "not set" stays distinct from false. Equality and hashCode use the
 * current field values, so changing a field breaks lookup in hash-based collections.
 */
data class RepaymentParticipants(
    var id: Int? = 0,
    var loanId: Int? = 0,
    var presence: Boolean? = false,
    var isPaid: Boolean? = false,
    var causeOfAbsence: String? = "",
    var type: String? = "",
    var presenceLoan: String? = "",
    var paidInstallment: Int? = 0,
    var partialRepayment: Int? = 0,
    var frequency: Int? = 0,
    var reason: Int? = 0,
    var customerNumber: String? = null,
    var delegationCustomerNumber: String? = null,
    var representativeDetail: List<RepresentativeDetail>? = emptyList(),
    var isFaceUploaded: Boolean? = null,
    var isFaceMatched: Boolean? = null,
    var facePath: String? = null,
    var isMortalityUploaded: Boolean? = null,
    var mortalityPath: String? = null,
    var deathDate: String? = null,
    var dropOutForm: String? = null,
    var isQrMatched: Boolean? = null,
    var paylaterAmount: Int? = null,
    var isPayLater: Boolean? = false,
    var reasonPartnerCondition: String? = null,
    var reasonBusinessCondition: String? = null,
    var reasonPartnersAbilityToPay: String? = null,
    var paymentLocation: String? = null,
    var installmentPaidCount: Int? = 0,
    var paymentChannel: String? = "",
    var neobankDate: String? = "",
    )
