/*
 * Event holding a public, optional TaskType that is null when not given.
 */
package com.elnera.superapppublic.bus

import com.elnera.common.data.local.enums.TaskType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SaveLocationEvent(
    val taskType: TaskType? = null
)
