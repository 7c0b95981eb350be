/*
 * Result of an eligibility check: whether eligible, whether shown as modal, an optional error
 * message and prefilled survey.
 */
package com.elnera.uk.data.local.model

import com.elnera.uk.domain.model.EligiblePrefilled
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EligibleProductWithMessage(
    val isEligible: Boolean,
    val isModal: Boolean,
    val errorMessage: String?,
    val survey: EligiblePrefilled.Survey?,
)
