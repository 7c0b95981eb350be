/*
 * Sends a Soskomlap request to SoskomlapRepository.createSoskomlap and returns the resulting flow
 * as is, without checks or mapping.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.remote.model.request.SoskomlapRequest
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class SubmitSoskomlapFirestoreUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<SoskomlapRequest, Void?>(dispatcher) {
    /**
     * Success is typed Void?, so a Right carries no usable value.
     */
    override fun execute(param: SoskomlapRequest): Flow<Either<SuperAppFailure, Void?>> =
        repository.createSoskomlap(param)

}
