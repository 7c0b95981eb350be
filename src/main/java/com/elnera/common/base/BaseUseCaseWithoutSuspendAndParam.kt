/*
 * Base for synchronous, parameterless use cases: invoke calls execute directly on the calling
 * thread and converts any thrown Exception into a Left through toSuperAppFailure.
 */
package com.elnera.common.base

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.GeneralSecurityException

@Instrumented abstract class BaseUseCaseWithoutSuspendAndParam<R> {
    operator fun invoke(): Either<SuperAppFailure, R> {
        return try {
            execute()
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * IOException and GeneralSecurityException are declared for Java callers; both extend
     * Exception, so invoke returns them as a Left.
     */
    @Throws(
        IOException::class,
        GeneralSecurityException::class,
    )
    protected abstract fun execute(): Either<SuperAppFailure, R>
}
