/*
 * Exposes, as a flow, the repository's record with its participants for one task id. Upstream work
 * is moved onto the injected dispatcher with flowOn. The element type is nullable, so collectors
 * must handle emissions where no record is found for the id.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Deprecated("")
@Instrumented
class GetSoskomlapWithParticipantsUseCase(
    private val repository: SoskomlapRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<
        GetSoskomlapWithParticipantsUseCaseParam,
        Flow<SoskomlapWithParticipants?>>(dispatcher) {

    /**
     * Always returns Right, built without collecting the flow, so failures during collection
     * travel through the flow rather than this Either.
     */
    override fun execute(
        param: GetSoskomlapWithParticipantsUseCaseParam
    ): Either<SuperAppFailure, Flow<SoskomlapWithParticipants?>> {
        return Either.Right(
            repository
                .observeSoskomlapWithParticipants(param.taskId)
                .flowOn(dispatcher)
        )
    }
}
