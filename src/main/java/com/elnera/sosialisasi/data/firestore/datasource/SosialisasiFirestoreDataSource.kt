/*
 * Contract for reading and writing sosialisasi tasks in Firestore, each typed as TaskFirestore
 * with a PayloadSosialisasi payload and a JsonObject second type argument. Reads come either as a
 * one-shot suspend lookup or as Flows, while writes are plain non-suspending calls.
 */
package com.elnera.sosialisasi.data.firestore.datasource

import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface SosialisasiFirestoreDataSource {
    /**
     * Streams the tasks bounded by startAt and endAt, and listens with ListenSource.DEFAULT when
     * no source is given.
     */
    fun getTasks(startAt: String, endAt: String, source: ListenSource = ListenSource.DEFAULT): Flow<List<TaskFirestore<PayloadSosialisasi, JsonObject>>>
    /**
     * The Firestore Source argument picks server, cache or default for this single read, and the
     * result is nullable.
     */
    suspend fun getTask(taskId: String, source: Source): TaskFirestore<PayloadSosialisasi, JsonObject>?
    fun observeTask(taskId: String, source: ListenSource): Flow<TaskFirestore<PayloadSosialisasi, JsonObject>?>
    fun saveTask(task: TaskFirestore<PayloadSosialisasi, JsonObject>)
    fun deleteTask(taskId: String)
    fun updateTask(task: TaskFirestore<PayloadSosialisasi, JsonObject>)
    /**
     * Replaces the photo paths of the task identified by taskId with the given list.
     */
    fun updatePhotoPaths(taskId: String, photoPaths: List<String>)
}
