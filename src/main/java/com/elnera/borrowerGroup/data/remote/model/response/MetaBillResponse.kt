package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.data.local.enums.PaymentState
import com.elnera.borrowerGroup.domain.model.MetaBillDomain
import com.elnera.common.extensions.toFloatOrZero
import com.elnera.common.extensions.toIntOrZero
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MetaBillResponse(
    @SerializedName("scheduledAmountValue") val scheduledAmountValue: Float? = null,
    @SerializedName("scheduledAmountCurrency") val scheduledAmountCurrency: String? = null,
    @SerializedName("totalArrearsAmountValue") val totalArrearsAmountValue: Float? = null,
    @SerializedName("totalArrearsAmountCurrency") val totalArrearsAmountCurrency: String? = null,
    @SerializedName("maxCreditLimit") val maxCreditLimit: Int? = null,
    @SerializedName("scheduledAt") val scheduledAt: String? = null,
    @SerializedName("scheduledOn") val scheduledOn: String? = null,
    @SerializedName("state") val state: PaymentState? = null,
    @SerializedName("billInfo") val billInfo: List<BillInfoResponse>? = null
) {

    /**
     * Absent strings become empty, an absent state becomes DUE and absent bill info becomes an
     * empty list, while numbers go through the toFloatOrZero and toIntOrZero extensions. So a
     * response with no state and no billInfo gives a DUE bill with no entries, which looks the
     * same as a real DUE bill.
     */
    fun toDomain(): MetaBillDomain {
        return MetaBillDomain(
            scheduledAmountValue = scheduledAmountValue.toFloatOrZero(),
            scheduledAmountCurrency = scheduledAmountCurrency ?: "",
            totalArrearsAmountValue = totalArrearsAmountValue.toFloatOrZero(),
            totalArrearsAmountCurrency = totalArrearsAmountCurrency ?: "",
            maxCreditLimit = maxCreditLimit.toIntOrZero(),
            scheduledAt = scheduledAt ?: "",
            scheduledOn = scheduledOn ?: "",
            state = state ?: PaymentState.DUE,
            billInfo = (billInfo ?: emptyList()).map { it.toDomain() }
        )
    }
}
