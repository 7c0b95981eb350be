/*
 * Nullable button label, link and visibility, defaulting to empty text and hidden.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeInfoButton(
    val text: String? = "",
    val linkUrl: String? =  "",
    val isVisible: Boolean? = false
)
