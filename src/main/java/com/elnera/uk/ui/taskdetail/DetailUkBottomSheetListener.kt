/*
 * Callback a host implements so the detail sheet can request the home action.
 */
package com.elnera.uk.ui.taskdetail

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface DetailUkBottomSheetListener {
    fun onHomeAction()
}
