/*
 * Pairs a document's type with its URL, both defaulting to null.
 */
package com.elnera.superapppublic.data.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DocumentFirestore(
    val type: String? = null,
    val url: String? = null
)
