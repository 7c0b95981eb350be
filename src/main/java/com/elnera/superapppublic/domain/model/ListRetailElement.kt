/*
 * Holds a retail entry's name, image and admin fee, with Gson mapping the fee from the JSON key
 * admin_fee.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ListRetailElement(
    val name: String,
    val image: String,
    @SerializedName("admin_fee")
    val adminFee: String
)
