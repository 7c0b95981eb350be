/*
 * Fetches the currently logged-in user from the user repository and returns the repository's
 * result as it is, passing the dispatcher to the base use case.
 */
package com.elnera.superapppublic.domain.usecase

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic
import kotlinx.coroutines.CoroutineDispatcher

class GetCurrentUserLoginUseCase(
    private val repository: UserRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutParam<User>(dispatcher) {
    override suspend fun execute() = repository.getCurrentUser()
}
