/*
 * Carries the fields of a base64 media upload: file name, encoded content, bucket key and file
 * type, plus optional callback and callbackType values.
 */
package com.elnera.superapppublic.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("")
@Instrumented
data class Base64UploadMediaFileRequest(
    var fileName: String = "",
    var base64Encoded: String,
    var bucketKey: String,
    var fileType: String,
    val callback: String? = null,
    val callbackType: String? = null
) {
    @Instrumented
    companion object {
        /**
         * Passes both callback fields as null explicitly, matching their defaults.
         */
        val dummy =
            Base64UploadMediaFileRequest("Olive Garner", "audire", "inciderint", "maiorum", null, null)
    }
}
