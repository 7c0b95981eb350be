/*
 * Holds a bill summary as a parcelable value whose fields are all nullable and default to null, so
 * a partly filled instance can be built and passed between Android components.
 */
package com.elnera.borrowerGroup.domain.model

import android.os.Parcelable
import com.elnera.borrowerGroup.data.local.enums.PaymentState
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Parcelize
@Instrumented
data class MetaBillDomain(
    val scheduledAmountValue: Float? = null, val scheduledAmountCurrency: String? = null,
    val totalArrearsAmountValue: Float? = null, val totalArrearsAmountCurrency: String? = null,
    val maxCreditLimit: Int? = null,
    val scheduledAt: String? = null, val scheduledOn: String? = null,
    val state: PaymentState? = null,
    val billInfo: List<BillInfoDomain>? = null
) : Parcelable {

    companion object {
        /**
         * Shared placeholder instance with zero amounts, a DUE state and an empty bill list; as a
         * data class value, copy() can derive variants from it.
         */
        val dummy = MetaBillDomain(
            scheduledAmountValue = 0.0f,
            scheduledAmountCurrency = "",
            totalArrearsAmountValue = 0.0f,
            totalArrearsAmountCurrency = "",
            maxCreditLimit = 123,
            scheduledAt = "",
            scheduledOn = "",
            state = PaymentState.DUE,
            billInfo = listOf()
        )
    }
}
