/*
 * Exposes the repository's stream for one task, looked up by its integer task id, with the
 * upstream work moved onto the injected dispatcher.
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
class GetSosialisasiTugasDomainByTaskIdUseCase(
    private val repository: SosialisasiRepository,
    private val dispatcher: CoroutineDispatcher
) :
    BaseUseCaseWithoutSuspend<GetSosialisasiTugasDomainByTaskIdUseCaseParam, Flow<SosialisasiTugasDomain>>(
        dispatcher
    ) {
    /**
     * The result is always Right, because nothing here is caught. flowOn changes only the context
     * of the upstream repository flow. The collector's own context stays as it is.
     */
    override fun execute(param: GetSosialisasiTugasDomainByTaskIdUseCaseParam): Either<SuperAppFailure, Flow<SosialisasiTugasDomain>> {
        return Either.Right(
            repository.observeTaskById(param.taskId).flowOn(
                dispatcher
            )
        )
    }

}
