/*
 * Bundles a home-visit task id with nullable presence flags, a relative's presence text and three
 * validation strings as one immutable value.
 */
package com.elnera.homevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdatePresenceHomeVisitUseCaseParam(
    val taskId: Int,
    val isPresence: Boolean?,
    val isPresenceRelative: Boolean?,
    val presenceRelative: String?,
    val validationAddress: String?,
    val validationBussiness: String?,
    val validationAbilityPay: String?
)
