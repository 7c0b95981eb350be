/*
 * Holds the mutable result of one blur check: a blur flag, its score, and an optional process
 * value and error message.
 */
package com.elnera.common.data.local.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BlurDetectionData(
    var isBlur: Boolean,
    var score: Double,
    var process: String? = "",
    var errorMessage: String? = null
)
