/*
 * Immutable value holding one segment's slug, name, type and update time, all strings.
 */
package com.elnera.segmentation.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Segment(
    val slug: String,
    val name: String,
    val type: String,
    val updatedAt: String
)
