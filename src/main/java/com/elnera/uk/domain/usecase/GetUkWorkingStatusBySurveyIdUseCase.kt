/*
 * Reads a survey's TaskStatus from ukRepository inside a suspend call and wraps it in Right. A
 * null status comes back as Right(null), not as a failure.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.UkRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetUkWorkingStatusBySurveyIdUseCase(
    private val ukRepository: UkRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetUkWorkingStatusBySurveyIdUseCaseParam, TaskStatus?>(dispatcher) {
    override suspend fun execute(param: GetUkWorkingStatusBySurveyIdUseCaseParam): Either<SuperAppFailure, TaskStatus?> {
        val newExtraKey = ukRepository.getTaskStatus(surveyId = param.id)
        // Exceptions from getTaskStatus are not caught in this method.
        return Either.Right(newExtraKey)
    }
}
