/*
 * Serves the agent list straight from the local DAO, with no mapping, filtering or network call in
 * between.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapp.data.local.entity.Agent
import com.elnera.superapp.data.local.room.AgentDao
import com.elnera.superapp.domain.repository.AgentRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AgentRepositoryImpl(private val agentDao: AgentDao) : AgentRepository {
    override suspend fun getAgents(): List<Agent> = agentDao.getAll()
}
