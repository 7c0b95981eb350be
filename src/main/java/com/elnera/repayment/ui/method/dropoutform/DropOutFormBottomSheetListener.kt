/*
 * Callback through which the bottom sheet returns its drop-out questions to the host when it
 * closes.
 */
package com.elnera.repayment.ui.method.dropoutform

import com.elnera.superapppublic.domain.model.DropOutQuestion
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DropOutFormBottomSheetListener {
    fun onDropOutFormDismissed(dropOutQuestions: List<DropOutQuestion>)
}
