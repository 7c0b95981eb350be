/*
 * Holds a disbursement participant's identifiers, name, disburse eligibility and moderator flag as
 * an immutable data class.
 */
package com.elnera.disbursement.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is nullable and has a default; fullName starts as an empty string and isModerator as
 * false.
 */
@Instrumented
data class DisbursementDetailInitialWithoutLoan constructor(
    // Customer identification
    val participantId: Int? = null,
    val taskId: Int? = null,

    // Group borrower
    val fullName: String? = "",
    val isEligibleDisburse: Boolean? = null,

    // id borrower dan loan
    val borrowerId: Int? = null,
    val loanId: Int? = null,

    val isModerator: Boolean? = false
)
