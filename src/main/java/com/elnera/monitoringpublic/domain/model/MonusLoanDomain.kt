/*
 * Holds one loan with borrower, group, home and work addresses, geotags and photos. Its var fields
 * carry check-in state that can change after creation: chosen location, radius, live photo, match
 * results and the raw JSON.
 */
package com.elnera.monitoringpublic.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MonusLoanDomain(
    val actualDateTime: String,
    val loanId: Int,
    val plafond: Int,
    val borrowerName: String,
    val groupName: String,
    val groupId: Long,
    val sector: String,
    val clientAddress: String,
    val clientJobAddress: String,
    val clientGeotagging: LocationData,
    val clientJobGeotagging: LocationData,
    val clientPhoto: String?,
    val clientJobPhoto: String?,
    var chosenLocation: LocationType?,
    var radius: Int,
    var livePhotoReasonPoint: Int?,
    var livePhotoUrl: String?,
    var livePhotoReason: String?,
    var isCheckInDone: Boolean?,
    var isLocationMatched: Boolean?,
    var raw: JsonObject,
    val eligibleSVPostDisb: Boolean,
    val phoneNumber: String,
    val disbursementDate: String,
    val isRawFilled: Boolean,
) {
    /**
     * This empty companion gives other code a place to attach extension functions to
     * MonusLoanDomain.
     */
    companion object
}
