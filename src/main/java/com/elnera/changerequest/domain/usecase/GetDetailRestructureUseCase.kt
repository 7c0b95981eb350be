/*
 * Loads the restructure detail for one change request. It passes the Int id straight to the
 * repository and returns its Either unchanged, while the dispatcher is handed to BaseUseCase.
 */
package com.elnera.changerequest.domain.usecase

import arrow.core.Either
import com.elnera.changerequest.domain.model.DetailRestructure
import com.elnera.changerequest.domain.repository.ChangeRequestRepository
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetDetailRestructureUseCase(
    private val repository: ChangeRequestRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<Int, DetailRestructure>(dispatcher) {
    override suspend fun execute(param: Int): Either<SuperAppFailure, DetailRestructure> {
        return repository.getDetailRestructure(param)
    }
}
