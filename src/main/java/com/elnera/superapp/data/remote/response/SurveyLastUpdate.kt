/*
 * Mutable record of a survey's id, uuid, update time string, signing flag and URL.
 */
package com.elnera.superapp.data.remote.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SurveyLastUpdate(
    var id: Int,
    var uuid: String?,
    var updatedAt: String?,
    var isSppjSigned: Boolean?,
    var sppjUrl: String?
)
