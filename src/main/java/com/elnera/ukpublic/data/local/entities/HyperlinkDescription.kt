/*
 * Pairs link text with its URL, both defaulting to empty strings.
 */
package com.elnera.ukpublic.data.local.entities

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HyperlinkDescription(
    var text: String? = "",
    var url: String? = ""
)
