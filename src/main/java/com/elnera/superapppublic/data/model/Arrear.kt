package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * All five amounts are non-null Longs defaulting to zero.
 */
@Instrumented
data class Arrear
	(
		var adminFeeAmount: Long = 0L,
		var amarthaMarginAmount: Long = 0L,
		var lateFee: Long = 0L,
		var lenderMarginAmount: Long = 0L,
		var principalAmount: Long = 0L
)
