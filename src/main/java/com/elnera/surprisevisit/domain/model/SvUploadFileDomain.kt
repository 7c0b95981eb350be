/*
 * Read-only bundle of a task id, document id, target id, TaskStatus and a list of TaskSvModel
 * visits, none of them nullable.
 */
package com.elnera.surprisevisit.domain.model

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.surprisevisit.data.firestore.model.TaskSvModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SvUploadFileDomain(
    val taskId: Int,
    val documentId: String,
    val targetId: Int,
    val status: TaskStatus,
    val taskVisits: List<TaskSvModel>,
)
