/*
 * Minimal value object identifying a group by numeric id and name.
 */
package com.elnera.borrowerGroup.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupRequest(
    val id: Int,
    val name: String
)
