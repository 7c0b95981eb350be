/*
 * Row model for a step list whose diff identity is its content text.
 */
package com.elnera.borrowerGroup.presentation.topup_method.detail

import com.elnera.common.base.IdentifiableDiffCallback

data class StepItem(
    val content: String,
) : IdentifiableDiffCallback {
    override val identifier: String = content
}
