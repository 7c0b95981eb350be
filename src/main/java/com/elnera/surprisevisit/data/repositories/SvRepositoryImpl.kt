/*
 * Adapts task documents from SvFirestoreDataSource into what SvRepository callers receive.
 * Single-task reads and observations return copies whose start and end date-times pass through
 * dateHelper.trimDate. The upload-file list asks only for completed tasks and maps each one to
 * SvUploadFileDomain. observeLoans always listens with ListenSource.DEFAULT and signals bad input
 * by throwing inside the flow. The only state is the two injected collaborators.
 */
package com.elnera.surprisevisit.data.repositories

import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.orPendingStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.utils.CustomException
import com.elnera.surprisevisit.data.datasource.SvFirestoreDataSource
import com.elnera.surprisevisit.data.firestore.model.TaskSvModel
import com.elnera.surprisevisit.domain.model.SvUploadFileDomain
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.Source
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class SvRepositoryImpl(
    private val dataSource: SvFirestoreDataSource,
    private val dateHelper: DateHelperWrapper
) : SvRepository {

    /**
     * Requests only COMPLETED tasks between startAt and endAt, and emits one SvUploadFileDomain
     * per document each time the source flow emits.
     */
    override fun observeUploadFiles(startAt: String, endAt: String) =
        dataSource.getTasks(
            startAt,
            endAt,
            listOf(TaskStatus.COMPLETED)
        ).map { items ->
            items.map {
                SvUploadFileDomain(
                    taskId = it.id.toIntOrZero(),
                    documentId = it.documentId.nonEmptyOrDash(),
                    targetId = it.targetId.toIntOrZero(),
                    status = it.status.orPendingStatus(),
                    taskVisits = it.payload?.tasks.orEmpty()
                )
            }
        }

    /**
     * Returns null when fetchTask returns null. Otherwise it returns a data-class copy with both
     * date-times trimmed, so the fetched object itself is not modified.
     */
    override suspend fun getTaskById(
        documentId: String,
        source: Source
    ) = dataSource.fetchTask(
        documentId,
        source
    )?.let { item ->
        item.copy(
            startDateTime = dateHelper.trimDate(item.startDateTime),
            endDateTime = dateHelper.trimDate(item.endDateTime)
        )
    }

    /**
     * Always reads with Source.CACHE. It yields an empty list when fetchTask returns null or the
     * payload holds no tasks.
     */
    override suspend fun getTasks(
        documentId: String
    ): List<TaskSvModel> = dataSource.fetchTask(
        documentId,
        source = Source.CACHE
    )?.payload?.tasks.orEmpty()

    /**
     * Emits null while the document is absent, otherwise a trimmed copy, the same as getTaskById.
     */
    override fun observeTask(
        documentId: String,
        source: ListenSource
    ) = dataSource.observeTask(
        documentId,
        source
    ).map { item ->
        item?.copy(
            startDateTime = dateHelper.trimDate(item.startDateTime),
            endDateTime = dateHelper.trimDate(item.endDateTime)
        )
    }

    override fun observeLoans(
        documentId: String,
        visitId: String
    ) = dataSource.observeTask(
        documentId,
        ListenSource.DEFAULT
    ).map { item ->
        val task = item?.payload?.tasks.orEmpty().find {
            // Matches the visit by uuid. A null document or no matching uuid throws
            // CustomException, which ends the flow for its collector.
            it.uuid == visitId
        } ?: throw CustomException(
            message = "VisitId : $visitId tidak ditemukan"
        )

        // Any visit type other than POST_DISBURSEMENT is rejected with CustomException instead of
        // returning its loans.
        if (task.taskType != "POST_DISBURSEMENT") {
            throw CustomException(
                message = "Target task bukan post disbursement"
            )
        }

        // A matching visit whose loans are null emits an empty list.
        task.loans.orEmpty()
    }

    /**
     * Forwards the field map to the data source unchanged, with no date trimming or checks.
     */
    override fun update(
        documentId: String,
        data: Map<String, Any?>
    ) = dataSource.update(documentId, data)

}
