/*
 * Pairs a payment title with its instruction entries.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailPayment(
    val title: String,
    val paymentInstructionList: List<PaymentInstructionList>
):IdentifiableDiffCallback {
    /**
     * Identifier reuses the title, so equal titles give equal identifiers.
     */
    override val identifier: String = title
}
