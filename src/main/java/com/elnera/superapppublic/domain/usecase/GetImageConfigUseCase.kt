/*
 * Loads the image configuration from the misc repository and maps it to the domain model.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.ImageConfigDomain
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetImageConfigUseCase(
    private val repository: MiscRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<Void?, ImageConfigDomain?>(dispatcher) {
    override suspend fun execute(param: Void?): Either<SuperAppFailure, ImageConfigDomain?> {
        return Either.Right(
            repository.getImageConfig()?.toDomain()
        )
    }
}
