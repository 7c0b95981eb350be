/*
 * Wraps a response parsed by Gson whose id, timestamp and message are nullable strings and whose
 * result is a nullable TNSOcrKtpResponse.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TNSBaseResponse(

    @SerializedName("id")
    val id: String?,

    @SerializedName("timestamp")
    val timestamp: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("result")
    val result: TNSOcrKtpResponse?,
) {
    /**
     * The two preset instances differ only in result: dummy holds TNSOcrKtpResponse.dummy, while
     * emptyDummy leaves it null.
     */
    companion object {

        val dummy = TNSBaseResponse(
            id = null,
            timestamp = null,
            message = null,
            result = TNSOcrKtpResponse.dummy
        )

        val emptyDummy = TNSBaseResponse(
            id = null,
            timestamp = null,
            message = null,
            result = null
        )
    }
}
