/*
 * Fetches the detail JSON for a uuid from the repository and returns it as a Gson JsonObject.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.UkRepository
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetRawByUuidUseCase(
    private val repository: UkRepository,
    dispatcher: CoroutineDispatcher,
) :
    BaseUseCase<GetRawByUuidUseCaseParam, JsonObject>(dispatcher) {

    override suspend fun execute(param: GetRawByUuidUseCaseParam): Either<SuperAppFailure, JsonObject> {
        // A null detail becomes a new empty JsonObject, so callers always get Right with a
        // non-null object and must treat {} as no data.
        return Either.Right(repository.getUkDetailJson(param.uuid) ?: JsonObject())
    }

}
