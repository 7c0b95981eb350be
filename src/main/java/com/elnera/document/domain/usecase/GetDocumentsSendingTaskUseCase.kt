/*
 * Builds a one-shot list of task views from the documents the repository returns for FINISHED
 * status. Each document becomes an insurance-document task with a loan target, and the list is
 * always returned as Right.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.repository.DocumentRepository
import com.elnera.superapppublic.domain.model.TaskView
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDocumentsSendingTaskUseCase(
    private val repository: DocumentRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<@JvmSuppressWildcards List<TaskView>>(dispatcher) {
    override suspend fun execute(): Either<SuperAppFailure, List<TaskView>> {
        // Document id and both date fields are set to empty strings; a null name becomes an empty
        // title, and a null workingStatus becomes PENDING. For example, a finished document with
        // no name and no workingStatus maps to title "" and status PENDING.
        val list = repository.getDocumentsByStatus(TaskStatus.FINISHED)?.map { document ->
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
        // A null repository result yields an empty list rather than a failure.
        return Either.Right(list.orEmpty())
    }
}
