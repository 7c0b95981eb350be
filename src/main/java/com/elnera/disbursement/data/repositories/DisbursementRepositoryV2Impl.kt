/*
 * Serves disbursement tasks through both the internal and public repository interfaces, mostly by
 * delegating to a Firestore data source with the caller's Source or ListenSource passed through
 * unchanged. One lookup instead goes to the remote data source, keyed by the stored user id. Range
 * observation turns each emitted Firestore list into TaskView items and logs every step. The class
 * keeps no mutable state of its own.
 */
package com.elnera.disbursement.data.repositories

import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.disbursement.data.firestore.datasource.DisbursementFirestoreDataSource
import com.elnera.disbursement.data.remote.datasource.DisbursementRemoteDataSource
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.elnera.disbursementpublic.domain.repository.DisbursementRepositoryPublicV2
import com.elnera.superapppublic.data.local.entity.GraduationLoanDisbursementTask
import com.elnera.superapppublic.data.model.DisbursementParticipantFirestore
import com.elnera.superapppublic.data.model.DisbursementPayload
import com.elnera.superapppublic.data.model.TaskFirestore
import com.elnera.superapppublic.domain.model.TaskView
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Instrumented
class DisbursementRepositoryV2Impl(
    private val dataSource: DisbursementFirestoreDataSource,
    private val disbrusementRemoteDataSource: DisbursementRemoteDataSource,
    private val userManagerPreferences: UserManagerPreferences
) : DisbursementRepositoryV2, DisbursementRepositoryPublicV2 {
    /**
     * The data source's result is returned as is, so a missing document comes back as null with no
     * mapping.
     */
    override suspend fun getTaskById(
        documentId: String, source: Source
    ): TaskFirestore<DisbursementPayload, JsonObject>? =
        dataSource.fetchDisbursement(documentId, source)

    override suspend fun getFirstParticipant(
        docId: Int, source: com.google.firebase.firestore.Source
    ): DisbursementParticipantFirestore? {
        // The Int id is turned into a string document key. An empty participant list yields null,
        // and any participants after the first are ignored.
        return dataSource.fetchParticipants(docId.toString(), source).firstOrNull()
    }

    override fun observeTaskById(
        documentId: String, source: ListenSource
    ): Flow<TaskFirestore<DisbursementPayload, JsonObject>?> {
        // Each emission, including null, reaches the collector unchanged.
        return dataSource.observeDisbursement(documentId, source)
    }

    override fun observeTasksByQuery(
        startAt: String,
        endAt: String,
        source: ListenSource
    ): Flow<List<TaskView>> {
        Timber.d("DisbursementRepositoryV2: getTasks called with startAt=$startAt, endAt=$endAt, source=$source")
        // Every new list from Firestore is mapped again in full, so an empty emission yields an
        // empty TaskView list.
        return dataSource.observeParticipants(startAt, endAt, source).map { firestoreList ->
            Timber.d("DisbursementRepositoryV2: Mapping list of size=${firestoreList.size} from TaskFirestore to TaskView")
            firestoreList.mapIndexed { index, taskItem ->
                Timber.d("DisbursementRepositoryV2: Mapping item[$index] from TaskFirestore to TaskView: id=${taskItem.id}, title=${taskItem.title}")
                // The title passes through nonEmptyOrDash before being given to toTaskView.
                val taskView = taskItem.toTaskView(taskItem.title.nonEmptyOrDash())
                Timber.d("DisbursementRepositoryV2: TaskView result[$index]: id=${taskView.taskId}, title=${taskView.title}, status=${taskView.status}")
                taskView
            }.also {
                Timber.d("DisbursementRepositoryV2: Mapping completed, returning ${it.size} TaskView items")
            }
        }
    }

    // Supplementary file URL of the first disbursement task returned for the current user.
    override suspend fun getStatusLabel(taskId: Int): String? {
        // The user id is read from preferences on every call rather than cached.
        val tasks = disbrusementRemoteDataSource.getDisbursementTasks(
            taskId, userManagerPreferences.getUserId()
        ).data
        val taskList: List<GraduationLoanDisbursementTask>? = tasks
        // Returns null when data is null, the list is empty, or the first task has no URL.
        return taskList?.firstOrNull()?.suppFileUrl
    }

    override fun update(documentId: String, data: Map<String, Any?>) {
        // Not a suspend function, so it returns nothing and reports no outcome to the caller.
        dataSource.update(documentId, data)
    }
}
