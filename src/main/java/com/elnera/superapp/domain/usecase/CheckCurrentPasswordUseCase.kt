/*
 * Compares a typed password with the secure token from the user repository. It returns true only
 * on an exact match, and false when the token is missing, cannot be read or is empty. It never
 * returns a failure.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendNew
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import java.security.MessageDigest

class CheckCurrentPasswordUseCase(
    private val repository: UserRepository,
) :
    BaseUseCaseWithoutSuspendNew<CheckCurrentPasswordUseCaseParam, Boolean>() {
    override fun execute(param: CheckCurrentPasswordUseCaseParam): Either<SuperAppFailure, Boolean> {
        val currentPassword: String = repository.getSecureToken().getOrNull() ?: return Either.Right(false)
        if (currentPassword.isEmpty()) {
            return Either.Right(false)
        }
        // MessageDigest.isEqual compares the UTF-8 bytes of both strings in time that does not
        // depend on where they first differ.
        return if (MessageDigest.isEqual(param.password.toByteArray(Charsets.UTF_8), currentPassword.toByteArray(Charsets.UTF_8))) {
            Either.Right(true)
        } else {
            Either.Right(false)
        }
    }
}
