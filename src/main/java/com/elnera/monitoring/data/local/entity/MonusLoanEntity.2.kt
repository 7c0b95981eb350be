package com.elnera.monitoring.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.elnera.common.connection.model.LocationData
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Room keys rows by id alone, so two loans with the same id map to one row. Only the var fields
 * can change on an existing instance; the val fields need copy().
 */
@Instrumented
@Entity
data class MonusLoanEntity(
    var actualDateTime: String? = null,
    @PrimaryKey
    val id: Int,
    val plafond: Int? = null,
    val borrowerName: String? = null,
    val groupName: String? = null,
    val groupId: Long? = null,
    val sector: String? = null,
    val clientAddress: String? = null,
    val clientJobAddress: String? = null,
    val clientGeotagging: LocationData? = null,
    val clientJobGeotagging: LocationData? = null,
    val clientPhoto: String? = null,
    val clientJobPhoto: String? = null,
    var chosenLocation: LocationType? = null,
    var radius: Int? = null,
    var livePhotoReasonPoint: Int? = 0,
    var livePhotoUrl: String? = "",
    var livePhotoReason: String? = "",
    var isCheckInDone: Boolean? = null,
    var isLocationMatched: Boolean? = null,
    var raw: JsonObject? = null,
    val eligibleSVPostDisb: Boolean? = null,
    val phoneNumber: String? = null,
    val disbursementDate: String? = null,
    val isRawFilled: Boolean? = false
) {
    companion object {
        /**
         * Ids 1, 2 and 3 keep the primary keys distinct, so all three can be stored together.
         */
        fun getDummies(): List<MonusLoanEntity> =
            listOf(
                getDummy(),
                getDummy(2),
                getDummy(3)
            )

        /**
         * Every nullable field gets a non-null value (empty string, zero, false or an empty
         * JsonObject), so callers see no nulls; only id varies between calls.
         */
        fun getDummy(loanId: Int = 1): MonusLoanEntity =
            MonusLoanEntity(
                id = loanId,
                borrowerName = "",
                actualDateTime = "",
                plafond = 0,
                groupName = "",
                groupId = 0,
                sector = "",
                clientAddress = "",
                clientJobAddress = "",
                clientGeotagging = LocationData.getDummy(),
                clientJobGeotagging = LocationData.getDummy(),
                clientPhoto = "",
                clientJobPhoto = "",
                chosenLocation = LocationType.HOME,
                radius = 0,
                livePhotoReasonPoint = 0,
                livePhotoReason = "",
                livePhotoUrl = "",
                isCheckInDone = false,
                isLocationMatched = false,
                raw = JsonObject(),
                eligibleSVPostDisb = false,
                phoneNumber = "",
                disbursementDate = "2022-08-08",
                isRawFilled = false
            )
    }
}
