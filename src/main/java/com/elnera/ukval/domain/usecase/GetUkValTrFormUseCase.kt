/*
 * Ignores its Unit parameter, does no other work, and always succeeds with an empty string.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUkValTrFormUseCase (dispatcher: CoroutineDispatcher) : BaseUseCase<Unit, String>(dispatcher) {
    override suspend fun execute(param: Unit): Either<SuperAppFailure, String> {
        return "".right()
    }
}
