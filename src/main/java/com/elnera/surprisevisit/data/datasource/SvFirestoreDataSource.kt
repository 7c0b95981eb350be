/*
 * Contract for reading surprise-visit tasks from Firestore, either as Flow listeners or as a
 * one-shot suspending read, and for updating their fields.
 */
package com.elnera.surprisevisit.data.datasource

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.surprisevisit.data.firestore.model.MetadataSvModel
import com.elnera.surprisevisit.data.firestore.model.PayloadSvModel
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import kotlinx.coroutines.flow.Flow

interface SvFirestoreDataSource {

    /**
     * Callers that leave out statuses or source get TaskStatus.defaultStatuses() and
     * ListenSource.DEFAULT.
     */
    fun getTasks(
        startAt: String,
        endAt: String,
        statuses: List<TaskStatus> = TaskStatus.defaultStatuses(),
        source: ListenSource = ListenSource.DEFAULT
    ): Flow<List<TaskFirestore<PayloadSvModel, MetadataSvModel>>>

    suspend fun fetchTask(
        taskId: String,
        source: Source
    ): TaskFirestore<PayloadSvModel, MetadataSvModel>?

    fun observeTask(
        taskId: String,
        source: ListenSource
    ): Flow<TaskFirestore<PayloadSvModel, MetadataSvModel>?>

    /**
     * It does not suspend and returns nothing, so callers get no completion or failure signal.
     */
    fun update(id: String, fields: Map<String, Any?>)
}
