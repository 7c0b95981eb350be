package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.BillInfoDomain
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson reads each field from the JSON key in its SerializedName string. A Kotlin property can be
 * renamed without changing which key is read, but editing the string changes it.
 */
@Instrumented
data class BillInfoResponse(
    @SerializedName("loanId") val loanId: String? = null,
    @SerializedName("scheduledAmount") val scheduledAmount: Float? = null,
    @SerializedName("scheduledAt") val scheduledAt: String? = null,
    @SerializedName("paidInstallment") val paidInstallment: Int? = null,
    @SerializedName("totalInstallment") val totalInstallment: Int? = null,
    @SerializedName("billState") val billState: String? = null,
    @SerializedName("scheduledPrincipalAmount") val scheduledPrincipalAmount: Int? = null,
    @SerializedName("paidAmount") val paidAmount: Int? = null
) {
    fun toDomain(): BillInfoDomain {
       // String fields fall back to "" through the elvis operator, while the numeric fields go
       // through toIntOrZero or toFloatOrZero. scheduledAmount is the only Float and so can hold a
       // fractional value. scheduledPrincipalAmount and paidAmount are declared Int.
       return  BillInfoDomain(
            paidInstallment = paidInstallment.toIntOrZero(),
            totalInstallment = totalInstallment.toIntOrZero(),
            billState = billState ?: "",
            loanId = loanId ?: "",
            scheduledAmount = scheduledAmount.toFloatOrZero(),
            scheduledAt = scheduledAt ?: "",
            scheduledPrincipalAmount = scheduledPrincipalAmount.toIntOrZero(),
            paidAmount = paidAmount.toIntOrZero()
        )
    }
}
