/*
 * Reads disbursement data as Firestore models: a task by string document id and a first
 * participant by integer id, each from a chosen Source, with nullable results. update has an empty
 * default body, so an implementer that does not override it does nothing.
 */
package com.elnera.disbursementpublic.domain.repository

import com.elnera.superapppublic.data.model.DisbursementParticipantFirestore
import com.elnera.superapppublic.data.model.DisbursementPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject

interface DisbursementRepositoryPublicV2 {

    suspend fun getTaskById(id: String, source: Source): TaskFirestore<DisbursementPayload, JsonObject>?
    fun update(documentId: String,data: Map<String, Any?>) {}
    suspend fun getFirstParticipant(id: Int, source: Source): DisbursementParticipantFirestore?
}
