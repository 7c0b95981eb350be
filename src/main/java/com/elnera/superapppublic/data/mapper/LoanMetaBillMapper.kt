/*
 * Copies the bill-related metadata of a local Loan entity into a LoanMetaBillEntity so it can be
 * stored on its own. The mapper is a stateless object, so toEntity and toEntities can be called
 * from anywhere.
 */
package com.elnera.superapppublic.data.mapper

import com.elnera.common.extensions.longToInt
import com.elnera.superapppublic.data.local.entity.Loan
import com.elnera.superapppublic.data.local.entity.LoanMetaBillEntity

object LoanMetaBillMapper {
    /**
     * Only the id, borrower, customer number and the payment, eligibility and early-end fields are
     * carried over; a null borrowerId stays null, and a present one goes through longToInt.
     */
    fun toEntity(loan: Loan): LoanMetaBillEntity = LoanMetaBillEntity(
            id = loan.id,
            borrowerId = loan.borrowerId?.longToInt(),
            customerNumber = loan.customerNumber,
            installmentPaidCount = loan.installmentPaidCount,
            paidInstallment = loan.paidInstallment,
            installmentSaving = loan.installmentSaving,
            unpaidPARCount = loan.unpaidPARCount,
            outstandingAmount = loan.outstandingAmount,
            earlyEndAmount = loan.earlyEndAmount,
            earlyEndAmountFraudLoan = loan.earlyEndAmountFraudLoan,
            isEligiblePeldin = loan.isEligiblePeldin,
            maxFrequencyLeft = loan.maxFrequencyLeft,
            isEligibleHomeVisit = loan.isEligibleHomeVisit,
            ineligibleHomeVisitReason = loan.ineligibleHomeVisitReason,
            isEligibleDigitallySigned = loan.isEligibleDigitallySigned
        )
    /**
     * Keeps list order with one entity per loan; an empty list yields an empty list.
     */
    fun toEntities(loans: List<Loan>) = loans.map { toEntity(it) }
}
