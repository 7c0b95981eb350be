package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.LoanMitraDomain
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor. Gson can use it, which leaves absent JSON keys at null rather than uninitialised.
 */
@Instrumented
data class LoanMitraResponse(
    @SerializedName("loanId") val loanId: Int? = null,
    @SerializedName("photoClientUrl") val photoClientUrl: String? = null,
    @SerializedName("borrowerName") val borrowerName: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("parCount") val parCount: Int? = null,
    @SerializedName("tenor") val tenor: Int? = null,
    @SerializedName("installmentPaidCount") val installmentPaidCount: Int? = null,
    @SerializedName("outStanding") val outStanding: Float? = null,
    @SerializedName("plafond") val plafond: Int? = null,
    @SerializedName("installment") val installment: Float? = null,
    @SerializedName("presence") val presence: Int? = null,
    @SerializedName("absence") val absence: Int? = null,
    @SerializedName("dpd") val dpd: Int? = null,
    @SerializedName("bp") val bp: String? = null,
    @SerializedName("branch") val branch: String? = null,
    @SerializedName("area") val area: String? = null,
    @SerializedName("scheduleDay") val scheduleDay: String? = null,
    @SerializedName("scheduleTime") val scheduleTime: String? = null,
    @SerializedName("borrowerId") val borrowerId: String? = null,
    @SerializedName("borrowerPhone") val borrowerPhone: String? = null,
    @SerializedName("loanRestructuringDate") val loanRestructuringDate: String? = null,
    @SerializedName("previousLoanId") val previousLoanId: String? = null,
    @SerializedName("loanTags") val loanTags: LoanTags? = null,
    @SerializedName("labels") val labels: List<Labels>? = null
) {

    companion object {
        val dummy = LoanMitraResponse(loanId = 123)
    }

    // Builds the domain object field by field. Strings use the standard orEmpty, so null becomes
    // "". Numbers go through the toIntOrZero and toFloatOrZero extensions. borrowerPhone alone
    // uses nonEmptyOrDash, so its fallback differs from the other strings.
    fun toDomain(): LoanMitraDomain {
        return LoanMitraDomain(
            loanId = loanId.toIntOrZero(),
            photoClientUrl = photoClientUrl.orEmpty(),
            borrowerName = borrowerName.orEmpty(),
            groupName = groupName.orEmpty(),
            parCount = parCount.toIntOrZero(),
            tenor = tenor.toIntOrZero(),
            installmentPaidCount = installmentPaidCount.toIntOrZero(),
            outStanding = outStanding.toFloatOrZero(),
            plafond = plafond.toIntOrZero(),
            installment = installment.toFloatOrZero(),
            presence = presence.toIntOrZero(),
            absence = absence.toIntOrZero(),
            dpd = dpd.toIntOrZero(),
            bp = bp.orEmpty(),
            branch = branch.orEmpty(),
            area = area.orEmpty(),
            scheduleDay = scheduleDay.orEmpty(),
            scheduleTime = scheduleTime.orEmpty(),
            borrowerId = borrowerId.orEmpty(),
            borrowerPhone = borrowerPhone.nonEmptyOrDash(),
            loanRestructuringDate = loanRestructuringDate.orEmpty(),
            previousLoanId = previousLoanId.orEmpty(),
        )
    }

}
