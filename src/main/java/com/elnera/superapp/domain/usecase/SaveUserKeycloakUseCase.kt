/*
 * Hands the given user model to the repository's saveUser. The method does not use the value
 * saveUser returns and always returns Right(null), so it reports success whatever the save
 * produced.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineDispatcher

class SaveUserKeycloakUseCase(
    private val repository: UserRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveUserKeycloakUseCaseParam, Unit?>(dispatcher) {

    override suspend fun execute(param: SaveUserKeycloakUseCaseParam): Either<SuperAppFailure, Unit?> =
        saveUser(param)

    private suspend fun saveUser(param: SaveUserKeycloakUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.saveUser(param.userDomain)
        return Either.Right(null)
    }
}
