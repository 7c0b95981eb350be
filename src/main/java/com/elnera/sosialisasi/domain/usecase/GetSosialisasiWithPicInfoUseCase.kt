/*
 * Exposes the repository's observable Sosialisasi record with its pic info for one integer task
 * id, wrapped in Either.Right without collecting it.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.entities.SosialisasiWithPicInfo
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Instrumented
class GetSosialisasiWithPicInfoUseCase(
    private val repository: SosialisasiRepository,
    private val dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<GetSosialisasiWithPicInfoUseCaseParam, Flow<SosialisasiWithPicInfo?>>(
        dispatcher
    ) {
    /**
     * Always returns Right, because failures can only surface when the flow is collected; flowOn
     * moves the upstream repository work onto the injected dispatcher.
     */
    override fun execute(param: GetSosialisasiWithPicInfoUseCaseParam): Either<SuperAppFailure, Flow<SosialisasiWithPicInfo?>> {
        return Either.Right(
            repository.observeSosialisasiWithPicInfo(param.taskId).flowOn(dispatcher)
        )
    }
}
