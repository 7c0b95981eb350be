/*
 * Holds an optional agent id and full name, with sample instances kept in the companion.
 */
package com.elnera.superapp.connection.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AgentDetail(
    val id: Int? = null,
    val fullName: String? = null
) {
    companion object {
        val dummy = AgentDetail()
        /**
         * Ids 1 to 3, with fullName left null.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
