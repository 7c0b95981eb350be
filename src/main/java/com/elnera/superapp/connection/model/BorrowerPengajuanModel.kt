/*
 * Carries a borrower's name, address and pengajuan, each nullable yet defaulting to empty or zero.
 */
package com.elnera.superapp.connection.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BorrowerPengajuanModel(
    val name: String? = "",
    val address: String? = "",
    val pengajuan: Int? = 0
)
