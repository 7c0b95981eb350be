/*
 * Pairs a payment channel with an active flag and its account numbers, as a parcelable value.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import com.elnera.borrowerGroup.data.local.enums.PaymentChannel
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class ProductActiveDomain(
    val paymentChannel: PaymentChannel? = null,
    val isActive: Boolean,
    val accountNumbers: List<String>
) : Parcelable {
    companion object {

        /**
         * Placeholder list with one active entry per listed channel, kept in that order, each with
         * no account numbers.
         */
        val dummies = listOf(
            PaymentChannel.AMARTHA_FIN,
            PaymentChannel.MODAL,
            PaymentChannel.EARN,
            PaymentChannel.POCKET
        ).map { ProductActiveDomain(paymentChannel = it, isActive = true, emptyList()) }

    }
}
