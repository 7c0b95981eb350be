/*
 * Carries the Int agent id that the agent use case widens to Long.
 */
package com.elnera.surprisevisit.domain.usecase

@Deprecated("")
data class GetSurpriseVisitAgentUseCaseParam(
    val agentId: Int,
)
