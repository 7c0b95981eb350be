/*
 * Looks up a survey by numeric id through the V2 repository and returns it as a success value,
 * which may hold null.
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
class GetSurveyByIdV2UseCase(
    private val repository: UkValRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSurveyByIdV2UseCaseParam, SurveyDomain?>(dispatcher) {

    override suspend fun execute(param: GetSurveyByIdV2UseCaseParam): Either<SuperAppFailure, SurveyDomain?> {
        // Nothing is mapped to Left here, so an exception thrown by the repository leaves execute
        // instead of becoming a failure value.
        return Either.Right(repository.getSurveyById(param.id))
    }
}
