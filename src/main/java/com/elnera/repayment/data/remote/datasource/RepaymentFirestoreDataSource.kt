/*
 * Firestore access for repayment tasks: one-shot suspend reads of a task and its participants, a
 * field update, and a Flow that listens to one task. Reads default to Source.DEFAULT and the
 * listener to ListenSource.DEFAULT, so callers pass another source only to force cache or server.
 */
package com.elnera.repayment.data.remote.datasource

import com.elnera.common.data.local.enums.TaskType
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestoreParticipant
import com.elnera.repayment.data.remote.model.firestore.RepaymentFirestorePayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface RepaymentFirestoreDataSource {
  suspend fun getTaskById(
    taskId: Int,
    source: Source = Source.DEFAULT,
    taskType: TaskType = TaskType.REPAYMENT
  ): TaskFirestore<RepaymentFirestorePayload, JsonObject>?

  suspend fun getParticipantById(
    taskId: Int,
    participantId: Int,
    source: Source = Source.DEFAULT
  ): RepaymentFirestoreParticipant?

  suspend fun getParticipantsByTaskId(
    taskId: Int,
    source: Source = Source.DEFAULT,
    taskType: TaskType = TaskType.REPAYMENT
  ): List<RepaymentFirestoreParticipant>

  /**
   * Takes the task id as a string and a map of fields; it neither suspends nor returns a result,
   * so callers learn nothing of success or failure.
   */
  fun update(taskId: String, status: Map<String, Any>)

  fun getFlowTaskById(
    taskId: Int,
    listenSource: ListenSource = ListenSource.DEFAULT
  ): Flow<TaskFirestore<RepaymentFirestorePayload, JsonObject>?>
}
