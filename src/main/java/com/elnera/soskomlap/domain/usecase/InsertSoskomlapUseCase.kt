/*
 * Saves the given Soskomlap through the repository and always reports success as a Right holding
 * null. execute itself catches nothing, so any error thrown by saveSoskomlap leaves the method
 * before that Right is built.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
@Instrumented
class InsertSoskomlapUseCase constructor(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertSoskomlapUseCaseParam, Any?>(dispatcher) {
    /**
     * The result carries no saved data, so callers learn only that the save call returned.
     */
    override suspend fun execute(useCaseParam: InsertSoskomlapUseCaseParam): Either<SuperAppFailure, Any?> {
        repository.saveSoskomlap(useCaseParam.soskomlap)
        return Either.Right(null)
    }
}
