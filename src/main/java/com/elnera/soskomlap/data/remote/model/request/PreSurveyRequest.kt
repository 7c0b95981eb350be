/*
 * Groups task and agent ids with participant entries for one pre-survey submission; the
 * companion's instance carries an empty participant list.
 */
package com.elnera.soskomlap.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PreSurveyRequest(
    val taskId: Int,
    val agentId: Int,
    val participants: List<PreSurveyParticipantRequest>
) {
    companion object {
        val dummy = PreSurveyRequest(
            taskId = 9247,
            agentId = 4660,
            participants = emptyList()
        )
    }
}
