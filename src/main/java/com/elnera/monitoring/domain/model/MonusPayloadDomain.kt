/*
 * Carries one loan's monitoring payload: check-in status, selfie, borrower and group names, and
 * plafond, next to the raw JSONObject.
 */
package com.elnera.monitoring.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
data class MonusPayloadDomain(
    val isCheckInDone: Boolean,
    val photoClientSelfie: String,
    val raw: JSONObject,
    val plafond: Int,
    val borrowerName: String,
    val loanId: Int,
    val groupName: String
)
