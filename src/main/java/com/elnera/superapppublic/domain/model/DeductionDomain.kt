/*
 * Models one deduction by type and amount, with an optional name.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.superapppublic.domain.enums.DeductionType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeductionDomain(
    val type: DeductionType,
    val amount: Double,
    val name: String? = null
) : IdentifiableDiffCallback {
    /**
     * Name wins when set; unnamed deductions of one type share an identifier.
     */
    override val identifier get() = name ?: type
}
