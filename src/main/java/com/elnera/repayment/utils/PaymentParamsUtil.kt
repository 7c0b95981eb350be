/*
 * Builds the PaymentDataView record for each repayment method from caller values and, for some
 * methods, a RepaymentBorrowerDomain. Each builder sets loanType, sets at most one of
 * paidInstallment, partialRepayment and gagalAngsur, and zeroes the other two. Every builder
 * passes a new empty listRepresentative. The builders keep no state and share none, so they can be
 * called in any order.
 */
package com.elnera.repayment.utils

import com.elnera.common.extensions.isFalse
import com.elnera.repayment.domain.model.PaymentDataView
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.utils.TypeTranslator
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object PaymentParamsUtil {
    /**
     * Drop-out: frequency is the count of installments left, tenor minus installmentPaidCount. For
     * example, a tenor of 50 with 20 paid gives 30. The caller's dropOutAmount goes to
     * paidInstallment.
     */
    fun createDropOutPaymentData(
        repaymentDomain: RepaymentBorrowerDomain,
        presence: String,
        paylater: Boolean,
        reasonCode: Int,
        dropOutAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String,
    ) = PaymentDataView(
        reason = reasonCode,
        loanType = PaymentMethod.DROP_OUT.value,
        frequency = (repaymentDomain.tenor - repaymentDomain.installmentPaidCount),
        paidInstallment = dropOutAmount,
        partialRepayment = 0,
        gagalAngsur = 0,
        delegationCustomerNumber = delegationCustomerNumber,
        presenceLoan = presence,
        listRepresentative = ArrayList(),
        isPaylater = paylater,
        paymentLocation = paymentLocation
    )

    /**
     * PAR: frequency is not a count here but whatever TypeTranslator.getPaymentMethodType returns
     * for the PAR value. The reason text goes to the three reason fields: conditionReason to
     * reasonPartnerCondition, businessConditionReason to reasonBusinessCondition, and
     * partnerConditionReason to reasonPartnersAbilityToPay. The numeric reason is 0. gagalAngsur
     * takes the borrower's installment, and delegationCustomerNumber and paymentLocation are
     * always empty strings.
     */
    fun createParPaymentData(
        presence: String,
        domain: RepaymentBorrowerDomain,
        paylater: Boolean,
        conditionReason: String,
        businessConditionReason: String,
        partnerConditionReason: String,
    ) = PaymentDataView(
        frequency = TypeTranslator.getPaymentMethodType(PaymentMethod.PAR.value),
        loanType = PaymentMethod.PAR.value,
        reasonPartnerCondition = conditionReason,
        reasonBusinessCondition = businessConditionReason,
        reasonPartnersAbilityToPay = partnerConditionReason,
        gagalAngsur = domain.installment,
        delegationCustomerNumber = "",
        paidInstallment = 0,
        partialRepayment = 0,
        reason = 0,
        presenceLoan = presence,
        listRepresentative = ArrayList(),
        isPaylater = paylater,
        paymentLocation = ""
    )

    /**
     * PAR settlement: the caller supplies both the installment count, stored as frequency, and the
     * total amount, stored as paidInstallment. Nothing here checks that the two agree.
     */
    fun createParPaymentSettlementData(
        presence: String,
        paylater: Boolean,
        reasonCode: Int,
        installmentCount: Int,
        totalAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        reason = reasonCode,
        paidInstallment = totalAmount,
        loanType = PaymentMethod.PAR_PAYMENT.value,
        delegationCustomerNumber = delegationCustomerNumber,
        frequency = installmentCount,
        partialRepayment = 0,
        gagalAngsur = 0,
        presenceLoan = presence,
        paymentLocation = paymentLocation,
        isPaylater = paylater,
        listRepresentative = ArrayList()
    )

    /**
     * Partial: this is the only builder that fills partialRepayment. paidInstallment stays 0, and
     * frequency is the caller's selection.
     */
    fun createPartialPaymentData(
        selectedFrequency: Int,
        presence: String,
        paylater: Boolean,
        reasonCode: Int,
        partialAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        partialRepayment = partialAmount,
        paidInstallment = 0,
        frequency = selectedFrequency,
        reason = reasonCode,
        gagalAngsur = 0,
        loanType = PaymentMethod.PARTIAL.value,
        presenceLoan = presence,
        delegationCustomerNumber = delegationCustomerNumber,
        paymentLocation = paymentLocation,
        isPaylater = paylater,
        listRepresentative = ArrayList()
    )

    /**
     * Normal: this has the same shape as the PAR settlement builder, with selectedFrequency as
     * frequency and selectedAmount as paidInstallment, but loanType is NORMAL.
     */
    fun createNormalPaymentData(
        presence: String,
        paylater: Boolean,
        reasonCode: Int,
        selectedFrequency: Int,
        selectedAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        reason = reasonCode,
        paidInstallment = selectedAmount,
        loanType = PaymentMethod.NORMAL.value,
        delegationCustomerNumber = delegationCustomerNumber,
        frequency = selectedFrequency,
        partialRepayment = 0,
        gagalAngsur = 0,
        presenceLoan = presence,
        paymentLocation = paymentLocation,
        isPaylater = paylater,
        listRepresentative = ArrayList()
    )

    /**
     * Frequency is derived from the tenor the same way as in the drop-out builder. For example, a
     * tenor of 25 with 25 paid gives 0, and the value is passed on as computed. totalAmount goes
     * to paidInstallment.
     */
    fun createPeldinPaymentData(
        repaymentDomain: RepaymentBorrowerDomain,
        presence: String,
        paylater: Boolean,
        reasonCode: Int,
        totalAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        reason = reasonCode,
        loanType = PaymentMethod.PELDIN.value,
        frequency = (repaymentDomain.tenor - repaymentDomain.installmentPaidCount),
        paidInstallment = totalAmount,
        partialRepayment = 0,
        gagalAngsur = 0,
        delegationCustomerNumber = delegationCustomerNumber,
        presenceLoan = presence,
        listRepresentative = ArrayList(),
        isPaylater = paylater,
        paymentLocation = paymentLocation
    )

    /**
     * gagalAngsur holds the borrower's installment. Every other numeric field, including reason
     * and frequency, is 0, and the location and delegation fields are empty strings.
     */
    fun createNoInstallmentPaymentData(
        presence: String,
        domain: RepaymentBorrowerDomain,
        paylater: Boolean,
    ) = PaymentDataView(
        gagalAngsur = domain.installment,
        loanType = PaymentMethod.TANPA_ANGSURAN.value,
        paymentLocation = "",
        paidInstallment = 0,
        partialRepayment = 0,
        delegationCustomerNumber = "",
        reason = 0,
        frequency = 0,
        presenceLoan = presence,
        listRepresentative = ArrayList(),
        isPaylater = paylater
    )

    /**
     * Chooses between a one-installment NORMAL payment and a record built for the death case,
     * based on isDeathCase.
     */
    fun createBorrowerPaymentData(
        isDeathCase: Boolean,
        repaymentDomain: RepaymentBorrowerDomain,
        presence: String,
        paymentLocation: String,
        paylater: Boolean,
        delegationCustomerNumber: String
    ) = when (isDeathCase.isFalse()) {
        // This branch pays exactly one installment at the borrower's own amount. For example, an
        // installment of 150000 gives paidInstallment 150000 with frequency 1.
        true -> {
            // A null absenceCause is replaced by an empty string before the lookup, so
            // getReasonCode always receives a non-null value.
            val reasonCode = TypeTranslator.getReasonCode(repaymentDomain.absenceCause ?: "")
            PaymentDataView(
                paidInstallment = repaymentDomain.installment,
                partialRepayment = 0,
                frequency = 1,
                gagalAngsur = 0,
                reason = reasonCode,
                loanType = PaymentMethod.NORMAL.value,
                presenceLoan = presence,
                listRepresentative = ArrayList(),
                isPaylater = paylater,
                delegationCustomerNumber = delegationCustomerNumber,
                paymentLocation = paymentLocation
            )
        }
        else -> {
            // The literal "Meninggal" serves both as the reason lookup key and directly as
            // loanType, rather than a value taken from PaymentMethod. All amounts and the
            // frequency are 0.
            val reasonCode = TypeTranslator.getReasonCode("Meninggal")
            PaymentDataView(
                reason = reasonCode,
                loanType = "Meninggal",
                paidInstallment = 0,
                partialRepayment = 0,
                frequency = 0,
                gagalAngsur = 0,
                presenceLoan = presence,
                listRepresentative = ArrayList(),
                isPaylater = paylater,
                delegationCustomerNumber = delegationCustomerNumber,
                paymentLocation = paymentLocation
            )
        }
    }

}
