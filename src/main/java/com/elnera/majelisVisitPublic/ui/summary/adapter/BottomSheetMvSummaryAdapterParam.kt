/*
 * Holds one summary row's photo, name and amount, each of which may be null.
 */
package com.elnera.majelisVisitPublic.ui.summary.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BottomSheetMvSummaryAdapterParam (
    val photo: String?,
    val name: String?,
    val amount: Double?

) : IdentifiableDiffCallback {
    /**
     * Returns the row itself, so equality across all three fields decides identity.
     */
    override val identifier: Any get() {
        return this
    }
}
