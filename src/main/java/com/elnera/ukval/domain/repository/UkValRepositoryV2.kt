/*
 * Declares Firestore access for a validation task and its survey. A task, keyed by its Firestore
 * document id, can be read once or observed as a Flow, and saveTask writes it back whole. Its
 * survey is found either by numeric survey id or through the task's document id.
 */
package com.elnera.ukval.domain.repository

import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukpublic.domain.repositories.SurveyFirestoreRepositoryPublic
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.elnera.ukval.data.firestore.datasource.UkValFirestoreDataSource
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface UkValRepositoryV2 {
    /**
     * Source.DEFAULT is Firestore's server-first read, which falls back to the local cache when
     * the server can't be reached; pass another Source to force one side.
     */
    suspend fun getSurveyById(surveyId: Int, source: Source = Source.DEFAULT): SurveyDomain?
    fun getFlowTaskByDocumentId(id: String, source: ListenSource = ListenSource.DEFAULT): Flow<TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?>
    /**
     * This call does not suspend and returns nothing, so the caller gets neither a result nor a
     * failure from the write.
     */
    fun saveTask(taskFirestore: TaskFirestore<PayloadUkValFirestoreModel, JsonObject>)
    /**
     * This is the one-shot read of the task that the Flow variant above keeps observing.
     */
    suspend fun getTaskByDocumentId(documentId: String, source: Source = Source.DEFAULT): TaskFirestore<PayloadUkValFirestoreModel, JsonObject>?
    suspend fun getSurveyByTaskId(documentId: String, source: Source = Source.DEFAULT): SurveyDomain?
}
