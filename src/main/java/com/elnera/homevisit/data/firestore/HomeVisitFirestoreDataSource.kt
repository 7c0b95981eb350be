/*
 * Declares the Firestore access contract for home visits. One-shot reads suspend and take a
 * Firestore Source to pick server or cache, while observers return Flows and take a ListenSource
 * instead. Writes take untyped field maps addressed by document id.
 */
package com.elnera.homevisit.data.firestore

import com.elnera.homevisit.data.firestore.model.HomeVisitParticipant
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface HomeVisitFirestoreDataSource {
    /**
     * Returns Unit without suspending, so this contract gives callers no completion or error
     * signal.
     */
    fun update(documentId: String, data: Map<String, Any?>)
    suspend fun fetchHomeVisit(documentId: String, source: Source): TaskFirestore<HomeVisitPayload, JsonObject>?
    fun setHomeVisit(documentId: String, data: Map<String, Any?>)
    fun observeHomeVisit(
        documentId: String,
        listenSource: ListenSource
    ): Flow<TaskFirestore<HomeVisitPayload, JsonObject>?>

    suspend fun fetchParticipantsWithSource(
        documentId: String,
        source: Source
    ): List<HomeVisitParticipant>?

    suspend fun fetchParticipantsByTask(taskId: Int): List<HomeVisitParticipant>?

    fun observeSchedulePlans(): Flow<List<SchedulePlanFirestore<JsonObject>>>
    /**
     * Single plans are typed with HomeVisitPayload, while the plan-list observer above keeps raw
     * JsonObject content.
     */
    suspend fun fetchSchedulePlan(id: String, source: Source): SchedulePlanFirestore<HomeVisitPayload>?
    fun observeSchedulePlan(id: String, source: ListenSource): Flow<SchedulePlanFirestore<HomeVisitPayload>?>
}
