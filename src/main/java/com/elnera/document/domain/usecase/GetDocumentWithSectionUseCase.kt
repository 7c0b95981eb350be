/*
 * Exposes a live stream of one task's document together with its sections, keyed by task id and
 * always wrapped in a successful Either. The execute method does not suspend: it only builds the
 * Flow, and no repository work runs until a collector subscribes. Emitted values are nullable, so
 * collectors must handle null.
 */
package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Instrumented
class GetDocumentWithSectionUseCase(
    private val repository: DocumentRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetDocumentWithSectionUseCaseParam, Flow<DocumentWithSection?>>(
    dispatcher = dispatcher,
) {
    /**
     * Always returns Right, so errors raised inside the flow appear only when it is collected,
     * never as Left here; flowOn runs the repository side on the injected dispatcher while the
     * collector keeps its own context.
     */
    override fun execute(param: GetDocumentWithSectionUseCaseParam): Either<SuperAppFailure, Flow<DocumentWithSection?>> = Either.Right(
        repository.observeDocumentWithSection(param.taskId).flowOn(dispatcher)
    )
}
