/*
 * Holds a file entry read from JSON, each property bound by SerializedName to the key of the same
 * name, with only the filename required.
 */
package com.elnera.superapppublic.data.remote.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Keep
@Instrumented
data class FileResponse(
    @SerializedName("filename") var filename: String,
    @SerializedName("url") val url: String? = null,
    @SerializedName("expireDate") val expireDate: String? = null,
    @SerializedName("signedUrl") val signedUrl: String? = null

) {
    companion object {
        /**
         * Returns a fixed sample with every field filled in, for code that needs a FileResponse
         * without a real reply.
         */
        fun getDummy() : FileResponse{
            return FileResponse("img.jpeg","test.com","21/02/2022","img.com")
        }
    }
}
