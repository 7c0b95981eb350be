/*
 * Declares the contract for reading and updating task documents whose two type parameters are JSON
 * objects. Reads come as a Flow of task lists from a start date (and up to an end date in
 * observeTasks), as callbacks through a listener registration the caller must remove, or as a
 * single suspend fetch.
 */
package com.elnera.superapp.data.firestore

import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface TaskFirestoreDataSource {
    fun observeTasksForUser(startDate: String, userId: Int, source: ListenSource): Flow<List<TaskFirestore<JsonObject, JsonObject>>>
    /**
     * The caller owns the returned registration and must call remove() on it to stop further
     * onSnapshot or onError callbacks.
     */
    fun listenToTasks(
        startDate: String,
        endDate: String?,
        userId: Int,
        source: ListenSource,
        onSnapshot: (List<TaskFirestore<JsonObject, JsonObject>>) -> Unit,
        onError: (Throwable) -> Unit
    ): ListenerRegistration
    /**
     * Source chooses where the single read is served from: server, cache or default.
     */
    suspend fun fetchTask(taskId: String, source: Source): TaskFirestore<JsonObject, JsonObject>?
    fun observeTasks(startDate: String, endDate: String, userId: Int, source: ListenSource): Flow<List<TaskFirestore<JsonObject, JsonObject>>>

    /**
     * Values are nullable, so a field can be set to null.
     */
    fun update(taskId: String, map: Map<String, Any?>)
}
