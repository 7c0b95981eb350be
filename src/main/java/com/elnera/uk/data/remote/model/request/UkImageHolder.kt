/*
 * Mutable holder that ties an image key and file name to an optional local path, target folder and
 * signed URL.
 */
package com.elnera.uk.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UkImageHolder(
    var key: String,
    var path: String? = null,
    var fileName: String,
    var targetFolder: String = "",
    var signedUrl: String = ""
) {
    /**
     * This always returns an empty string, so logging an instance shows none of its fields.
     */
    override fun toString(): String {
        return ""
    }

    companion object {
        fun getDummy() = UkImageHolder("", null, "", "")
    }
}
