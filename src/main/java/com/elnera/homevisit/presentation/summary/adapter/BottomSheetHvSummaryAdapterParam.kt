/*
 * Holds one row's photo, name and amount. The identifier is the instance itself, so diffing
 * matches rows by data-class equality of all three fields.
 */
package com.elnera.homevisit.presentation.summary.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BottomSheetHvSummaryAdapterParam(
    val photo: String?,
    val name: String?,
    val amount: Double?
) : IdentifiableDiffCallback {
    override val identifier: Any get() = this
}
