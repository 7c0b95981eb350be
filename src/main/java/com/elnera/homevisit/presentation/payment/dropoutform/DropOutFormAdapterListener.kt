/*
 * Callback receiving each answer edit as a copy of the question with the new answer.
 */
package com.elnera.homevisit.presentation.payment.dropoutform

import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DropOutFormAdapterListener {
    fun onAnswerChanged(item: DropOutQuestion)
}
