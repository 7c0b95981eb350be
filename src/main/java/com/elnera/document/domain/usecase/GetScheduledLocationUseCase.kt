package com.elnera.document.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.document.domain.repository.DocumentRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetScheduledLocationUseCase(private val repository: DocumentRepository,
                                  dispatcher: CoroutineDispatcher) :
    BaseUseCase<GetScheduledLocationUseCaseParam, LocationData>(dispatcher) {

    /**
     * Always wraps the repository result in Right (no stored location gives the zero location); this class never builds a Left, so any error
     * thrown by getLocation is not turned into a failure here.
     */
    override suspend fun execute(param: GetScheduledLocationUseCaseParam): Either<SuperAppFailure, LocationData> {
        return Either.Right(repository.getLocation(param.taskId) ?: LocationData.getDummy())
    }
}
