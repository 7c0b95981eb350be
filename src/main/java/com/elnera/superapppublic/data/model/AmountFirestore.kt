/*
 * Pairs an amount, kept as a String, with its currency; both default to null.
 */
package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AmountFirestore
	(
		val amount: String? = null,
		val currency: String? = null
)
