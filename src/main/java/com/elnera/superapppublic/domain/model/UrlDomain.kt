/*
 * Pairs a required URL path with a signed URL that defaults to an empty string.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UrlDomain(
    val urlPath: String,
    val signedUrl: String = ""
)
