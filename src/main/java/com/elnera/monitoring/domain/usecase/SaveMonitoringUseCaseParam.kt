/*
 * Pairs a loan with a JSON answer object as one use-case input.
 */
package com.elnera.monitoring.domain.usecase

import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import org.json.JSONObject

data class SaveMonitoringUseCaseParam(
    val loan: MonusLoanDomain,
    val answer: JSONObject
)
