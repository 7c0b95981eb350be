/*
 * Carries the survey id to submit; dummy returns a new instance with id 1.
 */
package com.elnera.uk.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SubmitUk(
	var surveyId: Int
) {
    companion object {
        val dummy: SubmitUk
            get() = SubmitUk(1)
    }
}
