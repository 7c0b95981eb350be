/*
 * Holds three nullable flags and a string schedule time, all null by default, so an unset flag is
 * distinct from false.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpkValidationModel(
    val isAbsenAll: Boolean? = null,
    val isQuestionDone: Boolean? = null,
    val isJadwalDone: Boolean? = null,
    val scheduleTime: String? = null
)
