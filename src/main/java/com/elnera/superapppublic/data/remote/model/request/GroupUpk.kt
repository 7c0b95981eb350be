/*
 * Mutable group schedule holder whose nullable fields default to 0 or empty strings.
 */
package com.elnera.superapppublic.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupUpk(
    var groupId: Int? = 0,
    var scheduleDay : String? = "",
    var scheduleTime: String? = "",
)
