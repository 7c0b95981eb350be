/*
 * Callback a host implements to receive the questions when the drop-out form closes.
 */
package com.elnera.homevisit.presentation.payment.dropoutform

import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DropOutFormBottomSheetListener {
    fun onFormDismissed(dropOutQuestions : List<DropOutQuestion>)
}
