/*
 * Wraps a single repository insert of a Sosialisasi as a use case, handing the dispatcher to
 * BaseUseCase and reporting a Long result.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertSosialisasiUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher
): BaseUseCase<InsertSosialisasiUseCaseParam, Long>(dispatcher) {
    override suspend fun execute(param: InsertSosialisasiUseCaseParam): Either<SuperAppFailure, Long> {
        // The Long from addSosialisasi is wrapped in Right as is, so this method never builds a
        // Left failure itself.
        return Either.Right(repository.addSosialisasi(param.sosialisasi))
    }
}
