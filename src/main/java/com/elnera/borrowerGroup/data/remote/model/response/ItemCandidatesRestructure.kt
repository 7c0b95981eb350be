package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStage
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStatus
import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.orZero
import com.elnera.common.ui.adapter.SelectionStatus
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property defaults to null, so a key missing from the JSON stays null and any consumer must
 * handle it.
 */
@Instrumented
data class ItemCandidatesRestructure(
    @SerializedName("photoClientUrl")
    val photoClientUrl: String? = null,
    @SerializedName("loanId")
    val loanId: Int? = null,
    @SerializedName("borrowerName")
    val borrowerName: String? = null,
    @SerializedName("parCount")
    val parCount: Int? = null,
    @SerializedName("tenor")
    val tenor: Int? = null,
    @SerializedName("installmentPaidCount")
    val installmentPaidCount: Int? = null,
    @SerializedName("isMovingGroup")
    val isMovingGroup: Boolean? = null
) {
    companion object {
        /**
         * Three rows with loanId 1, 2 and 3, leaving every other field null.
         */
        val dummies =
            (1..3).map { ItemCandidatesRestructure(loanId = it) }

        /**
         * Fields the response lacks are filled with fixed values: empty customerNumber, role and
         * oldestBillLateAt, product type NONE, and move-group status and stage EMPTY.
         */
        fun ItemCandidatesRestructure.toDomain(): BorrowerRestructureDomain {
            // When toBooleanOrFalse on isMovingGroup yields true, the row becomes NOT_ELIGIBLE;
            // any other result gives UNCHECK.
            return BorrowerRestructureDomain(
                photoClientUrl = this.photoClientUrl.orEmpty(),
                loanId = this.loanId.orZero(),
                customerNumber = "",
                role = "",
                borrowerName = this.borrowerName.orEmpty(),
                parCount = this.parCount.orZero(),
                tenor = this.tenor.orZero(),
                installmentPaidCount = this.installmentPaidCount.orZero(),
                selectionStatus = if (this.isMovingGroup.toBooleanOrFalse())
                    SelectionStatus.NOT_ELIGIBLE
                else SelectionStatus.UNCHECK,
                product = CustomerProductType.NONE,
                status = MemberGroupStatus.EMPTY,
                stage = MemberGroupStage.EMPTY,
                oldestBillLateAt = ""
            )
        }
    }
}
