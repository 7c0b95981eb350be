/*
 * Enumerates the loan type restriction choices, with ALL alongside the two specific kinds.
 */
package com.elnera.ukpublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class LoanTypeRestriction {
    ALL,
    NORMAL,
    MODAL_LOAN
}
