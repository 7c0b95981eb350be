/*
 * Exposes Firestore schedule-plan listening through the repository interface by forwarding the
 * task types, listen source and both callbacks unchanged to the data source. The Firestore
 * registration it gets back is wrapped in a SnapshotListenerHandle instead of being returned.
 */
package com.elnera.superapppublic.data.repository

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.firestore.schedule.SchedulePlanFirestoreDataSource
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.domain.model.SnapshotListenerHandle
import com.elnera.superapppublic.domain.repository.SchedulePlanRepository
import com.google.firebase.firestore.ListenSource
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SchedulePlanRepositoryImpl(
    private val dataSource: SchedulePlanFirestoreDataSource
) : SchedulePlanRepository {
    override fun listenToSchedulePlans(
        types: List<TaskType>,
        source: ListenSource,
        onSnapshot: (List<SchedulePlanFirestore<JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): SnapshotListenerHandle {
        val registration = dataSource.addTasksSnapshotListener(
            types = types,
            source = source,
            onSnapshot = onSnapshot,
            onError = onError
        )
        // The registration is not stored anywhere else, so this handle is the caller's only way to
        // remove the listener and stop further snapshots.
        return SnapshotListenerHandle { registration.remove() }
    }
}
