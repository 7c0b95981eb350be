/*
 * A mutable bundle of the payment inputs for one repayment: location, representatives, loan type,
 * installment counts, reason fields, frequency, gagalAngsur, presence and the paylater flag.
 */
package com.elnera.repayment.domain.model

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Only the three reason texts have defaults (null); every other property must be passed. All are
 * var, so holders can change them after construction.
 */
@Instrumented
data class PaymentDataView(
    var reasonPartnerCondition: String? = null,
    var reasonBusinessCondition: String? = null,
    var reasonPartnersAbilityToPay: String? = null,
    var paymentLocation: String,
    var listRepresentative: List<RepresentativeDetail>,
    var loanType: String,
    var paidInstallment: Int,
    var partialRepayment: Int,
    var delegationCustomerNumber: String?,
    var reason: Int,
    var frequency: Int,
    var gagalAngsur: Int,
    var presenceLoan: String,
    var isPaylater: Boolean
)
