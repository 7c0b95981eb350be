/*
 * Runs a parameterless use case on the injected dispatcher via withContext and turns any Exception
 * thrown on the way into a Left built by toSuperAppFailure, so callers receive an Either instead
 * of an Exception.
 */
package com.elnera.common.base

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@Instrumented abstract class BaseUseCaseWithoutParam<R>(
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(): Either<SuperAppFailure, R> {
        return try {
            withContext(dispatcher) { execute() }
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }
    }

    /**
     * Subclasses put the work here; it runs inside withContext on the dispatcher, and it may
     * return its own Left or throw.
     */
    protected abstract suspend fun execute(): Either<SuperAppFailure, R>
}
