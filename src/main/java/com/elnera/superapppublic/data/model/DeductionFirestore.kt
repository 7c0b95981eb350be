/*
 * Holds one deduction as a type and an amount, both nullable so either may be absent from the
 * source data.
 */
package com.elnera.superapppublic.data.model

import com.elnera.superapppublic.domain.enums.DeductionType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DeductionFirestore(
    val type: DeductionType? = null,
    val amount: Double? = null
)
