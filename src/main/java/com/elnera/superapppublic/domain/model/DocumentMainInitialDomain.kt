/*
 * Holds a loan id, name, address, scheduled location and three photo strings; every field defaults
 * to null, so any may be absent.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DocumentMainInitialDomain(
    val loanId: Int? = null,
    val name: String? = null,
    val address: String? = null,
    val scheduledLocation: LocationData? = null,
    val photoKTP: String? = null,
    val photoKTPPJ: String? = null,
    val photoKK: String? = null,
)
