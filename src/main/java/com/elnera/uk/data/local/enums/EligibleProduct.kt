/*
 * Product kinds keyed by lowercase strings, with lookup by string and checks that accept null.
 */
package com.elnera.uk.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

import java.util.Locale

@Instrumented
enum class EligibleProduct(val value: String) {
    MODAL("modal"),
    HIGH_QUALITY("high-quality"),
    MEDIUM_QUALITY("medium-quality"),
    LOW_QUALITY("low-quality"),
    NEW_BORROWER("new-borrower");

    /**
     * Prints the constant name, e.g. HIGH_QUALITY, not its value.
     */
    override fun toString(): String = super.toString().uppercase(Locale.ROOT)

    companion object {
        // Exact, case-sensitive match on value; unknown text returns null.
        fun findByValue(value: String): EligibleProduct? = entries.find { it.value == value }

        fun EligibleProduct?.isHighQuality(): Boolean = this == HIGH_QUALITY

        fun EligibleProduct?.isModal(): Boolean = this == MODAL
    }
}
