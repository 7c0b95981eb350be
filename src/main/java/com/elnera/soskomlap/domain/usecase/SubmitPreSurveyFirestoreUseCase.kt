/*
 * Passes a pre-survey request straight to SoskomlapRepository.submitPreSurvey and returns that
 * flow unchanged; no checks or mapping happen here.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.remote.model.request.PreSurveyRequest
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SubmitPreSurveyFirestoreUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<PreSurveyRequest, Void?>(dispatcher) {
    /**
     * Emissions and errors come only from the repository flow.
     */
    override fun execute(param: PreSurveyRequest): Flow<Either<SuperAppFailure, Void?>> {
        return repository.submitPreSurvey(param)
    }
}
