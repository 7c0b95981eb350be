/*
 * Passes the user id, refresh token and id token to the repository's user-existence check. Null
 * fields are replaced with empty strings. The method does not use the value checkUserExists
 * returns and always returns Right(null).
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveTokenKeycloakUseCase(
    private val repository: UserRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveTokenKeyclokUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: SaveTokenKeyclokUseCaseParam): Either<SuperAppFailure, Unit?> =
        saveToken(param)

    private suspend fun saveToken(param: SaveTokenKeyclokUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.checkUserExists(
            param.userId.orEmpty(),
            param.refreshToken.orEmpty(),
            param.idToken.orEmpty()
        )
        return Either.Right(null)
    }
}
