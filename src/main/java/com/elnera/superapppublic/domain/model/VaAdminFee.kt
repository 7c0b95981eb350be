/*
 * Holds one admin fee string per bank, with JSON key other_bank mapped to otherBank.
 */
package com.elnera.superapppublic.domain.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VaAdminFee(val bri: String, val bca: String, val bni: String, @SerializedName("other_bank") val otherBank: String)
