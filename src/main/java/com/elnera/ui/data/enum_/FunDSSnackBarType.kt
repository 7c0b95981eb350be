package com.elnera.ui.data.enum_

import androidx.annotation.ColorRes
import com.elnera.ui.R
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * SnackBar types that define the background color, content color and default duration.
 */
@Instrumented
enum class FunDSSnackBarType(
    @ColorRes val backgroundColor: Int,
    @ColorRes val contentColor: Int = R.color.A,
    val defaultDuration: Int = 0,
) {
    /**
     * Error messages.
     */
    ERROR(
        backgroundColor = R.color.B,
        defaultDuration = 0,
    ),
}
