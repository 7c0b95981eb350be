/*
 * Declares Firestore access for surprise visits. Task documents are typed as
 * TaskFirestore<PayloadSvModel, MetadataSvModel> and can be fetched once or observed.
 * CreateInitialVisitDataFirestoreUseCase calls getTaskById and then update, rewriting the whole
 * payload.tasks list from what it read.
 */
package com.elnera.surprisevisit.domain.repository

import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.surprisevisit.data.firestore.model.LoanSvModel
import com.elnera.surprisevisit.data.firestore.model.MetadataSvModel
import com.elnera.surprisevisit.data.firestore.model.PayloadSvModel
import com.elnera.surprisevisit.data.firestore.model.TaskSvModel
import com.elnera.surprisevisit.domain.model.SvUploadFileDomain
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

/**
 * Repositorio principal del módulo Surprise Visit encargado de centralizar las operaciones
 * de datos sobre Firestore.
 */
@Instrumented
interface SvRepository {
    /**
     * The source defaults to Source.DEFAULT. A null result is treated by
     * CreateInitialVisitDataFirestoreUseCase as an empty task list.
     */
    suspend fun getTaskById(
        documentId: String,
        source: Source = Source.DEFAULT
    ): TaskFirestore<PayloadSvModel, MetadataSvModel>?

    fun observeTask(
        documentId: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadSvModel, MetadataSvModel>?>

    fun observeUploadFiles(
        startAt: String,
        endAt: String
    ): Flow<List<SvUploadFileDomain>>

    suspend fun getTasks(taskId: String): List<TaskSvModel>?
    fun observeLoans(groupId: String, taskId: String): Flow<List<LoanSvModel>>

    /**
     * Keys are field paths such as "payload.tasks". The method neither suspends nor returns a
     * value, so callers receive no completion or error from it.
     */
    fun update(
        documentId: String,
        payload: Map<String, Any?>
    )
}
