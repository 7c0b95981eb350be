/*
 * Wraps a synchronous use case taking one input: invoke forwards the input to execute on the
 * calling thread and converts any thrown Exception into a Left through toSuperAppFailure.
 */
package com.elnera.common.base

import android.content.pm.PackageManager
import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented abstract class BaseUseCaseWithoutSuspend<P, R>(
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(input: P): Either<SuperAppFailure, R> {
        return try {
            execute(input)
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * NameNotFoundException is declared for Java callers; invoke catches it like any other
     * Exception and returns it as a Left.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    protected abstract fun execute(input: P): Either<SuperAppFailure, R>
}
