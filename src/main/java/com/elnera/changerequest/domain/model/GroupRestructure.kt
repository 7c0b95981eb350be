/*
 * Holds a group's name, which is empty when the source gives none.
 */
package com.elnera.changerequest.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupRestructure(
    val name: String = ""
)
