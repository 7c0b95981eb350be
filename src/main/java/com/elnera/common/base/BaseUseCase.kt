/*
 * Runs execute on the given dispatcher and turns any thrown Exception into a Left holding a
 * SuperAppFailure, so callers receive an Either instead of an exception.
 */
package com.elnera.common.base

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class BaseUseCase<P, R>(private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(param: P): Either<SuperAppFailure, R> =
        try {
            withContext(dispatcher) {
                execute(param)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Either.Left(e.toSuperAppFailure())
        }

    /**
     * Subclasses return expected failures as a Left. Any other Exception thrown here is caught and
     * converted by invoke.
     */
    protected abstract suspend fun execute(param: P): Either<SuperAppFailure, R>
}
