/*
 * Nullable text with an optional link's text and URL, defaulting to empty strings and hidden.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeInfoText(
    val text: String?= "",
    val linkText: String?= "",
    val linkUrl: String?= "",
    val isVisible: Boolean? = false
)
