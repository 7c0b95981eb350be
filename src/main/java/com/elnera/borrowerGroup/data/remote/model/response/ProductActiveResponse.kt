/*
 * Reports whether a payment channel is active and which account numbers belong to it, parsed from
 * JSON and converted into a domain object with defaults for absent fields.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.data.local.enums.PaymentChannel
import com.elnera.borrowerGroup.domain.model.ProductActiveDomain
import com.elnera.common.extensions.toBooleanOrFalse
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ProductActiveResponse(
    @SerializedName("paymentChannel") val paymentChannel: PaymentChannel? = null,
    @SerializedName("isActive") val isActive: Boolean? = null,
    @SerializedName("accountNumbers") val accountNumbers: List<String>? = null
) {

    /**
     * An absent channel falls back to one fixed PaymentChannel constant, so a response that omits
     * the channel looks the same as one naming that constant.
     */
    fun toDomain(): ProductActiveDomain {
        return ProductActiveDomain(
            paymentChannel = paymentChannel ?: PaymentChannel.AMARTHA_FIN,
            isActive = isActive.toBooleanOrFalse(),
            accountNumbers = accountNumbers ?: emptyList()
        )
    }
}
