/*
 * Declares Firestore access to sosialisasi tasks, stored as TaskFirestore documents with a
 * PayloadSosialisasi payload and a JsonObject part, and addressed by String document ids.
 * Observing calls take a ListenSource and return Flows, while one-shot fetches take a Source. The
 * write calls saveTask, createTaskFirestore, deleteTask and deleteFields are not suspending.
 */
package com.elnera.sosialisasi.domain.repository

import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasi
import com.elnera.sosialisasi.domain.model.PayloadWithPicInfo
import com.elnera.sosialisasi.domain.model.PicInfo
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

@Suppress( "ParameterWrapping","TooManyFunctions")
interface SosialisasiRepositoryV2 {

    /**
     * startAt and endAt bound the listened range; ListenSource.DEFAULT listens to both the cache
     * and the server.
     */
    fun observeTasks(
        startAt: String,
        endAt: String,
        source: ListenSource = ListenSource.DEFAULT
    ): Flow<List<TaskFirestore<PayloadSosialisasi, JsonObject>>>

    fun deleteFields(
        documentId: String,
        fields: List<String>
    )

    /**
     * The element is nullable, so a missing document can arrive as null instead of as an error.
     */
    fun observeTaskFirestoreById(
        id: String,
        source: ListenSource = ListenSource.DEFAULT
    ): Flow<TaskFirestore<PayloadSosialisasi, JsonObject>?>

    suspend fun fetchTaskFirestore(
        documentId: String,
        source: Source
    ): TaskFirestore<PayloadSosialisasi, JsonObject>?

    fun saveTask(task: TaskFirestore<PayloadSosialisasi, JsonObject>)

    fun deleteTask(documentId: String)

    fun createTaskFirestore(task: TaskFirestore<PayloadSosialisasi, JsonObject>)

    fun observePayloadWithPicInfo(
        documentId: String,
        source: ListenSource
    ): Flow<PayloadWithPicInfo>

    suspend fun updateTaskPayload(
        fileName: String,
        imgPath: String,
        targetFolder: String,
        taskId: String,
        sosialisasiId: Int
    )

    /**
     * Always returns a PicInfo, but each of its fields may still be null.
     */
    suspend fun fetchPicInfo(
        documentId: String,
        picNumber: Int,
        source: Source
    ): PicInfo

}
