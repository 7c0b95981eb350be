/*
 * Passes a task id with a pic name and phone to the repository's updateTaskNote and then reports
 * success. No merging happens here, and it returns Right(null) without checking the outcome of the
 * call.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSosialisasiPicInfoUseCase(
    private val repository:SosialisasiRepository,
    dispatcher : CoroutineDispatcher
):BaseUseCase<UpdateSosialisasiPicInfoUseCaseParam, Unit?>(dispatcher){
    override suspend fun execute(param: UpdateSosialisasiPicInfoUseCaseParam): Either<SuperAppFailure, Unit?> {
        repository.updateTaskNote(param.id, param.picName, param.picPhone)
        return Either.Right(null)
    }

}
