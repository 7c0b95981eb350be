/*
 * Fields of a bank account validation request; every field is nullable and defaults to null, so
 * callers can set any subset.
 */
package com.elnera.uk.data.remote.model.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BankValidationRequest(
        val nik: String? = null,
        val bankCode: String? = null,
        val bankAccount: String? = null,
        val cycle: Int? = null,
        val fullname: String? = null,
        val plafond: Int? = null
)
