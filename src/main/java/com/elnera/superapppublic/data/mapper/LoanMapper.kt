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
    /**
     * Returns 0 when the object or its amount is null; if toInt throws NumberFormatException, the
     * raw value is logged as a warning and 0 is returned so one bad field does not stop the whole
     * mapping.
     */
    private fun parseAmount(installment: AmountFirestore?): Int {
        return try {
            installment?.amount?.toInt() ?: 0
        } catch (e: NumberFormatException) {
            Timber.w("Failed to parse amount: ${installment?.amount}")
            0
        }
    }

    /**
     * A missing tenor object or a missing value both yield a tenor of 0.
     */
    private fun parseTenor(data: TenorFirestore?) = data?.value ?: 0

    private fun extractGroupId(data: LoanFirestore) = data.kindAttribute?.groupId ?: data.kindAttribute?.groupId

    /**
     * Uses the first document typed "doc-loa"; a null list, no match or a null url all give an
     * empty string, so callers always receive non-null text.
     */
    private fun findLoanDocumentUrl(data: List<DocumentFirestore>?): String {
        return data?.find { it.type == "doc-loa" }?.url.orEmpty()
    }

    /**
     * rate and borrowerId are not read from the record here and are always set to 0.0 and null.
     */
    fun toDomain(loanFirestore: LoanFirestore): LoanDomain {
        val collectionWeek = (loanFirestore.loanAggregations?.collectionWeek).toIntOrZero()
        // The outstanding amount is remaining frequencies times installment minus savings, e.g. 10
        // × 50000 − 20000 = 480000; it goes negative when savings exceed the product.
        val totalAmarthaMarginAmountNotYetPaid = (loanFirestore.loanAggregations?.maxCurrentFreq).toIntOrZero() * (loanFirestore.loanAggregations?.installment).toIntOrZero() - (loanFirestore.loanAggregations?.savingBalance).toIntOrZero()
        val earlyEndAmountFraudLoanAsInt = (loanFirestore.loanAggregations?.earlyEndAmountFraudLoan).toIntOrZero()
        // Only a positive fraud-loan early-end amount is reduced by savings, e.g. 300000 − 50000 =
        // 250000, while zero or negative values map to 0. The plain earlyEndAmount below is
        // reduced by savings without this guard.
        val remainingBalanceEarlyEnd = if (earlyEndAmountFraudLoanAsInt > 0) (loanFirestore.loanAggregations?.earlyEndAmountFraudLoan).toIntOrZero() - (loanFirestore.loanAggregations?.savingBalance).toIntOrZero() else 0
        // unpaidPARCount stays null when totalUnpaidParFreq is missing, because the let only runs
        // on a present value; isEligiblePeldin needs a collection week of at least 30.
        return LoanDomain(
            id = loanFirestore.documentId.orEmpty().toSafeInt(),
            groupId = extractGroupId(loanFirestore).toIntOrZero(),
            purpose = loanFirestore.purpose.orEmpty(),
            tenor = parseTenor(loanFirestore.tenor),
            rate = 0.0,
            installment = parseAmount(loanFirestore.installment),
            plafond = parseAmount(loanFirestore.principal),
            customerNumber = loanFirestore.customerNumber.orEmpty(),
            borrowerId = null,
            loanType = loanFirestore.loanType.orEmpty(),
            loaDoc = urlMapperHelper.convertToSignedUrl(findLoanDocumentUrl(loanFirestore.docs)),
            originLoaDoc = findLoanDocumentUrl(loanFirestore.docs),
            createdAt = loanFirestore.createdAt.orEmpty(),
            updatedAt = loanFirestore.updatedAt.orEmpty(),
            isUKValidated = loanFirestore.isUKValidated.toBooleanOrFalse(),
            isEligibleDigitallySigned = (loanFirestore.kindAttribute?.isEligibleDigitalSign).toBooleanOrFalse(),
            unpaidPARCount = loanFirestore.loanAggregations?.totalUnpaidParFreq?.let { it.toIntOrZero() },
            paidInstallment = (loanFirestore.loanAggregations?.totalPaidFreq).toIntOrZero(),
            installmentSaving = (loanFirestore.loanAggregations?.savingBalance).toIntOrZero(),
            outstandingAmount = totalAmarthaMarginAmountNotYetPaid,
            earlyEndAmount = (loanFirestore.loanAggregations?.earlyEndAmount).toIntOrZero() - (loanFirestore.loanAggregations?.savingBalance).toIntOrZero(),
            earlyEndAmountFraudLoan = remainingBalanceEarlyEnd,
            isEligiblePeldin = collectionWeek >= 30,
            maxFrequencyLeft = (loanFirestore.loanAggregations?.maxCurrentFreq).toIntOrZero(),
            installmentPaidCount = (loanFirestore.loanAggregations?.paidInstallment).toIntOrZero(),
            state = loanFirestore.state?.let { LoanStage.findByValue(it) },
            // Loans with a positive numeric restructure id are labelled as restructured
            tags = if (loanFirestore.restructureLoanId.isNotNullOrEmpty()) if ((loanFirestore.restructureLoanId?.toIntOrNull()).toIntOrZero() > 0) listOf("restructured") else emptyList() else emptyList(),
        )
    }
    /**
     * Builds the same LoanDomain from billInfo.aggregation instead of loanAggregations, and adds
     * the restructure fields, dpd and the mapped bill list.
     */
    fun toDomainWithBills(loanFirestore: LoanFirestore): LoanDomain {
        // Paid bills count both late-paid and on-time-paid bills, e.g. 2 + 4 = 6.
        var totalPaidBills = (loanFirestore.billInfo?.aggregation?.countOfLatePaidBill).toIntOrZero()
        totalPaidBills += (loanFirestore.billInfo?.aggregation?.countOfOnTimePaidBill).toIntOrZero()
        val totalMissedBills = (loanFirestore.billInfo?.aggregation?.countOfLateUnpaidBill).toIntOrZero()
        val installmentNumber = parseAmount(loanFirestore.installment)
        // With 2 late unpaid bills and an installment of 50000, 100000 is due; 6 paid bills give
        // 300000 prepaid.
        val totalToBePaid = totalMissedBills * installmentNumber
        val totalPrepaid = totalPaidBills * installmentNumber
        // The guard avoids a division by zero in the remainder when no bills are paid or the
        // installment is 0. For example, amountPaid 320000 % 300000 = 20000, so outstandingAmount
        // becomes 100000 − 20000 = 80000.
        val remainingBalanceEarlyEnd = if (totalPrepaid > 0) {
            (loanFirestore.billInfo?.aggregation?.amountPaid).toIntOrZero() % totalPrepaid
        } else 0

        // Here installmentSaving and earlyEndAmountFraudLoan are fixed at 0 and isEligiblePeldin
        // at true. A null bills list stays null, and each bill timestamp is converted with
        // toDate() and stored as its toString() text, or as null when absent.
        return LoanDomain(
            id = loanFirestore.documentId.orEmpty().toSafeInt(),
            groupId = extractGroupId(loanFirestore).toIntOrZero(),
            purpose = loanFirestore.purpose.orEmpty(),
            tenor = parseTenor(loanFirestore.tenor),
            rate = 0.0,
            installment = installmentNumber,
            plafond = parseAmount(loanFirestore.principal),
            customerNumber = loanFirestore.customerNumber.orEmpty(),
            borrowerId = null,
            loanType = loanFirestore.loanType.orEmpty(),
            loaDoc = urlMapperHelper.convertToSignedUrl(findLoanDocumentUrl(loanFirestore.docs)),
            originLoaDoc = findLoanDocumentUrl(loanFirestore.docs),
            createdAt = loanFirestore.createdAt.orEmpty(),
            updatedAt = loanFirestore.updatedAt.orEmpty(),
            isUKValidated = loanFirestore.isUKValidated.toBooleanOrFalse(),
            isEligibleDigitallySigned = (loanFirestore.kindAttribute?.isEligibleDigitalSign).toBooleanOrFalse(),
            unpaidPARCount = (loanFirestore.billInfo?.aggregation?.countOfLateUnpaidBill).toIntOrZero(),
            paidInstallment = totalPaidBills,
            installmentSaving = 0,
            outstandingAmount = totalToBePaid - remainingBalanceEarlyEnd,
            earlyEndAmount = loanFirestore.billInfo?.aggregation?.outstandingBalance?.toInt() ?: 0,
            earlyEndAmountFraudLoan = 0,
            isEligiblePeldin = true,
            maxFrequencyLeft = (loanFirestore.billInfo?.aggregation?.countOfMaxAllowedAdvancePayment).toIntOrZero(),
            installmentPaidCount = loanFirestore.billInfo?.aggregation?.billAmount?.toInt() ?: 0,
            state = loanFirestore.state?.let { LoanStage.findByValue(it) },
            tags = if (loanFirestore.restructureLoanId.isNotNullOrEmpty()) if ((loanFirestore.restructureLoanId?.toIntOrNull()).toIntOrZero() > 0) listOf("restructured") else emptyList() else emptyList(),
            restructureLoanId = loanFirestore.restructureLoanId,
            restructureApproveAt = loanFirestore.restructureApproveAt,
            dpd = (loanFirestore.billInfo?.aggregation?.dpd).toIntOrZero(),
            bills = loanFirestore.bills?.map { it ->
                BillDomain(
                    id = it.id.toIntOrZero(),
                    paidAdminFeeAmount = it.paidAdminFeeAmount.toDoubleOrZero(),
                    paidAmarthaMarginAmount = it.paidAmarthaMarginAmount.toDoubleOrZero(),
                    paidAt = it.paidAt?.toDate()?.toString(),
                    paidLenderMarginAmount = it.paidLenderMarginAmount.toDoubleOrZero(),
                    paidPrincipalAmount = it.paidPrincipalAmount.toDoubleOrZero(),
                    scheduledAdminFeeAmount = it.scheduledAdminFeeAmount.toDoubleOrZero(),
                    scheduledAmarthaMarginAmount = it.scheduledAmarthaMarginAmount.toDoubleOrZero(),
                    scheduledAt = it.scheduledAt?.toDate()?.toString(),
                    scheduledLenderMarginAmount = it.scheduledLenderMarginAmount.toDoubleOrZero(),
                    scheduledPrincipalAmount = it.scheduledPrincipalAmount.toDoubleOrZero(),
                    state = it.state.orEmpty()
                )
            },
        )
    }
}
