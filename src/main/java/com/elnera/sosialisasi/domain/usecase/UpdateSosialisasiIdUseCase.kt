package com.elnera.sosialisasi.domain.usecase

import com.elnera.common.utils.SuperAppFailure
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class UpdateSosialisasiIdUseCase(
    private val repository:SosialisasiRepository,
    dispatcher : CoroutineDispatcher
):BaseUseCase<UpdateSosialisasiIdUseCaseParam, Unit?>(dispatcher){
    /**
     * Writes param.id into the sendAt field of the task keyed by taskId. Only Right(null) is
     * built here; a failing repository call is not turned into a Left.
     */
    override suspend fun execute(param: UpdateSosialisasiIdUseCaseParam): Either<SuperAppFailure, Unit?> {

        repository.updateTaskField(
            id = param.taskId,
            newValue = param.id
        )
        return Either.Right(null)
    }

}
