/*
 * Looks up an agent's monitoring record through the repository, as a suspending use case keyed by
 * the agent id in its parameter.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("")
class GetSurpriseVisitAgentUseCase(
    private val repository: SurpriseVisitRepository,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCase<GetSurpriseVisitAgentUseCaseParam, AgentMonitoringEntity?>(dispatcher) {
    /**
     * The Int agent id is widened to Long without loss, and the result is always wrapped as Right,
     * so a null record arrives as Right(null).
     */
    override suspend fun execute(param: GetSurpriseVisitAgentUseCaseParam): Either<SuperAppFailure, AgentMonitoringEntity?> =

        repository.getMonitoring(param.agentId.toLong()).right()
}
