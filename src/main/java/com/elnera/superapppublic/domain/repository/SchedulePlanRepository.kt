/*
 * Declares a callback-based Firestore listener over schedule plans filtered by task types, with
 * each plan's payload left as a Gson JsonObject.
 */
package com.elnera.superapppublic.domain.repository

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.google.firebase.firestore.ListenSource
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SchedulePlanRepository {
    /**
     * Returns a handle to the live subscription; results and errors arrive only through the two
     * callbacks.
     */
    fun listenToSchedulePlans(
        taskTypes: List<TaskType>,
        source: ListenSource,
        onSuccess: (List<SchedulePlanFirestore<JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): SnapshotListenerHandle
}
