/*
 * Two product types, and toTitle maps each one to a display title through an exhaustive when.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class ProductType {
    MODAL,
    GL;

    fun toTitle(): String =
        when (this) {
            MODAL -> "Modal"
            GL -> "Group Loan"
        }
}
