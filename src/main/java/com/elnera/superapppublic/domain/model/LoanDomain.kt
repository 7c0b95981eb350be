/*
 * Holds one loan's terms, repayment counts, amounts and eligibility flags as a Parcelable value
 * that can be passed between Android components. It exposes its id as an identifier for list
 * diffing and can produce a CustomerIdentifier.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.toLongOrZero
import com.elnera.superapppublic.data.local.enums.LoanStage
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanDomain(
    val id: Int?,
    val groupId: Int?,
    val purpose: String?,
    val tenor: Int?,
    val rate: Double?,
    val installment: Int?,
    val plafond: Int?,
    val customerNumber: String?,
    val borrowerId: Long?,
    val loanType: String?,
    val loaDoc: String?,
    val originLoaDoc: String?,
    val createdAt: String?,
    val updatedAt: String?,
    var isUKValidated: Boolean?,
    var isEligibleDigitallySigned: Boolean?,
    val unpaidPARCount: Int?,
    val installmentPaidCount: Int,
    val installmentSaving: Int,
    val outstandingAmount: Int,
    val earlyEndAmount: Int,
    val earlyEndAmountFraudLoan: Int,
    val isEligiblePeldin: Boolean,
    val maxFrequencyLeft: Int,
    val isEligibleHomeVisit: Boolean? = null,
    val ineligibleHomeVisitReason: String? = null,
    val paidInstallment: Int,
    val state: LoanStage?,
    var tags: List<String>?,
    val restructureLoanId: String? = null,
    val restructureApproveAt: String? = null,
    val dpd: Int? = null,
    val bills: List<BillDomain>? = null
) : Parcelable, IdentifiableDiffCallback {

    /**
     * A null id maps to 0, so every loan without an id reports the same identifier.
     */
    override val identifier: Any get() = id ?: 0

    /**
     * A null customerNumber becomes an empty string, and borrowerId goes through toLongOrZero.
     */
    fun toCustomerIdentifier() =
        CustomerIdentifier(customerNumber.orEmpty(), borrowerId.toLongOrZero())

    companion object {
        // The positional arguments fill the parameters in order: 17 nulls for id through
        // unpaidPARCount, then zeros, false and an empty reason. state and tags are null, and the
        // remaining fields keep their null defaults. isUKValidated, isEligibleDigitallySigned and
        // tags are var, so a change to this shared instance is seen by every caller.
        val dummy = LoanDomain(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null,
            0, 0, 0, 0, 0, false, 0,
            false, "",
            paidInstallment = 0, null, null
        )
    }
}
