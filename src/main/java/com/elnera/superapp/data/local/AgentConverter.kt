/*
 * Holds a Guava TypeToken subclass whose type captures List<Agent>, element type included.
 */
package com.elnera.superapp.data.local

import com.elnera.superapp.data.local.entity.Agent
import com.google.common.reflect.TypeToken

class AgentConverter {
    class AgentListTypeToken : TypeToken<List<Agent>>()
}
