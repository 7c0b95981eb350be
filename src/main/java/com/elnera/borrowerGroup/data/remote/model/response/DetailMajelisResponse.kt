package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.domain.model.DetailMajelisDomain
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailMajelisResponse(
    @SerializedName("groupName")
    val groupName: String? = null,
    @SerializedName("scheduleDay")
    val scheduleDay: String? = null,
    @SerializedName("scheduleTime")
    val scheduleTime: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("moderatorName")
    val moderatorName: String? = null,
    @SerializedName("totalMitra")
    val totalMitra: Int? = null,
    @SerializedName("totalPlafond")
    val totalPlafond: Double? = null,
    @SerializedName("totalInstallment")
    val totalInstallment: Double? = null,
    @SerializedName("totalOutstanding")
    val totalOutstanding: Double? = null,
    @SerializedName("presence")
    val presence: Double? = null,
    @SerializedName("totalPar")
    val totalPar: Int? = null,
    @SerializedName("totalNPL")
    val totalNPL: Int? = null,
    @SerializedName("address")
    val address: LocationData? = null,
    @SerializedName("avgPresence")
    val avgPresence: Double? = null,
) {
    /**
     * Missing strings become "", and missing numbers and the address go through orZero and
     * orEmptyLocation. A null type falls back to "NORMAL". Otherwise the string is uppercased
     * first, so "modal" is looked up as "MODAL". Because valueOf throws IllegalArgumentException
     * when no constant matches, an unrecognised value such as "other" makes this call fail.
     */
    fun toDomain() = DetailMajelisDomain(
        groupName = groupName ?: "",
        scheduleDay = scheduleDay ?: "",
        scheduleTime = scheduleTime ?: "",
        type = MajelisProductType.valueOf(type?.uppercase() ?: "NORMAL"),
        moderatorName = moderatorName ?: "",
        totalMitra = totalMitra.orZero(),
        totalPlafond = totalPlafond.orZero(),
        totalInstallment = totalInstallment.orZero(),
        totalOutstanding = totalOutstanding.orZero(),
        presence = presence.orZero(),
        totalPar = totalPar.orZero(),
        totalNPL = totalNPL.orZero(),
        address = address.orEmptyLocation(),
        avgPresence = avgPresence.orZero(),
    )

    companion object {
        val dummy = DetailMajelisResponse(
            type = "MODAL"
        )
    }
}
