/*
 * Groups a default DeductionFee, built with no arguments, with a list of custom fees that starts
 * empty.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeductionFeeConfig(
    val default: DeductionFee = DeductionFee(),
    val customs: List<DeductionFee> = emptyList()
)
