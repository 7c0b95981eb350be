/*
 * Declares Firestore-backed access to disbursement tasks. Listeners return Flows under a chosen
 * ListenSource, one-shot reads suspend with a Source that defaults to Source.DEFAULT, and update
 * writes a field map for a String task id.
 */
package com.elnera.disbursement.domain.repositories

import com.elnera.superapppublic.data.model.DisbursementParticipantFirestore
import com.elnera.superapppublic.data.model.DisbursementPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.Flow

@Instrumented
interface DisbursementRepositoryV2 {

    fun observeTaskById(id: String, source: ListenSource): Flow<TaskFirestore<DisbursementPayload, JsonObject>?>
    fun observeTasksByQuery(startDate: String, endDate: String, source: ListenSource): Flow<List<TaskView>>
    /**
     * It is not a suspend function, so its signature gives callers no completion or error result.
     */
    fun update(id: String, data: Map<String, Any?>)

    /**
     * Source.DEFAULT tries the server first and falls back to the local cache when offline.
     */
    suspend fun getTaskById(id: String, source: Source = Source.DEFAULT): TaskFirestore<DisbursementPayload, JsonObject>?

    suspend fun getFirstParticipant(
        id: Int,
        source: Source = Source.DEFAULT
    ): DisbursementParticipantFirestore?
    suspend fun getStatusLabel(id: Int): String?

}
