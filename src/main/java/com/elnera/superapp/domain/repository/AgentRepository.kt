/*
 * Declares one suspending lookup that returns the full list of Agent entities.
 */
package com.elnera.superapp.domain.repository

import com.elnera.superapp.data.local.entity.Agent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface AgentRepository {
    suspend fun getAgents(): List<Agent>
}
