/*
 * Builds the base option set: the normal and partial entries first, then either a single PAR
 * payment entry when unpaid PAR exists, or the bayarLebihDetail and dropOutDetail entries
 * otherwise.
 */
package com.elnera.repayment.helper.paymentcondition

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repayment.helper.RepaymentHelper
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PARCondition : PaymentCondition {
    override fun applyCondition(
        data: RepaymentBorrowerDomain,
        isPendingAssessment: Boolean,
        result: MutableList<PaymentMethodDetail>,
        configManager: ConfigManager
    ) {
        // First, add the base payment methods
        result.addAll(listOfNotNull(
            RepaymentHelper.normalDetail(),
            RepaymentHelper.partialDetail()
        ))

        // Then, check PAR status and add remaining payment methods
        if (data.unpaidPARCount > 0) {
            // Unpaid PAR exists
            result.add(RepaymentHelper.parPaymentDetail())
        } else {
            // A count of zero lands here, so the list gets normal, partial and the two fallback
            // entries; a count of 2 gives normal, partial and one PAR entry.
            addFallbackMethods(result)
        }
    }

    private fun addFallbackMethods(result: MutableList<PaymentMethodDetail>) {
        // listOfNotNull skips any helper result that is null, so this adds zero to two entries.
        result.addAll(listOfNotNull(
            RepaymentHelper.bayarLebihDetail(),
            RepaymentHelper.dropOutDetail()
        ))
    }
}
