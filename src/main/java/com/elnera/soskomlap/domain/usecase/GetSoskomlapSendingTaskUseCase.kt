/*
 * Fetches soskomlap records, each with its participants, for a given date string through the
 * repository, handing the dispatcher to BaseUseCase.
 */
package com.elnera.soskomlap.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.soskomlap.data.local.entities.SoskomlapWithParticipants
import com.elnera.soskomlap.domain.repository.SoskomlapRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetSoskomlapSendingTaskUseCase(
    private val repository: SoskomlapRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSoskomlapSendingTaskUseCaseParam, List<SoskomlapWithParticipants>>(
    dispatcher = dispatcher
) {

    /**
     * todayDate is passed as is, so its format must match what getSoskomlapsByDocument expects;
     * the returned list, even when empty, is always wrapped as Right.
     */
    override suspend fun execute(param: GetSoskomlapSendingTaskUseCaseParam): Either<SuperAppFailure, List<SoskomlapWithParticipants>> {
        return repository.getSoskomlapsByDocument(
            param.todayDate
        ).right()
    }
}
