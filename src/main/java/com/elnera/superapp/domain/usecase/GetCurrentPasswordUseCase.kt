/*
 * Returns the repository's secure token synchronously as an Either, with no dispatcher and no
 * suspension.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspendAndParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.repository.UserRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.GeneralSecurityException

@Instrumented
class GetCurrentPasswordUseCase (
    private val repository: UserRepository
) : BaseUseCaseWithoutSuspendAndParam<String>() {
    /**
     * Declares both checked exceptions for Java callers; the repository's Either is returned
     * unchanged, and these exceptions, if thrown, are not caught here.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    override fun execute(): Either<SuperAppFailure, String> = repository.getSecureToken()
}
