/*
 * Three customer product kinds, with NONE as an explicit no-type value.
 */
package com.elnera.superapppublic.domain.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class CustomerProductType {
    MODAL, NORMAL, NONE
}
