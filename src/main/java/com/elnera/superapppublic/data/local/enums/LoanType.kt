/*
 * Loan types, each holding a raw string in value that can differ from the constant name.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
enum class LoanType(val value: String) {
    AVARA("AVARA"),
    NORMAL("NORMAL"),
    CONSUMPTIVE("CONSUMPTIVE"),
    NORMAL_ASTAR("NORMAL-ASTAR"),
    NORMAL_RESTRUCTURE("NORMAL-RESTRUCTURE"),
    NORMAL_RESIDUAL("NORMAL-RESIDUAL"),
    GRADUATION("GRADUATION"),
    NORMAL_JAM("NORMAL-JAM"),
    MODAL("MODAL_LOAN");

    /**
     * Returns the constant name, not value: NORMAL_ASTAR gives "NORMAL_ASTAR", not "NORMAL-ASTAR",
     * and MODAL gives "MODAL", not "MODAL_LOAN".
     */
    override fun toString(): String = super.toString().uppercase(Locale.ROOT)
}
