/*
 * Carries blur detection settings, which are disabled by default, with optional process values for
 * the normal case and the error case.
 */
package com.elnera.common.data.local.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BlurDetectionConfig(
    val process: String? = null,
    val isEnable: Boolean = false,
    val processWhenError: String? = null
)
