/*
 * Forwards the integer parameter unchanged as the key for the task repository's getTaskPriority
 * lookup and wraps the returned priority in a Right, with no Left built here.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetSurveyIdUseCase(
    private val repositoryPublic: TaskRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, Int>(dispatcher) {

    override suspend fun execute(surveyId: Int): Either<SuperAppFailure, Int> =
        repositoryPublic.getTaskPriority(surveyId).right()
}
