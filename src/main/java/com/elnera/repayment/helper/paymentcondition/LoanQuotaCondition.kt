/*
 * Removes the PAR_PAYMENT and PARTIAL options from the shared list when the borrower's
 * isEligibleTanpaAngsuran flag is set; otherwise the list is unchanged.
 */
package com.elnera.repayment.helper.paymentcondition

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoanQuotaCondition : PaymentCondition {
    override fun applyCondition(
        data: RepaymentBorrowerDomain,
        isPendingAssessment: Boolean,
        result: MutableList<PaymentMethodDetail>,
        configManager: ConfigManager
    ) {
        if (data.isEligibleTanpaAngsuran) {
            // Matches on each entry's key string, so every matching entry goes, duplicates
            // included; it can only drop what is already in the list.
            result.removeAll { it.key == PaymentMethod.PAR_PAYMENT.value || it.key == PaymentMethod.PARTIAL.value }
        }
    }
}
