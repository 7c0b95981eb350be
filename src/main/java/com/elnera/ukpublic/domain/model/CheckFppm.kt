/*
 * Survey eligibility and signing flags, with a link.
 */
package com.elnera.ukpublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CheckFppm(
    val id: Int,
    val surveyId: Int,
    val isEligible: Boolean,
    val isSigned: Boolean,
    val url: String
) {
    companion object{
        /**
         * A getter, so each access builds a new all-empty placeholder.
         */
        val dummy: CheckFppm get() = CheckFppm(0, 0, false, false, "")
    }
}
