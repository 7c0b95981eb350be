/*
 * Carries three optional URL strings; each defaults to null, so callers can set any subset.
 */
package com.elnera.ukpublic.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class FormFPPMRequest(
    val url: String? = null,
    val digitalSignatureUrl: String? = null,
    val digitalSignaturePjUrl: String? = null,

)
