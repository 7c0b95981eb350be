package com.elnera.monitoring.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toLongOrZero
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The table is keyed by id, which defaults to 0. The var fields (actualDateTime, chosenLocation,
 * radius, the three live-photo fields, isCheckInDone, isLocationMatched and raw) can be changed on
 * an existing instance, while the val fields are fixed. Without arguments, livePhotoReasonPoint is
 * 0, livePhotoUrl and livePhotoReason are empty strings, isRawFilled is false and every other
 * field is null. Room can store the LocationData, LocationType and JsonObject columns only through
 * type converters.
 */
@Instrumented
@Entity
data class MonusLoanEntity(
    var actualDateTime: String? = null,
    @PrimaryKey
    val id: Int = 0,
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
    /**
     * Builds placeholder rows in which every field is filled, so no mapping default is triggered.
     */
    companion object {
        /**
         * Returns three entities in order, with ids 1, 2 and 3; apart from id they are equal,
         * since each one comes from getDummy.
         */
        fun getDummies(): List<MonusLoanEntity> =
            listOf(
                getDummy(),
                getDummy(2),
                getDummy(3)
            )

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

// ---------------------------------------------------------
// Extension functions for data mapping
// ---------------------------------------------------------

fun MonusLoanEntity.toDomain() = MonusLoanDomain(
    actualDateTime = actualDateTime.orEmpty(),
    loanId = id.toIntOrZero(),
    plafond = plafond.toIntOrZero(),
    borrowerName = borrowerName.orEmpty(),
    groupName = groupName.orEmpty(),
    groupId = groupId.toLongOrZero(),
    sector = sector.orEmpty(),
    clientAddress = clientAddress.orEmpty(),
    clientJobAddress = clientJobAddress.orEmpty(),
    clientGeotagging = clientGeotagging ?: LocationData(0.0,0.0),
    clientJobGeotagging = clientJobGeotagging ?: LocationData(0.0, 0.0),
    clientPhoto = clientPhoto,
    clientJobPhoto = clientJobPhoto,
    chosenLocation = chosenLocation,
    radius = radius ?: 500,
    livePhotoReasonPoint = livePhotoReasonPoint,
    livePhotoUrl = livePhotoUrl,
    livePhotoReason = livePhotoReason,
    isCheckInDone = isCheckInDone.toBooleanOrFalse(),
    isLocationMatched = isLocationMatched,
    raw = raw ?: JsonObject(),
    eligibleSVPostDisb = eligibleSVPostDisb.toBooleanOrFalse(),
    phoneNumber = phoneNumber.orEmpty(),
    disbursementDate = disbursementDate.orEmpty(),
    isRawFilled = isRawFilled.toBooleanOrFalse()
)

/**
 * Maps each item in list order, one entity per item, so an empty list gives an empty list. Unlike
 * toEntity, it sets the loan's sector in raw.
 */
fun List<MonusLoanDomain>.toEntities(): List<MonusLoanEntity> =
    map { domain ->
        MonusLoanEntity(
            actualDateTime = domain.actualDateTime,
            id = domain.loanId,
            plafond = domain.plafond,
            borrowerName = domain.borrowerName,
            groupName = domain.groupName,
            groupId = domain.groupId,
            sector = domain.sector,
            clientAddress = domain.clientAddress,
            clientJobAddress = domain.clientJobAddress,
            clientGeotagging = domain.clientGeotagging,
            clientJobGeotagging = domain.clientJobGeotagging,
            clientPhoto = domain.clientPhoto,
            clientJobPhoto = domain.clientJobPhoto,
            chosenLocation = domain.chosenLocation,
            radius = domain.radius,
            livePhotoReasonPoint = domain.livePhotoReasonPoint,
            livePhotoUrl = domain.livePhotoUrl,
            livePhotoReason = domain.livePhotoReason,
            isCheckInDone = domain.isCheckInDone,
            isLocationMatched = domain.isLocationMatched,
            raw = domain.raw.deepCopy().apply {
                // domain.raw's keys are kept and sector is set on a copy. For example, sector
                // "Trade" with an empty raw gives {"sector":"Trade"}.
                addProperty("sector", domain.sector)
            },
            eligibleSVPostDisb = domain.eligibleSVPostDisb,
            phoneNumber = domain.phoneNumber,
            disbursementDate = domain.disbursementDate,
            isRawFilled = domain.isRawFilled
        )
    }

/**
 * Copies each domain field into the matching entity field for a single loan. Unlike toEntities, it
 * passes raw on as given, without calling deepCopy or adding a sector key. As a result, raw holds
 * only the keys the domain object's raw already had.
 */
fun MonusLoanDomain.toEntity(): MonusLoanEntity =
    MonusLoanEntity(
        actualDateTime = actualDateTime,
        id = loanId,
        plafond = plafond,
        borrowerName = borrowerName,
        groupName = groupName,
        groupId = groupId,
        sector = sector,
        clientAddress = clientAddress,
        clientJobAddress = clientJobAddress,
        clientGeotagging = clientGeotagging,
        clientJobGeotagging = clientJobGeotagging,
        clientPhoto = clientPhoto,
        clientJobPhoto = clientJobPhoto,
        chosenLocation = chosenLocation,
        radius = radius,
        livePhotoReasonPoint = livePhotoReasonPoint,
        livePhotoUrl = livePhotoUrl,
        livePhotoReason = livePhotoReason,
        isCheckInDone = isCheckInDone,
        isLocationMatched = isLocationMatched,
        raw = raw,
        eligibleSVPostDisb = eligibleSVPostDisb,
        phoneNumber = phoneNumber,
        disbursementDate = disbursementDate,
        isRawFilled = isRawFilled
    )
