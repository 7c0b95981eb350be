/*
 * Lists four selection states: unchecked, checked, not eligible and none.
 */
package com.elnera.common.ui.adapter

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class SelectionStatus {
    UNCHECK,
    CHECK,
    NOT_ELIGIBLE,
    NONE
}
