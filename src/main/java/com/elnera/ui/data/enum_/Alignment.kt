/*
 * Horizontal alignment choices with three constants: left, center and right.
 */
package com.elnera.ui.data.enum_

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class Alignment {
    LEFT,
    CENTER,
    RIGHT,
}
