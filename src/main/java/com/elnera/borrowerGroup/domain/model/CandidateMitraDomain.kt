/*
 * Holds one borrower candidate's loan and group details for the domain layer, built from the
 * network response by fromResponse, which fills missing values with defaults. The object gives
 * borrowerId as its identifier for diff comparisons. It works out next-loan eligibility from the
 * eligibility string and turns into a dropdown item keyed by the same borrowerId. Companion values
 * supply a preset instance and three copies of it with distinct ids.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.borrowerGroup.data.remote.model.response.CandidateMitraResponse
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.domain.model.ItemDropdownDomain
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.data.local.enums.orGl
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidateMitraDomain(
    val photoClientUrl: String,
    val loanId: Int,
    val borrowerId: Int,
    val borrowerName: String,
    val groupName: String,
    val parCount: Int,
    val tenor: Int,
    val installmentPaidCount: Int,
    val productType: ProductType,
    val customerNumber: String,
    val eligibility: String,
    val loanTags: LoanTagsDomain? = null,
    val labels: List<LabelsDomain>? = null,
    val oldestBillLateAt: String? = null

) : IdentifiableDiffCallback {
    /**
     * Identity comes from borrowerId alone, so two entries for the same borrower with different
     * loanId values count as the same item.
     */
    override val identifier: Any
        get() = borrowerId

    val isEligibleNextLoan: Boolean
        get() {
            // This is an exact, case-sensitive match; an eligibility missing from the response
            // becomes an empty string and yields false.
            return eligibility == "GROUP_LOAN"
        }

    fun toItemDropdown(): ItemDropdownDomain = ItemDropdownDomain(
        id = this.borrowerId,
        text = this.borrowerName
    )

    companion object {
        // Strings go through orEmpty, so oldestBillLateAt is never null here even though its
        // constructor default is null; labels and loanTags stay null when the response lacks them.
        fun fromResponse(response: CandidateMitraResponse) = CandidateMitraDomain(
            photoClientUrl = response.photoClientUrl.orEmpty(),
            loanId = response.loanId.toIntOrZero(),
            borrowerId = response.borrowerId.toIntOrZero(),
            borrowerName = response.borrowerName.orEmpty(),
            groupName = response.groupName.orEmpty(),
            parCount = response.parCount.toIntOrZero(),
            tenor = response.tenor.toIntOrZero(),
            installmentPaidCount = response.installmentPaidCount.toIntOrZero(),
            productType = response.productType.orGl(),
            customerNumber = response.customerNumber.orEmpty(),
            eligibility = response.eligibility.orEmpty(),
            loanTags = response.loanTags?.toDomain(),
            labels = response.labels?.map { it.toDomain() },
            oldestBillLateAt = response.oldestBillLateAt.orEmpty()
        )

        // Must be initialized before dummies, which copies it
        val dummy = CandidateMitraDomain(
            photoClientUrl = "https://",
            loanId = 1208,
            borrowerId = 3559,
            borrowerName = "Robin Hale",
            groupName = "Morgan Tate",
            parCount = 9403,
            tenor = 8517,
            installmentPaidCount = 5638,
            productType = ProductType.GL,
            customerNumber = "123",
            eligibility = "GROUP_LOAN",
            loanTags = LoanTagsDomain.dummy,
            labels = LabelsDomain.labels,
            oldestBillLateAt = ""
        )

        // Gives three copies whose loanId and borrowerId are 1, 2 and 3; every other field equals
        // dummy's.
        val dummies = (1..3).map {
            dummy.copy(
                loanId = it,
                borrowerId = it,
            )
        }
    }
}
