package com.elnera.superapppublic.data.mapper

import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toSafeInt
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.elnera.superapppublic.data.model.AmountFirestore
import com.elnera.superapppublic.data.model.DocumentFirestore
import com.elnera.superapppublic.data.model.LoanFirestore
import com.elnera.superapppublic.data.model.TenorFirestore
import com.elnera.superapppublic.domain.model.BillDomain
import com.elnera.superapppublic.domain.model.LoanDomain
import timber.log.Timber

class LoanMapper(
    private val urlMapperHelper: UrlMapperHelper
) {
    private fun parseAmount(installment: AmountFirestore?): Int {
        return try {
            // A missing amount and one that fails to parse both map to 0. The failure is only
            // logged.
            installment?.amount?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            Timber.w("Failed to parse amount: ${installment?.amount}")
            0
        }
    }

    private fun parseTenor(data: TenorFirestore?) = data?.value ?: 0

    /**
     * Null when kindAttribute or its groupId is absent. Callers turn that into 0.
     */
    private fun extractGroupId(data: LoanFirestore) = data.kindAttribute?.groupId ?: data.kindAttribute?.groupId

    private fun findLoanDocumentUrl(data: List<DocumentFirestore>?): String {
        // Takes the first document of type "doc-loa". Gives an empty string when the list is null
        // or nothing matches.
        return data?.find { it.type == "doc-loa" }?.url.orEmpty()
    }

    /**
     * Builds the domain loan from loanAggregations. Any missing aggregation field counts as 0, so
     * derived amounts fall back to plain differences or to 0.
     */
    fun toDomain(loanFirestore: LoanFirestore): LoanDomain {
        // Drives isEligiblePeldin, which becomes true from week 30 on.
        val collectionWeek = toIntOrZero(loanFirestore.loanAggregations?.collectionWeek)
        // Installments still allowed minus savings already held, e.g. 4 * 50000 - 30000 = 170000.
        // The result goes negative when savings exceed the product.
        val totalAmarthaMarginAmountNotYetPaid = toIntOrZero(loanFirestore.loanAggregations?.maxCurrentFreq) * toIntOrZero(loanFirestore.loanAggregations?.installment) - toIntOrZero(loanFirestore.loanAggregations?.savingBalance)
        val earlyEndAmountFraudLoanAsInt = toIntOrZero(loanFirestore.loanAggregations?.earlyEndAmountFraudLoan)
        // Only a positive fraud early-end amount yields a balance, e.g. 500000 - 30000 = 470000.
        // Zero or missing gives 0, not a negative savings figure.
        val remainingBalanceEarlyEnd = if (earlyEndAmountFraudLoanAsInt > 0) toIntOrZero(loanFirestore.loanAggregations?.earlyEndAmountFraudLoan) - toIntOrZero(loanFirestore.loanAggregations?.savingBalance) else 0
        return LoanDomain(
            id = loanFirestore.documentId.orEmpty().toSafeInt(),
            groupId = toIntOrZero(extractGroupId(loanFirestore)),
            purpose = loanFirestore.purpose.orEmpty(),
            tenor = parseTenor(loanFirestore.tenor),
            principalMarginPercentage = 0.0,
            totalAmount = parseAmount(loanFirestore.installment),
            amount = parseAmount(loanFirestore.principal),
            borrowerId = loanFirestore.customerNumber.orEmpty(),
            lenderImage = null,
            kindId = loanFirestore.loanType.orEmpty(),
            loanAgreementUrl = urlMapperHelper.convertToSignedUrl(findLoanDocumentUrl(loanFirestore.docs)),
            loanAgreementGcsUrl = findLoanDocumentUrl(loanFirestore.docs),
            loanReqDateTime = loanFirestore.createdAt.orEmpty(),
            loanPaidDateTime = loanFirestore.updatedAt.orEmpty(),
            eligibleUKValidated = toBooleanOrFalse(loanFirestore.isUKValidated),
            isEligibleDigitallySigned = toBooleanOrFalse(loanFirestore.kindAttribute?.isEligibleDigitalSign),
            unpaidPARCount = loanFirestore.loanAggregations?.totalUnpaidParFreq?.let { toIntOrZero(it) },
            paidInstallment = toIntOrZero(loanFirestore.loanAggregations?.totalPaidFreq),
            installmentSaving = toIntOrZero(loanFirestore.loanAggregations?.savingBalance),
            totalAmarthaMarginAmountNotYetPaid = totalAmarthaMarginAmountNotYetPaid,
            earlyEndAmount = toIntOrZero(loanFirestore.loanAggregations?.earlyEndAmount) - toIntOrZero(loanFirestore.loanAggregations?.savingBalance),
            remainingBalanceEarlyEndFraudLoan = remainingBalanceEarlyEnd,
            isEligiblePeldin = collectionWeek >= 30,
            maxFrequencyLeft = toIntOrZero(loanFirestore.loanAggregations?.maxCurrentFreq),
            isGreaterThen30DayNotPaid = toIntOrZero(loanFirestore.loanAggregations?.totalUnpaidParFreq) > 0,
            category = "",
            paidInstallmentCount = toIntOrZero(loanFirestore.loanAggregations?.paidInstallment),
            state = loanFirestore.state?.let { LoanStage.findByValue(it) },
            // Loans with a positive numeric restructure id are labelled as restructured
            labelLoan = if (loanFirestore.restructureLoanId.isNotNullOrEmpty()) if (toIntOrZero(loanFirestore.restructureLoanId?.toIntOrNull()) > 0) listOf("restructured") else emptyList() else emptyList(),
        )
    }
    /**
     * Same domain loan, but derived from billInfo.aggregation. Peldin eligibility is fixed to true
     * and installment saving to 0.
     */
    fun toDomainWithBills(loanFirestore: LoanFirestore): LoanDomain {
        // Paid bills count both late and on-time payments, e.g. 3 + 5 = 8.
        var totalPaidBills = toIntOrZero(loanFirestore.billInfo?.aggregation?.countOfLatePaidBill)
        totalPaidBills += toIntOrZero(loanFirestore.billInfo?.aggregation?.countOfOnTimePaidBill)
        val totalMissedBills = toIntOrZero(loanFirestore.billInfo?.aggregation?.countOfLateUnpaidBill)
        val installmentNumber = parseAmount(loanFirestore.installment)
        // Missed bills times one installment, e.g. 2 * 50000 = 100000.
        val totalToBePaid = totalMissedBills * installmentNumber
        val totalPrepaid = totalPaidBills * installmentNumber
        // The guard keeps % from dividing by zero, which would throw ArithmeticException. The
        // result is what remains of amountPaid after whole multiples of totalPrepaid, e.g. 250000
        // % 200000 = 50000.
        val remainingBalanceEarlyEnd = if (totalPrepaid > 0) {
            toIntOrZero(loanFirestore.billInfo?.aggregation?.amountPaid) % totalPrepaid
        } else 0

        return LoanDomain(
            id = loanFirestore.documentId.orEmpty().toSafeInt(),
            groupId = toIntOrZero(extractGroupId(loanFirestore)),
            purpose = loanFirestore.purpose.orEmpty(),
            tenor = parseTenor(loanFirestore.tenor),
            principalMarginPercentage = 0.0,
            totalAmount = installmentNumber,
            amount = parseAmount(loanFirestore.principal),
            borrowerId = loanFirestore.customerNumber.orEmpty(),
            lenderImage = null,
            kindId = loanFirestore.loanType.orEmpty(),
            loanAgreementUrl = urlMapperHelper.convertToSignedUrl(findLoanDocumentUrl(loanFirestore.docs)),
            loanAgreementGcsUrl = findLoanDocumentUrl(loanFirestore.docs),
            loanReqDateTime = loanFirestore.createdAt.orEmpty(),
            loanPaidDateTime = loanFirestore.updatedAt.orEmpty(),
            eligibleUKValidated = toBooleanOrFalse(loanFirestore.isUKValidated),
            isEligibleDigitallySigned = toBooleanOrFalse(loanFirestore.kindAttribute?.isEligibleDigitalSign),
            unpaidPARCount = toIntOrZero(loanFirestore.billInfo?.aggregation?.countOfLateUnpaidBill),
            paidInstallment = totalPaidBills,
            installmentSaving = 0,
            totalAmarthaMarginAmountNotYetPaid = totalToBePaid - remainingBalanceEarlyEnd,
            earlyEndAmount = loanFirestore.billInfo?.aggregation?.outstandingBalance?.toInt() ?: 0,
            remainingBalanceEarlyEndFraudLoan = 0,
            isEligiblePeldin = true,
            maxFrequencyLeft = toIntOrZero(loanFirestore.billInfo?.aggregation?.countOfMaxAllowedAdvancePayment),
            isGreaterThen30DayNotPaid = totalMissedBills > 0,
            category = "",
            paidInstallmentCount = loanFirestore.billInfo?.aggregation?.billAmount?.toInt() ?: 0,
            state = loanFirestore.state?.let { LoanStage.findByValue(it) },
            labelLoan = if (loanFirestore.restructureLoanId.isNotNullOrEmpty()) if (toIntOrZero(loanFirestore.restructureLoanId?.toIntOrNull()) > 0) listOf("restructured") else emptyList() else emptyList(),
            restructureLoanId = loanFirestore.restructureLoanId,
            restructureApproveAt = loanFirestore.restructureApproveAt,
            dpd = toIntOrZero(loanFirestore.billInfo?.aggregation?.dpd),
            bills = loanFirestore.bills?.map { it ->
                BillDomain(
                    id = toIntOrZero(it.id),
                    paidAdminFeeAmount = toDoubleOrZero(it.paidAdminFeeAmount),
                    paidAmarthaMarginAmount = toDoubleOrZero(it.paidAmarthaMarginAmount),
                    paidAt = it.paidAt?.toDate()?.toString(),
                    paidLenderMarginAmount = toDoubleOrZero(it.paidLenderMarginAmount),
                    paidPrincipalAmount = toDoubleOrZero(it.paidPrincipalAmount),
                    scheduledAdminFeeAmount = toDoubleOrZero(it.scheduledAdminFeeAmount),
                    scheduledAmarthaMarginAmount = toDoubleOrZero(it.scheduledAmarthaMarginAmount),
                    scheduledAt = it.scheduledAt?.toDate()?.toString(),
                    scheduledLenderMarginAmount = toDoubleOrZero(it.scheduledLenderMarginAmount),
                    scheduledPrincipalAmount = toDoubleOrZero(it.scheduledPrincipalAmount),
                    state = it.state.orEmpty()
                )
            },
        )
    }
}
