/*
 * Holds a Guava TypeToken subclass that captures the full generic type
 * List<AgentMonitoringEntity>, so its type can be handed to Gson.
 */
package com.elnera.superapp.data.local

import com.elnera.monitoringpublic.data.local.entities.AgentMonitoringEntity
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ListAgentsConverter  {
        @Instrumented
                class StoredStringToAgents: TypeToken<List<AgentMonitoringEntity>>()
}
