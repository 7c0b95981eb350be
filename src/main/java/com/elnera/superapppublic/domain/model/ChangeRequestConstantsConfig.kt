/*
 * Wraps the list of change-request type strings as one configuration value.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ChangeRequestConstantsConfig(
    val types: List<String>
)
