/*
 * Stores one SosialisasiPicInfo through the repository as a suspending use case whose successful
 * result carries no value.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertSosialisasiPicInfoUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<InsertSosialisasiPicInfoUseCaseParam, Any?>(dispatcher) {
    override suspend fun execute(param: InsertSosialisasiPicInfoUseCaseParam): Either<SuperAppFailure, Any?> {
        repository.insertPicInfo(param.picInfo)
        // Reached only after insertPicInfo returns; an exception it throws is not caught in this
        // method.
        return Either.Right(null)
    }
}
