/*
 * Holds the detail of one majelis group for display: its name, schedule, product type, moderator,
 * member and money totals, presence figures and location. toScheduleDayTime joins the schedule day
 * and time into one label. The companion keeps one fixed sample instance.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailMajelisDomain(
    val groupName: String,
    val scheduleDay: String,
    val scheduleTime: String,
    val type: MajelisProductType,
    val moderatorName: String,
    val totalMitra: Int,
    val totalPlafond: Double,
    val totalInstallment: Double,
    val totalOutstanding: Double,
    val presence: Double,
    val totalPar: Int,
    val totalNPL: Int,
    val address: LocationData,
    val avgPresence: Double,
) {
    /**
     * Returns "-" when either part is empty; otherwise DisplayHelper.capitalizeWords formats the
     * day, followed by ", " and the unchanged time. A whitespace-only value is not empty, so it
     * still takes the joined form.
     */
    fun toScheduleDayTime(): String {
        return if (scheduleDay.isEmpty() || scheduleTime.isEmpty()) "-"
        else DisplayHelper.capitalizeWords(scheduleDay)+", $scheduleTime"
    }
    companion object {
        /**
         * Sample instance with fixed values; the address comes from LocationData.getDummy().
         */
        val dummy
            = DetailMajelisDomain(
                groupName = "Archie Tanner",
                scheduleDay = "rutrum",
                scheduleTime = "facilis",
                type = MajelisProductType.NORMAL,
                moderatorName = "Trenton Hyde",
                totalMitra = 4899,
                totalPlafond = 14.15,
                totalInstallment = 16.17,
                totalOutstanding = 18.19,
                presence = 20.21,
                totalPar = 3315,
                totalNPL = 3364,
                address = LocationData.getDummy(),
                avgPresence = 26.27
            )
    }
}
