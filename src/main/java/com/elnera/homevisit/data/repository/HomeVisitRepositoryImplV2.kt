/*
 * Wraps a Firestore data source for home-visit tasks, schedule plans and participants. Reads and
 * observations of a single task return a copy whose start and end date-times have passed through
 * `dateHelperWrapper.trimDate`. Schedule plans, participants and writes go straight through to the
 * data source unchanged. The date helper is exposed module-wide so `HomeVisitTasksFlow` can apply
 * the same trimming to task lists.
 */
package com.elnera.homevisit.data.repository

import com.elnera.common.helper.DateHelperWrapper
import com.elnera.homevisit.data.firestore.HomeVisitFirestoreDataSource
import com.elnera.homevisit.data.firestore.model.HomeVisitParticipant
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.homevisit.domain.repository.HomeVisitRepositoryV2
import com.elnera.superapppublic.data.model.SchedulePlanFirestore
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * `dateHelperWrapper` is `internal` rather than private so that `HomeVisitTasksFlow` can reuse
 * this same helper instance.
 */
class HomeVisitRepositoryImplV2(
    private val dataSource: HomeVisitFirestoreDataSource,
    internal val dateHelperWrapper: DateHelperWrapper
) : HomeVisitRepositoryV2 {

    override suspend fun getTaskById(documentId: String, source: Source): TaskFirestore<HomeVisitPayload, JsonObject>? {
        // A null from the data source stays null. Otherwise a new copy carries the trimmed dates,
        // and every other field is kept as fetched.
        return dataSource.fetchHomeVisit(documentId, source)?.let { firestore ->
            firestore.copy(
                startDateTime = dateHelperWrapper.trimDate(firestore.startDateTime),
                endDateTime = dateHelperWrapper.trimDate(firestore.endDateTime)
            )
        }
    }

    override fun observeTask(documentId: String, source: ListenSource): Flow<TaskFirestore<HomeVisitPayload, JsonObject>?> {
        // Each emission is mapped on its own. A null emission is forwarded as null, so collectors
        // still see when the document is absent.
        return dataSource.observeHomeVisit(documentId, source).map { firestore ->
            firestore?.copy(
                startDateTime = dateHelperWrapper.trimDate(firestore.startDateTime),
                endDateTime = dateHelperWrapper.trimDate(firestore.endDateTime)
            )
        }
    }

    /**
     * Unlike tasks, schedule plans are returned without any date trimming.
     */
    override fun getFlowSchedule(documentId: String, source: ListenSource): Flow<SchedulePlanFirestore<HomeVisitPayload>?> {
        return dataSource.observeSchedulePlan(documentId, source)
    }
    override fun observeSchedulePlans(): Flow<List<SchedulePlanFirestore<JsonObject>>> {
        return dataSource.observeSchedulePlans()
    }
    override suspend fun getParticipants(taskId: Int): List<HomeVisitParticipant>? {
        return dataSource.fetchParticipantsByTask(taskId)
    }
    override fun setDocument(
        documentId: String,
        data: Map<String, Any?>
    ) {
        dataSource.setHomeVisit(documentId, data)
    }

    override suspend fun getSchedule(documentId: String, source: Source): SchedulePlanFirestore<HomeVisitPayload>? {
        return dataSource.fetchSchedulePlan(documentId, source)
    }

    // Looks participants up by the task id as a string and returns the first one, if any.
    suspend fun getFirstParticipant(taskId: Int, source: Source): HomeVisitParticipant? {
        // Unlike `getParticipants`, this passes the id as a string and forwards the caller's
        // `Source`.
        return dataSource.fetchParticipantsWithSource(taskId.toString(), source)?.firstOrNull()
    }

    /**
     * Forwards to the data source's `update`, while `setDocument` above goes through
     * `setHomeVisit`.
     */
    override fun update(documentId: String, data: Map<String, Any?>) {
        dataSource.update(documentId, data)
    }

}
