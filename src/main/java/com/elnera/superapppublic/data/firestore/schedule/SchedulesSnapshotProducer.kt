/*
 * Runs one Firestore snapshot listener for a single task type and sends the mapped results into a
 * coroutine ProducerScope through the handlers of SchedulePlanFirestoreDataSourceImpl. The first
 * callback goes to handleFirstSnapshot, which also stops the performance trace, and every later
 * one goes to handleContinuousSnapshot. isFirstSnapshot is a mutable flag supplied by the caller,
 * so the caller decides whether the first event is still pending.
 */
package com.elnera.superapppublic.data.firestore.schedule

import com.elnera.common.data.local.enums.TaskType
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.google.firebase.Timestamp
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.channels.awaitClose
import kotlin.jvm.internal.Ref

@Instrumented
internal class SchedulesSnapshotProducer(private val impl: SchedulePlanFirestoreDataSourceImpl,private val source: ListenSource,private val type: TaskType,private val today: String,private val userId: Int,private val isFirstSnapshot: Ref.BooleanRef) {
    /**
     * Suspends until the scope closes, either through a handler closing it after an error or
     * through the collector cancelling.
     */
    suspend fun produce(scope: kotlinx.coroutines.channels.ProducerScope<List<SchedulePlanFirestore<JsonObject>>>) {
        val trace = impl.performanceTracer.startTrace("initial_get_schedules_firestore")
        trace.start()
        val options = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()
        val listener = impl.collection
            .whereEqualTo("type", type)
            .whereEqualTo("schemaValue", today)
            .whereEqualTo("assigneeId", userId)
            .whereGreaterThan("endSchedule", Timestamp.now())
            .whereEqualTo("deletedAt", null)
            .addSnapshotListener(options) { snapshot, e ->
                if (isFirstSnapshot.element) {
                    impl.handleFirstSnapshot(snapshot, e, trace, scope)
                    // Cleared after the first call even if that call closed the scope, so the
                    // trace is never stopped twice.
                    isFirstSnapshot.element = false
                } else {
                    impl.handleContinuousSnapshot(snapshot, e, scope)
                }
            }
        // This is the only place the listener is removed, and it runs once the scope is closed.
        scope.awaitClose {
            listener.remove()
        }
    }
}
