/*
 * Three fee deduction kinds, plus NONE for no deduction.
 */
package com.elnera.superapppublic.domain.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class DeductionType {
    EID_FEE,
    PLATFORM_FEE,
    ADMIN_FEE,
    NONE
}
