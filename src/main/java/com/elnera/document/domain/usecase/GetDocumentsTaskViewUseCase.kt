/*
 * Reactive counterpart of the one-shot sending-task lookup. It observes documents with FINISHED
 * status, maps each emitted list to task views with the same field rules, and wraps every emission
 * in Right. Subscribers therefore get a fresh list each time the repository stream emits. Only the
 * dispatcher is handed to the base class; this method adds no flowOn.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlowWithoutParam
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.repository.DocumentRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Instrumented
class GetDocumentsTaskViewUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseFlowWithoutParam<List<TaskView>>(
    dispatcher = dispatcher,
) {
    /**
     * The outer map transforms each Flow emission and the inner map converts each document; empty
     * ids and dates, an empty title for a null name, and PENDING for a null workingStatus mirror
     * the one-shot version. An empty document list emits Right of an empty list.
     */
    override fun execute(): Flow<Either<SuperAppFailure, List<TaskView>>> =
        repository.observeDocumentsByStatus(TaskStatus.FINISHED).map { documents ->
            documents.map { document ->
                TaskView(
                    documentId = "",
                    taskId = document.taskId,
                    type = TaskType.DOCUMENT_INSURANCE,
                    startDateTime = "",
                    endDateTime = "",
                    title = document.name.orEmpty(),
                    status = document.workingStatus ?: TaskStatus.PENDING,
                    targetType = TargetType.LOAN
                )
            }
        }.map { Either.Right(it) }
}
