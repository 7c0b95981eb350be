/*
 * Holds one repayment record as a Kotlin data class whose constructor properties all have
 * defaults, so callers can build it empty and fill fields later through the mutable vars;
 * equality, hashing, copy and toString all derive from these properties.
 */
package com.elnera.repayment.domain.model

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field except paymentChannel is nullable, so null and the zero, false or empty-string
 * defaults are distinct states; each instance gets its own representativeDetail list because the
 * default expression runs on every construction.
 */
@Instrumented
data class RepaymentParticipantRequest(
        var id: Int? = 0,
        var loanId: Int? = 0,
        var presence: Boolean? = false,
        var causeOfAbsence: String? = "",
        var type: String? = "",
        var presenceLoan:String? = "",
        var paidInstallment: Int? = 0,
        var partialRepayment: Int? = 0,
        var frequency: Int? = 0,
        var reason: Int? = 0,
        var customerNumber: String? = null,
        var delegationCustomerNumber: String? = null,
        var representativeDetail: MutableList<RepresentativeDetail>? = mutableListOf(),
        var isFaceMatched: Boolean? = null,
        var faceUrl: String? = null,
        var deathCertificate: String? = null,
        var deathDate: String? = null,
        var dropOutForm: String? = null,
        var isQrMatched: Boolean? = null,
        var payLaterAmount:Int? = null,
        var reasonPartnerCondition: String?= null,
        var reasonBusinessCondition: String?= null,
        var reasonPartnersAbilityToPay: String?= null,
        var paymentLocation: String? = "",
        var installmentPaidCount: Int? = 0,
        var paymentChannel: String = ""
)
