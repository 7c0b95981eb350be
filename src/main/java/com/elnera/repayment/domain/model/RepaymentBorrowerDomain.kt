/*
 * Models one borrower row in a repayment: loan, installment, paylater, presence and reason data.
 * Most fields are fixed at construction, but absence cause, delegation, payment method, presence
 * loan, reason, reason texts and tags are var so they can be edited in place. getEmptyModel builds
 * a placeholder row with zero, empty and false values. The emptyModel property calls it on every
 * read, so a change to one placeholder's var fields never reaches another. toCustomerIdentifier
 * turns a row into a CustomerIdentifier.
 */
package com.elnera.repayment.domain.model

import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapppublic.domain.model.CustomerIdentifier

import java.io.Serializable

/**
 * Java serialization covers every property. A tags list whose runtime class is not Serializable
 * would therefore make writing the row fail. Only presence, the reason texts and tags have
 * defaults; every other value must be supplied.
 */
data class RepaymentBorrowerDomain(
    val participantId: Int,
    var absenceCause: String,
    val borrowerId: Long,
    val earlyEndAmount: Int,
    val earlyEndAmountFraudLoan: Int,
    val installment: Int,
    val installmentPaidCount: Int,
    val isModerator: Boolean,
    val idCardNo: String,
    val installmentSaving: Int,
    val isEligibleTanpaAngsuran: Boolean,
    val loanId: Int,
    val loanType: String,
    val maxFrequencyLeft: Int,
    var delegationCustomerNumber: String,
    val name: String,
    val neobankDate: String,
    val oldPaidFrequency: Int,
    val outstandingAmount: Int,
    val paidInstallment: Int,
    val partialRepayment: Int,
    var paymentMethod: String,
    val presence: Boolean? = null,
    val subGroup: String,
    val tenor: Int,
    val unpaidPARCount: Int,
    val plafond: Int,
    var presenceLoan: String,
    var reason: Int,
    val urlPic2: String,
    val paymentChannel: String,
    val paylaterAmount: Int,
    val paylaterLateFee: Int,
    val paylaterDueDate: String,
    val isPayLater: Boolean,
    val isNextBilling: Boolean,
    var reasonPartnerCondition: String? = null,
    var reasonBusinessCondition: String? = null,
    var reasonPartnersAbilityToPay: String? = null,
    val isEligiblePeldin: Boolean,
    val customerNumber: String,
    var tags: List<String>? = null,
) : Serializable {
    /**
     * Builds a new CustomerIdentifier on each call from the row's customer number and its
     * borrowerId, passed through toLongOrZero; nothing is cached on the row.
     */
    fun toCustomerIdentifier(): CustomerIdentifier {
        // The arguments are positional, so they must follow CustomerIdentifier's parameter order:
        // customer number first, then borrower id.
        return CustomerIdentifier(
            customerNumber,
            borrowerId.toLongOrZero()
        )
    }
}

// Zero, empty and false values throughout; presence, the reason texts and tags are left at their
// null defaults.
fun getEmptyModel() = RepaymentBorrowerDomain(
    participantId = 0,
    absenceCause = "",
    borrowerId = 0L,
    earlyEndAmount = 0,
    earlyEndAmountFraudLoan = 0,
    installment = 0,
    installmentPaidCount = 0,
    isModerator = false,
    idCardNo = "",
    installmentSaving = 0,
    isEligibleTanpaAngsuran = false,
    loanId = 0,
    loanType = "",
    maxFrequencyLeft = 0,
    delegationCustomerNumber = "",
    name = "",
    neobankDate = "",
    oldPaidFrequency = 0,
    outstandingAmount = 0,
    paidInstallment = 0,
    partialRepayment = 0,
    paymentMethod = "",
    subGroup = "",
    tenor = 0,
    unpaidPARCount = 0,
    plafond = 0,
    presenceLoan = "",
    reason = 0,
    urlPic2 = "",
    paymentChannel = "",
    paylaterAmount = 0,
    paylaterLateFee = 0,
    paylaterDueDate = "",
    isPayLater = false,
    isNextBilling = false,
    isEligiblePeldin = false,
    customerNumber = "",
)

/** The fallback row, a new one on each read: used where no borrower was handed in, and copied into each built row. */
@get:JvmName("newEmptyModel")
val emptyModel: RepaymentBorrowerDomain
    get() = getEmptyModel()
