/*
 * Fetches a survey from the V2 repository by a task's document id and returns it as a success
 * value, which may hold null.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSurveyByTaskIdV2UseCase(
    private val repositoryV2: UkValRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSurveyByTaskIdV2UseCaseParam, SurveyDomain?>(dispatcher) {

    override suspend fun execute(param: GetSurveyByTaskIdV2UseCaseParam): Either<SuperAppFailure, SurveyDomain?> {
        // The documentId is passed through unchanged, and a repository exception leaves execute
        // instead of becoming Left.
        return Either.Right(repositoryV2.getSurveyByTaskId(param.documentId))
    }
}
