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
     * Builds the DROP_OUT view. remainingTenor is tenor minus installmentPaidCount, for example 12
     * - 5 = 7. It is not clamped, so it goes negative if more installments are paid than the
     * tenor. The fixedInstallment argument lands in paymentFixedUpAmount and paymentFixedUp lands
     * in reasonCode.
     */
    fun createDropOutPaymentData(
        repaymentBorrowerDomain: RepaymentBorrowerDomain,
        presenceLoan: String,
        flag: Boolean,
        paymentFixedUp: Int,
        fixedInstallment: Int,
        paymentLocation: String,
        delegationCustomerNumber: String,
    ) = PaymentDataView(
        reasonCode = paymentFixedUp,
        paymentMethod = PaymentMethod.DROP_OUT.value,
        remainingTenor = (repaymentBorrowerDomain.tenor - repaymentBorrowerDomain.installmentPaidCount),
        paymentFixedUpAmount = fixedInstallment,
        partialAmount = 0,
        fixedInstallment = 0,
        paymentOrder = delegationCustomerNumber,
        paymentDate = presenceLoan,
        representativeDetails = ArrayList(),
        isAnyLoan = flag,
        paymentLocation = paymentLocation
    )

    /**
     * Builds the PAR view. remainingTenor holds the value TypeTranslator returns for the PAR
     * method, not a count of installments. Only the borrower's installment is copied from the
     * domain. Order and location are left empty.
     */
    fun createParPaymentData(
        presenceLoan: String,
        repaymentBorrowerDomain: RepaymentBorrowerDomain,
        flag: Boolean,
        reasonPartnerCondition: String,
        reasonBusinessCondition: String,
        reasonPartnersAbilityToPay: String,
    ) = PaymentDataView(
        remainingTenor = TypeTranslator.getPaymentMethodType(PaymentMethod.PAR.value),
        paymentMethod = PaymentMethod.PAR.value,
        reasonPartnerCondition = reasonPartnerCondition,
        reasonBusinessCondition = reasonBusinessCondition,
        reasonPartnersAbilityToPay = reasonPartnersAbilityToPay,
        fixedInstallment = repaymentBorrowerDomain.installment,
        paymentOrder = "",
        paymentFixedUpAmount = 0,
        partialAmount = 0,
        reasonCode = 0,
        paymentDate = presenceLoan,
        representativeDetails = ArrayList(),
        isAnyLoan = flag,
        paymentLocation = ""
    )

    /**
     * Same field layout as createNormalPaymentData except for the method. paymentAmount goes into
     * paymentFixedUpAmount, paymentFixedUpAmount goes into remainingTenor, and preLateCharge goes
     * into reasonCode.
     */
    fun createParPaymentSettlementData(
        presenceLoan: String,
        flag: Boolean,
        preLateCharge: Int,
        paymentFixedUpAmount: Int,
        paymentAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        reasonCode = preLateCharge,
        paymentFixedUpAmount = paymentAmount,
        paymentMethod = PaymentMethod.PAR_PAYMENT.value,
        paymentOrder = delegationCustomerNumber,
        remainingTenor = paymentFixedUpAmount,
        partialAmount = 0,
        fixedInstallment = 0,
        paymentDate = presenceLoan,
        paymentLocation = paymentLocation,
        isAnyLoan = flag,
        representativeDetails = ArrayList()
    )

    /**
     * Argument names differ from the fields they fill. amount goes into remainingTenor,
     * fixedUpAmount into partialAmount, and fixedInstallment into reasonCode.
     */
    fun createPartialPaymentData(
        amount: Int,
        presenceLoan: String,
        flag: Boolean,
        fixedInstallment: Int,
        fixedUpAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        partialAmount = fixedUpAmount,
        paymentFixedUpAmount = 0,
        remainingTenor = amount,
        reasonCode = fixedInstallment,
        fixedInstallment = 0,
        paymentMethod = PaymentMethod.PARTIAL.value,
        paymentDate = presenceLoan,
        paymentOrder = delegationCustomerNumber,
        paymentLocation = paymentLocation,
        isAnyLoan = flag,
        representativeDetails = ArrayList()
    )

    /**
     * Keep this in step with createParPaymentSettlementData. Both map their arguments the same way
     * and differ only in paymentMethod.
     */
    fun createNormalPaymentData(
        presenceLoan: String,
        flag: Boolean,
        preLateCharge: Int,
        paymentFixedUpAmount: Int,
        paymentAmount: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        reasonCode = preLateCharge,
        paymentFixedUpAmount = paymentAmount,
        paymentMethod = PaymentMethod.NORMAL.value,
        paymentOrder = delegationCustomerNumber,
        remainingTenor = paymentFixedUpAmount,
        partialAmount = 0,
        fixedInstallment = 0,
        paymentDate = presenceLoan,
        paymentLocation = paymentLocation,
        isAnyLoan = flag,
        representativeDetails = ArrayList()
    )

    /**
     * Same shape as createDropOutPaymentData, with the PELDIN method. remainingTenor is tenor
     * minus installmentPaidCount, for example 10 - 10 = 0.
     */
    fun createPeldinPaymentData(
        repaymentBorrowerDomain: RepaymentBorrowerDomain,
        presenceLoan: String,
        flag: Boolean,
        paymentFixedUp: Int,
        fixedInstallment: Int,
        paymentLocation: String,
        delegationCustomerNumber: String
    ) = PaymentDataView(
        reasonCode = paymentFixedUp,
        paymentMethod = PaymentMethod.PELDIN.value,
        remainingTenor = (repaymentBorrowerDomain.tenor - repaymentBorrowerDomain.installmentPaidCount),
        paymentFixedUpAmount = fixedInstallment,
        partialAmount = 0,
        fixedInstallment = 0,
        paymentOrder = delegationCustomerNumber,
        paymentDate = presenceLoan,
        representativeDetails = ArrayList(),
        isAnyLoan = flag,
        paymentLocation = paymentLocation
    )

    /**
     * Every amount except the borrower's installment is zero, and there is no order or location.
     */
    fun createNoInstallmentPaymentData(
        presenceLoan: String,
        repaymentBorrowerDomain: RepaymentBorrowerDomain,
        flag: Boolean,
    ) = PaymentDataView(
        fixedInstallment = repaymentBorrowerDomain.installment,
        paymentMethod = PaymentMethod.TANPA_ANGSURAN.value,
        paymentLocation = "",
        paymentFixedUpAmount = 0,
        partialAmount = 0,
        paymentOrder = "",
        reasonCode = 0,
        remainingTenor = 0,
        paymentDate = presenceLoan,
        representativeDetails = ArrayList(),
        isAnyLoan = flag
    )

    /**
     * Every branch returns a fresh ArrayList for representativeDetails, so no two views share the
     * list.
     */
    fun createBorrowerPaymentData(
        isAlive: Boolean,
        data: RepaymentBorrowerDomain,
        presenceLoan: String,
        paymentLocation: String,
        flag: Boolean,
        delegationCustomerNumber: String
    ) = when (isAlive.isFalse()) {
        true -> {
            // A null absenceCause is passed as an empty string, so the lookup never receives null.
            val reasonCode = TypeTranslator.getReasonCode(data.absenceCause ?: "")
            PaymentDataView(
                paymentFixedUpAmount = data.installment,
                partialAmount = 0,
                remainingTenor = 1,
                fixedInstallment = 0,
                reasonCode = reasonCode,
                paymentMethod = PaymentMethod.NORMAL.value,
                paymentDate = presenceLoan,
                representativeDetails = ArrayList(),
                isAnyLoan = flag,
                paymentOrder = delegationCustomerNumber,
                paymentLocation = paymentLocation
            )
        }
        else -> {
            val reasonCode = TypeTranslator.getReasonCode("Meninggal")
            // In this branch paymentMethod is the literal "Meninggal" rather than a PaymentMethod
            // value, and all amounts are zero.
            PaymentDataView(
                reasonCode = reasonCode,
                paymentMethod = "Meninggal",
                paymentFixedUpAmount = 0,
                partialAmount = 0,
                remainingTenor = 0,
                fixedInstallment = 0,
                paymentDate = presenceLoan,
                representativeDetails = ArrayList(),
                isAnyLoan = flag,
                paymentOrder = delegationCustomerNumber,
                paymentLocation = paymentLocation
            )
        }
    }

}
