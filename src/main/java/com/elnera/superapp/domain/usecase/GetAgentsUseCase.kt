/*
 * Loads all agents and the current user, and renames the agent whose id matches the user to
 * "Saya". Users with the BP role then get only that agent, and everyone else gets the whole list,
 * always as a success.
 */
package com.elnera.superapp.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.data.local.entity.Agent
import com.elnera.superapp.domain.repository.AgentRepository
import com.elnera.superapp.domain.repository.UserRepository
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.roleType
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetAgentsUseCase(
    private val agentRepository: AgentRepository,
    private val userRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<List<Agent>>(dispatcher){
    override suspend fun execute(): Either<SuperAppFailure, List<Agent>> {
        // A failed lookup gives null here, and a null user reaches the unfiltered branch below.
        val currentUser = userRepository.getCurrentUser().getOrNull() as User?
        val allAgents = agentRepository.getAgents()
        var myName = ""
        allAgents.forEach {
            if (it.id == currentUser?.id) {
                it.fullname = "Saya"
                myName = it.fullname ?: ""
            }
        }

        // If no agent matched, myName stays empty, so a BP user usually gets an empty list; find
        // keeps only the first match, so at most one agent is returned.
        val filteredAgents = if (currentUser?.roleType is UserRoleType.BP) {
            allAgents.find { it.fullname == myName }?.let(::listOf)
                .orEmpty()
        } else {
            allAgents
        }


        return filteredAgents.right()
    }
}
