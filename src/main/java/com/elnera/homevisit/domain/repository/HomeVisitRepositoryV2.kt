/*
 * Declares Firestore-backed reads and writes for schedule plans, tasks and participants. Flows
 * listen for changes, and suspend calls read once. A Source or ListenSource argument lets callers
 * choose the local cache or the default behaviour. Plan and task payloads are typed with
 * HomeVisitPayload and JsonObject.
 */
package com.elnera.homevisit.domain.repository

import com.elnera.homevisit.data.firestore.model.HomeVisitParticipant
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow

interface HomeVisitRepositoryV2 {
    /**
     * Documents that do not map to a plan are left out of the list.
     */
    fun observeSchedulePlans(): Flow<List<SchedulePlanFirestore<JsonObject>>>
    /**
     * Emits null when no task maps, so collectors must handle an absent task.
     */
    fun observeTask(taskId: String, source: ListenSource): Flow<TaskFirestore<HomeVisitPayload, JsonObject>?>
    /**
     * The default Source.DEFAULT can be overridden with Source.CACHE to avoid a network read.
     */
    suspend fun getSchedule(planId: String, source: Source = Source.DEFAULT): SchedulePlanFirestore<HomeVisitPayload>?
    suspend fun getTaskById(taskId: String, source: Source = Source.DEFAULT): TaskFirestore<HomeVisitPayload, JsonObject>?
    fun getFlowSchedule(planId: String, source: ListenSource = ListenSource.DEFAULT): Flow<SchedulePlanFirestore<HomeVisitPayload>?>
    /**
     * Takes planId as an Int, unlike getSchedule, which takes a String id.
     */
    suspend fun getParticipants(planId: Int): List<HomeVisitParticipant>?
    fun setDocument(path: String, data: Map<String, Any?>)
    /**
     * This is non-suspending like setDocument, so a caller cannot await the write.
     */
    fun update(path: String, data: Map<String, Any?>)
}
