/*
 * Holds one task's details as read-only values: start and end date-time strings, name, plafond,
 * participant count, group name, home and business locations, assignee id and NIK.
 */
package com.elnera.ukval.domain.model

import com.elnera.common.connection.model.LocationData

data class DetailUkVal(
    val taskId: Int,
    val startDateTime: String,
    val endDateTime: String,
    val name: String,
    val plafond: Int,
    val participantsCount: Int,
    val groupName: String,
    val homeLocation: LocationData,
    val businessLocation: LocationData,
    val assigneeId: Int,
    val nik: String,
) {
    companion object {
        /**
         * Fixed sample instance whose two locations both come from LocationData.getDummy.
         */
        val dummy =
            DetailUkVal(
                3604,
                "dico",
                "sententiae",
                "Dario Velloso",
                7960,
                2562,
                "Mira Tollenson",
                LocationData.getDummy(),
                LocationData.getDummy(),
                2932,
                "commune",
            )
    }
}
