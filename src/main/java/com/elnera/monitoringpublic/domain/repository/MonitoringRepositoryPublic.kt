/*
 * Declares agent-scoped monitoring access: one-shot suspend reads and writes, plus a Flow of loan
 * lists for an agent.
 */
package com.elnera.monitoringpublic.domain.repository

import com.elnera.monitoringpublic.domain.model.AgentMonitoringDomain
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MonitoringRepositoryPublic {
    suspend fun getAgentMonitoring(agentId: Long): AgentMonitoringDomain?
    suspend fun setReminderEnabled(enabled: Boolean, agentId: Int)
    /**
     * agentId is a Long here and in getAgentMonitoring, but setReminderEnabled takes an Int.
     */
    fun observeMonusLoans(agentId: Long): Flow<List<MonusLoanDomain>>
}
