/*
 * Instance wrapper that passes each call straight to the DisplayHelper object, with the same
 * defaults and fallbacks, so callers can hold and replace the formatter as an ordinary object.
 */
package com.elnera.common.helper

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DisplayHelperWrapper {

    fun joinList(list: List<String>): String =
        DisplayHelper.joinWithComma(list)

    fun formatCurrencyInteger(value: Int?): String =
        DisplayHelper.formatCurrencyInteger(value)

    fun formatDateTime(startDateTime: String, pattern: String = "dd MMMM yyyy"): String =
        DisplayHelper.formatOffsetDateTime(startDateTime, pattern)

    fun formatTime(startDateTime: String): String =
        DisplayHelper.formatTime(startDateTime)

    fun formatLastSync(lastSync: String): String =
        DisplayHelper.formatLastSync(lastSync)
}
