/*
 * Exposes SurveyRepositoryPublic.getRawSurvey as a use case keyed by integer survey id.
 */
package com.elnera.ukpublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukpublic.domain.repositories.SurveyRepositoryPublic
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetRawSurveyByIdUseCase(
    private val surveyRepository: SurveyRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, JsonObject>(dispatcher) {
    override suspend fun execute(id: Int): Either<SuperAppFailure, JsonObject> {
        // Always wraps the repository's JsonObject in Right; a failure from getRawSurvey surfaces
        // from execute as an exception, not as a Left.
        return Either.Right(
            surveyRepository.getRawSurvey(id)
        )
    }
}
