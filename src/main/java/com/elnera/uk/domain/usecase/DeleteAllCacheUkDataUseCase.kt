/*
 * Clears cached survey data and task data together. execute empties survey storage first, then
 * task storage, and reports success. Nothing here turns a failure from either repository into a
 * Left.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.uk.domain.repository.SurveyRepository
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class DeleteAllCacheUkDataUseCase(
    private val surveyRepository: SurveyRepository,
    private val taskRepository: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<Unit?>(
    dispatcher = dispatcher
) {
    override suspend fun execute(): Either<SuperAppFailure, Unit?> {
        surveyRepository.clearSurveys()
        taskRepository.clearTasks()
        // The result type is Unit?, so success is reported as Right(null) rather than Right(Unit).
        return Either.Right(null)
    }
}
