/*
 * Forwards each field of CreateSurveyTaskOcrUseCaseParam to SurveyRepository.createOcrSurveyTask
 * and wraps the returned Int in Either.Right. The dispatcher is handed to BaseUseCase.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.SurveyRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CreateSurveyTaskOcrUseCase(
    private val repository: SurveyRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateSurveyTaskOcrUseCaseParam, Int>(dispatcher) {

    /**
     * This method never builds a Left itself; an exception thrown by the repository is not caught
     * here.
     */
    override suspend fun execute(param: CreateSurveyTaskOcrUseCaseParam): Either<SuperAppFailure, Int> = Either.Right(
        repository.createOcrSurveyTask(
            task = param.task,
            branchId = param.branchId,
            fullName = param.fullName,
            ocrJson = param.ocrJson,
            isNetworkAvailable = param.isNetworkAvailable
        )
    )
}
