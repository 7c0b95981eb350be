package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * With both defaults, DeductionFee() is a nameless fee of 6500.0.
 */
@Instrumented
data class DeductionFee(
    val name: String = "",
    val fee: Double = 6500.0,
)
