/*
 * Declares Firestore access to tasks with KomLap payload and metadata: ongoing flows for a range
 * of tasks or one task, a one-shot suspend read, and an update by field map.
 */
package com.elnera.soskomlap.data.firestore.datasource

import com.elnera.soskomlap.data.firestore.model.MetaDataKomLapModel
import com.elnera.soskomlap.data.firestore.model.PayloadKomLapModel
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface KomLapFirestoreDataSource {
    /**
     * Flow of task lists bounded by startAt and endAt; listenSource is Firestore's choice of where
     * the listener gets its data.
     */
    fun observeTasks(startAt: String, endAt: String, listenSource: ListenSource):
            Flow<List<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>>>


    fun observeTask(
            docId: String,
            listenSource: ListenSource
    ): Flow<TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>?>


    /**
     * One-shot read; source picks server, cache or default, and null means no task.
     */
    suspend fun fetchTask(
            docId: String,
            source: Source
    ): TaskFirestore<PayloadKomLapModel, MetaDataKomLapModel>?

    fun update(docId: String, data: Map<String, Any?>)
}
