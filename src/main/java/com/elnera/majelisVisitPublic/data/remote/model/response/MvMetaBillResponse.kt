package com.elnera.majelisVisitPublic.data.remote.model.response

import com.elnera.common.extensions.toFloatOrZero
import com.elnera.majelisVisitPublic.domain.model.MvMetaBillDomain
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MvMetaBillResponse(
    @SerializedName("paidAmountValue") val paidAmountValue: Float? = null,
    @SerializedName("scheduledAmountValue") val scheduledAmountValue: Float? = null,
    @SerializedName("scheduledAmountCurrency") val scheduledAmountCurrency: String? = null,
    @SerializedName("totalArrearsAmountValue") val totalArrearsAmountValue: Float? = null,
    @SerializedName("totalArrearsAmountCurrency") val totalArrearsAmountCurrency: String? = null,
    @SerializedName("scheduledAt") val scheduledAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("billInfo") val billInfo: List<MvBillInfoResponse>? = null,
    @SerializedName("state") val state: String? = null
) {
    // The first version of the mapping does not carry the paid amount.
    fun toDomain(): MvMetaBillDomain {
        // orEmpty turns a null currency or timestamp into "", and a null billInfo becomes an empty
        // list. For example, a response whose billInfo key is absent maps to an empty list, not
        // null.
        return MvMetaBillDomain(
            paidAmountValue = 0f,
            scheduledAmountValue = scheduledAmountValue.toFloatOrZero(),
            scheduledAmountCurrency = scheduledAmountCurrency.orEmpty(),
            totalArrearsAmountValue = totalArrearsAmountValue.toFloatOrZero(),
            totalArrearsAmountCurrency = totalArrearsAmountCurrency.orEmpty(),
            scheduledAt = scheduledAt.orEmpty(),
            updatedAt = updatedAt.orEmpty(),
            billInfo = billInfo?.map { it.toDomain() } ?: listOf()
        )
    }

    fun toDomainV2(): MvMetaBillDomain {
        return MvMetaBillDomain(
            paidAmountValue = paidAmountValue.toFloatOrZero(),
            scheduledAmountValue = scheduledAmountValue.toFloatOrZero(),
            scheduledAmountCurrency = scheduledAmountCurrency.orEmpty(),
            totalArrearsAmountValue = totalArrearsAmountValue.toFloatOrZero(),
            totalArrearsAmountCurrency = totalArrearsAmountCurrency.orEmpty(),
            scheduledAt = scheduledAt.orEmpty(),
            updatedAt = updatedAt.orEmpty(),
            billInfo = billInfo?.map { it.toDomainV2() } ?: listOf()
        )
    }

    companion object {
        /**
         * Only billInfo is set, so every other field stays null and goes through the same null
         * handling when mapped.
         */
        val dummy = MvMetaBillResponse(
            billInfo = MvBillInfoResponse.dummies
        )
    }
}
