/*
 * Passes the socialization id and pic number from UpdateSocializationIdUseCaseParam straight to
 * updatePicNumber. It uses SosialisasiRepository rather than the V2 repository that the other use
 * cases here use.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSocializationIdUseCase(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<UpdateSocializationIdUseCaseParam, Nothing?>(dispatcher) {

    override suspend fun execute(param: UpdateSocializationIdUseCaseParam): Either<SuperAppFailure, Nothing?> {

        repository.updatePicNumber(
            param.socializationId,
            param.picNumber
        )
        // No result value is returned, and exceptions from updatePicNumber propagate out of
        // execute.
        return Either.Right(null)
    }

}
