/*
 * One dropdown row. An empty description or an icon of 0 makes the adapter hide that part, and
 * identifier comes from name.
 */
package com.elnera.homevisit.presentation.payment.adapter

import com.elnera.common.base.IdentifiableDiffCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DropdownItem(
    val name: String,
    val key: String = "",
    val description: String = "",
    val icon: Int = 0
) : IdentifiableDiffCallback {

    override val identifier = name
}
