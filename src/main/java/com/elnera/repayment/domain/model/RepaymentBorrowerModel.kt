package com.elnera.repayment.domain.model

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

/**
 * isFaceMatched is the only constructor parameter without a default, so every construction must
 * supply it. Defaults vary: most fields start null, several amounts and counts start at 0,
 * paymentChannel starts as an empty string, and representativeDetail starts as an empty list. Only
 * paymentChannel and customerNumber are val, so everything else can be changed after construction.
 * Because it is a data class, equals and hashCode cover all these parameters, so changing a var
 * alters both.
 */
@Instrumented
data class RepaymentBorrowerModel(
    var name: String? = null,
    var borrowerId: Long? = null,
    var loanId: Int? = null,
    var subGroup: String? = null,
    var presence: Boolean? = null,
    var isFaceMatched: Boolean,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var absenceCause: String? = null,
    var loanType: String? = null,
    var unpaidPARCount: Int? = null,
    var tenor: Int? = null,
    var installment: Int? = null,
    var installmentSaving: Int? = null,
    var installmentPaidCount: Int? = null,
    var delegationCustomerNumber: String? = null,
    var representativeDetail: List<RepresentativeDetail>? = emptyList(),
    var frequency:Int? = null,
    var paidInstallment: Int? = null,
    var partialRepayment: Int? = null,
    var reason: Int? = null,
    var presenceLoan: String? = null,
    var participantId: Int? = null,
    var amount: String?  = null,
    var outstandingAmount: Int? = 0,
    var earlyEndAmount: Int? = 0,
    var earlyEndAmountFraudLoan: Int? = 0,
    var maxFrequencyLeft: Int? = 0,
    var failedInstallment: Int? = 0,
    var urlPic1: String? = null,
    var urlPic2: String? = null,
    var paymentMethod: String? = null,
    var isPaid: Boolean = false,
    var oldPaidFrequency: Int? = null,
    var plafond: Int? = null,
    var isModerator: Boolean? = null,
    var isEligibleTanpaAngsuran: Boolean? = null,
    var endEarlyUnroundedAmount: Int? = null,
    var faceUrl: String? = null,
    var facePath: String? = null,
    var idCardNo: String? = null,
    var neobankDate: String? = null,
    val paymentChannel: String? = "",
    var paylaterAmount: Int? = 0,
    var paylaterLateFee: Int? = 0,
    var paylaterDueDate: String? = null ,
    var isPayLater: Boolean? = false,
    var isNextBilling: Boolean? = false,
    var isEligiblePeldin: Boolean? = false,
    val customerNumber: String? = null,
    var tags: List<String>? = null
): Serializable {
    // Builds the domain object by named arguments, so the order of fields here does not matter.
    // String fields and tags go through orEmpty, so a null paymentChannel becomes "" and null tags
    // become an empty list. presence is passed unchanged, so a null stays null in the domain
    // object. isFaceMatched, address, latitude, longitude, representativeDetail, frequency,
    // amount, failedInstallment, urlPic1, isPaid, endEarlyUnroundedAmount, faceUrl and facePath
    // are not copied at all.
    fun toDomain(): RepaymentBorrowerDomain =
        RepaymentBorrowerDomain(
            participantId = participantId.toIntOrZero(),
            absenceCause = absenceCause.orEmpty(),
            borrowerId = borrowerId.toLongOrZero(),
            earlyEndAmount = earlyEndAmount.toIntOrZero(),
            earlyEndAmountFraudLoan = earlyEndAmountFraudLoan.toIntOrZero(),
            installment = installment.toIntOrZero(),
            installmentPaidCount = installmentPaidCount.toIntOrZero(),
            isModerator = isModerator.toBooleanOrFalse(),
            idCardNo = idCardNo.orEmpty(),
            installmentSaving = installmentSaving.toIntOrZero(),
            isEligibleTanpaAngsuran = isEligibleTanpaAngsuran.toBooleanOrFalse(),
            loanId = loanId.toIntOrZero(),
            loanType = loanType.orEmpty(),
            maxFrequencyLeft = maxFrequencyLeft.toIntOrZero(),
            name = name.orEmpty(),
            neobankDate = neobankDate.orEmpty(),
            oldPaidFrequency = oldPaidFrequency.toIntOrZero(),
            outstandingAmount = outstandingAmount.toIntOrZero(),
            paidInstallment = paidInstallment.toIntOrZero(),
            partialRepayment = partialRepayment.toIntOrZero(),
            paymentMethod = paymentMethod.orEmpty(),
            presence = presence,
            subGroup = subGroup.orEmpty(),
            tenor = tenor.toIntOrZero(),
            unpaidPARCount = unpaidPARCount.toIntOrZero(),
            plafond = plafond.toIntOrZero(),
            presenceLoan = presenceLoan.orEmpty(),
            reason = reason.toIntOrZero(),
            urlPic2 = urlPic2.orEmpty(),
            paymentChannel = paymentChannel.orEmpty(),
            paylaterAmount = paylaterAmount.toIntOrZero(),
            paylaterLateFee = paylaterLateFee.toIntOrZero(),
            paylaterDueDate = paylaterDueDate.orEmpty(),
            isPayLater = isPayLater.toBooleanOrFalse(),
            isNextBilling = isNextBilling.toBooleanOrFalse(),
            delegationCustomerNumber = delegationCustomerNumber.orEmpty(),
            isEligiblePeldin = isEligiblePeldin.toBooleanOrFalse(),
            customerNumber = customerNumber.orEmpty(),
            tags = tags.orEmpty()
        )
}
