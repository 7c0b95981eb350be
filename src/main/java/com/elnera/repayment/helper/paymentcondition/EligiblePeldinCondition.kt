/*
 * Adds one payment option to the shared result list when the borrower's isEligiblePeldin flag is
 * set; otherwise the list is left as it was.
 */
package com.elnera.repayment.helper.paymentcondition

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repayment.helper.RepaymentHelper
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EligiblePeldinCondition : PaymentCondition {
    override fun applyCondition(
        data: RepaymentBorrowerDomain,
        isPendingAssessment: Boolean,
        result: MutableList<PaymentMethodDetail>,
        configManager: ConfigManager
    ) {
        // Appends without checking for an existing entry, so running this twice on one list gives
        // a duplicate.
        if (data.isEligiblePeldin) result.add(RepaymentHelper.pelunasanDiniDetail())
    }
}
