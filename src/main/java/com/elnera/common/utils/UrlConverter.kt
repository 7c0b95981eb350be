/*
 * Declares conversions of a nullable URL to signed and GCS forms.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UrlConverter {
    fun convertToSignedUrl(url: String?): String?
    fun convertToGcsUrl(url: String?): String?
}
