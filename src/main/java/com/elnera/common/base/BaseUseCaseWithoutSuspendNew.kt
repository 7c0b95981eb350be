/*
 * Base for synchronous use cases with one input: invoke passes the input straight to execute on
 * the calling thread and maps any thrown Exception into a Left via toSuperAppFailure.
 */
package com.elnera.common.base

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.security.GeneralSecurityException

@Instrumented abstract class BaseUseCaseWithoutSuspendNew<P, R> {
    operator fun invoke(input: P): Either<SuperAppFailure, R> {
        return try {
            execute(input)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Implementations may throw these checked exceptions or return a Left themselves; either way
     * the caller of invoke gets an Either.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    protected abstract fun execute(input: P): Either<SuperAppFailure, R>
}
