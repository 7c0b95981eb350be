/*
 * Two layout directions; BottomSheetCTA defaults its orientation field to VERTICAL.
 */
package com.elnera.ui.data.enum_

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Orientation {
    HORIZONTAL,
    VERTICAL,
}
