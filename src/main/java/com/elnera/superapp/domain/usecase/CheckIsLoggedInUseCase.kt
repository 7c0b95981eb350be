/*
 * Treats the user as logged in only when the stored access token has non-whitespace text and the
 * stored user id is greater than zero.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.UserRepositoryPublic

class CheckIsLoggedInUseCase(private val repository: UserRepositoryPublic) : BaseUseCaseWithoutSuspendAndParam<Boolean>() {
    override fun execute(): Either<SuperAppFailure, Boolean> {
        val userPreferences = repository.getUserPreferences()
        val accessToken = userPreferences.getAccessToken()
        val userId = userPreferences.getUserId()
        // For example, a token made only of spaces, or a user id of 0, gives false.
        val isLoggedIn = accessToken.isNotBlank() && userId > 0
        return Either.Right(isLoggedIn)
    }
}
