/*
 * Replaces the whole option list with exactly two entries when installmentSaving is above zero;
 * with zero or a negative value the list is left untouched.
 */
package com.elnera.repayment.helper.paymentcondition

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repayment.helper.RepaymentHelper
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InstallmentSavingCondition : PaymentCondition {
    override fun applyCondition(
        data: RepaymentBorrowerDomain,
        isPendingAssessment: Boolean,
        result: MutableList<PaymentMethodDetail>,
        configManager: ConfigManager
    ) {
        // Anything other conditions added before this one is lost here, so this condition's place
        // in the calling order decides the final options.
        if (data.installmentSaving > 0) {
            result.clear() // Remove all existing options and replace them with these two
            result.add(RepaymentHelper.pilihDetail())
            result.add(RepaymentHelper.normalDetail())
        }
    }
}
