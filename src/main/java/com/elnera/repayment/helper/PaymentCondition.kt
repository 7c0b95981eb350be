/*
 * Declares one hook that takes a borrower, the isJanjiBayar flag, a mutable list of payment method
 * details and a ConfigManager, and returns nothing.
 */
package com.elnera.repayment.helper

import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.elnera.superapppublic.config.ConfigManager

interface PaymentCondition {
    fun applyCondition(
        mitra: RepaymentBorrowerDomain,
        isJanjiBayar: Boolean,
        list:MutableList<PaymentMethodDetail>,
        configManager: ConfigManager
    )
}
