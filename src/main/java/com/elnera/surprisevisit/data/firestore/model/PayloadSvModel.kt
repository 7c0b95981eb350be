/*
 * Pairs a task list with a date-time string, both null by default for Firestore mapping.
 */
package com.elnera.surprisevisit.data.firestore.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadSvModel(
    val actualDateTime: String? = null,
    val tasks: List<TaskSvModel>? = null
)
