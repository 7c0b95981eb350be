/*
 * Declares a live query over schedule plan documents for a set of task types. Each result list
 * goes to onSnapshot and each failure to onError, and the caller removes the returned
 * ListenerRegistration to stop updates.
 */
package com.elnera.superapppublic.data.firestore.schedule

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SchedulePlanFirestoreDataSource {
    fun addTasksSnapshotListener(
        types: List<TaskType>,
        source: ListenSource,
        onSnapshot: (List<SchedulePlanFirestore<JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): ListenerRegistration
}
