/*
 * Passes the shared option list and the isPendingAssessment flag to
 * RepaymentHelper.addTanggungRenteng, which does all the work; the borrower data and ConfigManager
 * are ignored.
 */
package com.elnera.repayment.helper.paymentcondition

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.helper.PaymentCondition
import com.elnera.repayment.helper.RepaymentHelper
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TanggungRentengCondition : PaymentCondition {
    override fun applyCondition(
        data: RepaymentBorrowerDomain,
        isPendingAssessment: Boolean,
        result: MutableList<PaymentMethodDetail>,
        configManager: ConfigManager
    ) {
        RepaymentHelper.addTanggungRenteng(result, isPendingAssessment)
    }
}
