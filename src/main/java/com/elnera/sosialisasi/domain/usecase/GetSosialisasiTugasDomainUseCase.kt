/*
 * Exposes a stream of task lists from the repository's keyword search, with the upstream work
 * moved onto the injected dispatcher.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Instrumented
class GetSosialisasiTugasDomainUseCase(
    private val repository: SosialisasiRepository,
    private val dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<GetSosialisasiTugasDomainUseCaseParam, Flow<List<SosialisasiTugasDomain>>>(
        dispatcher
    ) {
    /**
     * The todayDate string is passed as the keyword to observeTasksByKeyword. The flow is always
     * wrapped in Right, because no failure path exists here.
     */
    override fun execute(param: GetSosialisasiTugasDomainUseCaseParam): Either<SuperAppFailure, Flow<List<SosialisasiTugasDomain>>> {
        return Either.Right(
            repository.observeTasksByKeyword(param.todayDate).flowOn(
                dispatcher
            )
        )
    }

}
