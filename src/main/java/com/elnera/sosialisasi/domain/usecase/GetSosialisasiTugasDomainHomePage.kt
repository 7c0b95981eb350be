/*
 * Fetches a list of tasks once, through a suspend call, by passing the given date string to the
 * repository's field query.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.local.domain.SosialisasiTugasDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSosialisasiTugasDomainHomePage(
    private val repository: SosialisasiRepository,
    dispatcher: CoroutineDispatcher
) :
    BaseUseCase<GetSosialisasiTugasDomainHomePageParam, List<SosialisasiTugasDomain>>(dispatcher) {
    /**
     * The list is wrapped in Right as returned. Any exception from getTasksByField is not caught
     * in this method.
     */
    override suspend fun execute(param: GetSosialisasiTugasDomainHomePageParam): Either<SuperAppFailure, List<SosialisasiTugasDomain>> =
        Either.Right(repository.getTasksByField(param.todayDate))
}
