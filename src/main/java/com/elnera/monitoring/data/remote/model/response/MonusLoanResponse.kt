/*
 * Describes one loan as it arrives in a sync reply, before the loan mapper turns it into a domain
 * loan.
 */
package com.elnera.monitoring.data.remote.model.response

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is nullable and defaults to null, so a missing JSON key leaves that field null, and
 * the mapper supplies the fallback values.
 */
@Instrumented
data class MonusLoanResponse(
    val id: Int? = null,
    val plafond: Int? = null,
    val borrowerName: String? = null,
    val groupName: String? = null,
    val groupId: Long? = null,
    val sector: String? = null,
    val clientAddress: String? = null,
    val clientJobAddress: String? = null,
    val clientGeotagging: LocationData? = null,
    val clientJobGeotagging: LocationData? = null,
    val photoClient: String? = null,
    val photoClientHouse: String? = null,
    val eligibleSVPostDisb: Boolean? = null,
    val phoneNumber: String? = null,
    val disbursementDate: String? = null
)
