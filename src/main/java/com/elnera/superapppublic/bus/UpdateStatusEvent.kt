/*
 * Event holding a task id (0 by default), a message, nullable sent and task statuses, and a text
 * color. Both statuses have no default, so they must be passed explicitly, even as null.
 */
package com.elnera.superapppublic.bus

import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TaskStatus
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UpdateStatusEvent(
    val taskId: Int = 0,
    val message: String = "",
    val sentStatus: SentStatus?,
    val taskStatus: TaskStatus?,
    private val textColor: String = ""
)
