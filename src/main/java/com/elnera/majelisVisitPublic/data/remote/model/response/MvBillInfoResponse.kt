package com.elnera.majelisVisitPublic.data.remote.model.response

import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvBillInfoResponse(
    @SerializedName("loanID")
    val loanID: Int? = null,

    @SerializedName("loanId")
    val loanId: Int? = null,

    @SerializedName("scheduledAmount")
    val scheduledAmount: Float? = null,

    @SerializedName("scheduledAt")
    val scheduledAt: String? = null

) {
    fun toDomain(): MvBillInfoDomain {
        return MvBillInfoDomain(
            loanId = loanID.toIntOrZero(),
            scheduledAmount = scheduledAmount.toFloatOrZero(),
            scheduledAt = scheduledAt.orEmpty()
        )
    }

    fun toDomainV2(): MvBillInfoDomain {
        return MvBillInfoDomain(
            loanId = loanId.toIntOrZero(),
            scheduledAmount = scheduledAmount.toFloatOrZero(),
            scheduledAt = scheduledAt.orEmpty()
        )
    }

    companion object {
        val dummy: MvBillInfoResponse = MvBillInfoResponse()
        val dummies: List<MvBillInfoResponse> = (1..3).map { dummy.copy(loanId = it) }
    }
}
