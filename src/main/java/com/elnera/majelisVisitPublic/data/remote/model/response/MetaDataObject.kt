/*
 * Holds metadata parsed by Gson, with JSON keys mapped through SerializedName. Every field
 * defaults to null, so keys absent from the payload stay null. The companion object keeps
 * ready-made sample instances.
 */
package com.elnera.majelisVisitPublic.data.remote.model.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MetaDataObject(
    @SerializedName("metabill")
    val metaBill: MvMetaBillResponse? = null,

    @SerializedName("borrowerId")
    val borrowerId: String? = null,

    @SerializedName("parCount")
    val parCount: Int? = null,

    @SerializedName("customerNumber")
    val customerNumber: String? = null

) {
    companion object {
        val dummy: MetaDataObject = MetaDataObject()
        /**
         * Makes three identical items: the range value is ignored, and each is the empty instance
         * with metaBill set to MvMetaBillResponse.dummy.
         */
        val dummies: List<MetaDataObject> = (1..3).map { dummy.copy(metaBill = MvMetaBillResponse.dummy) }
    }
}
