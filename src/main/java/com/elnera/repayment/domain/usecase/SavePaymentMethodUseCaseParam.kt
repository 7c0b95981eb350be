/*
 * Holds the input for SavePaymentMethodUseCase, in the same order the repository call receives it.
 * Only delegationCustomerNumber and the three reason texts may be null. No field has a default,
 * unlike the V2 Param.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SavePaymentMethodUseCaseParam(
    val listRepresentative: List<RepresentativeDetail>,
    val loanType: String,
    val paidInstallment: Int,
    val partialRepayment: Int,
    val delegationCustomerNumber: String?,
    val reason: Int,
    val frequency: Int,
    val gagalAngsur: Int,
    val presenceLoan: String,
    val participantId: Int,
    val isPaylater: Boolean,
    val reasonPartnerCondition: String?,
    val reasonBusinessCondition: String?,
    val reasonPartnersAbilityToPay: String?,
    val paymentLocation: String
)
