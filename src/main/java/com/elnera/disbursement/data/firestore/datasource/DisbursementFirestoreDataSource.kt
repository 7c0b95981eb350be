/*
 * Defines the Firestore access contract for disbursements. One-shot reads are suspending and take
 * a Source. Live observations return Flows and take a ListenSource. update writes a map of fields
 * for one disbursement id. Single-disbursement results are nullable, so callers must handle null.
 */
package com.elnera.disbursement.data.firestore.datasource

import com.elnera.superapppublic.data.model.DisbursementParticipantFirestore
import com.elnera.superapppublic.data.model.DisbursementPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface DisbursementFirestoreDataSource {
    fun observeDisbursement(disbursementId: String, source: ListenSource): Flow<TaskFirestore<DisbursementPayload, JsonObject>?>
    suspend fun fetchDisbursement(disbursementId: String, source: Source): TaskFirestore<DisbursementPayload, JsonObject>?
    suspend fun fetchParticipants(disbursementId: String, source: Source): List<DisbursementParticipantFirestore?>
    /**
     * Selects by a startAt and endAt range instead of one id, and emits whole lists of tasks.
     */
    fun observeParticipants(startAt: String, endAt: String, source: ListenSource): Flow<List<TaskFirestore<DisbursementPayload, JsonObject>>>
    /**
     * This method is neither suspending nor returns a value, so callers get no completion or error
     * result from it.
     */
    fun update(disbursementId: String, fields: Map<String, Any?>)
}
