/*
 * Immutable payload pairing an item id with an integer amount, defaulting to an empty string and
 * zero.
 */
package com.elnera.repayment.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemDetailRequest(
    val id: String? = "",
    val amount: Int? = 0
)
