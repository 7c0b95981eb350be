/*
 * Immutable result holding a task's branch name, formatted date-time text and remaining plafond
 * total.
 */
package com.elnera.tarikdana.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailWithdrawalDomainModel(
    val taskId : Int,
    val branchName : String,
    val dateTime : String,
    val plafond : Int
)
