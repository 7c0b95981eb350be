package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * All five amounts are required non-null Longs with no defaults.
 */
@Instrumented
data class Arrear
	(
		val adminFeeAmount: Long,
		val amarthaMarginAmount: Long,
		val lateFee: Long,
		val lenderMarginAmount: Long,
		val principalAmount: Long
)
