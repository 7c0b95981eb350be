/*
 * Holds settings for blackout detection, which is off by default: a threshold fraction, a pixel
 * tolerance and a sampling step.
 */
package com.elnera.common.data.local.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BlackoutDetectionConfig(
    val isEnable: Boolean = false,
    val blackoutThresholdPercentage: Float = 0.9F, // 0.9 = 90%
    val blackPixelTolerance: Int = 30,
    val sampleStep: Int = 5
)
