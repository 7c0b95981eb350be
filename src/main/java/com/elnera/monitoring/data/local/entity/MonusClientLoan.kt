/*
 * Holds three nullable values, all null by default; as a plain class, two instances compare by
 * identity rather than by field.
 */
package com.elnera.monitoring.data.local.entity

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MonusClientLoan(
    val totalOtherInstitution: Int? = null,
    val otherInstitutionInstallment: Int? = null,
    val interestContinueLoan: Boolean? = null,
)
