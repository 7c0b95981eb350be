/*
 * Kinds of form, as three plain constants without extra data.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FormType {
    NORMAL,
    APLUS,
    MONUS
}
