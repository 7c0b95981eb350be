/*
 * Follows the same pattern without a parameter: execute's flow runs on the dispatcher, and a
 * thrown exception is logged under its own tag and emitted as a single Left.
 */
package com.elnera.common.base

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

abstract class BaseUseCaseFlowWithoutParam<R>(private val dispatcher: CoroutineDispatcher) {

    operator fun invoke(): Flow<Either<SuperAppFailure, R>> {
        return execute()
            .catch { ex ->
                Timber.tag("ErrorBaseUseCase").e(ex)
                // After this Left is emitted the flow completes, so any values execute would have
                // produced after the failure are not delivered.
                emit(Either.Left(ex.toSuperAppFailure()))
            }.flowOn(context = dispatcher)
    }


    protected abstract fun execute(): Flow<Either<SuperAppFailure, R>>
}
