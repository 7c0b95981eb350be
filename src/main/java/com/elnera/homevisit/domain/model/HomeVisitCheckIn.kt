/*
 * Holds the check-in state of a home visit: the scheduled and actual locations with a match flag
 * and radius, any check-in problem, a house photo URL, presence answers and validation answers.
 * Only address must be supplied, since every other field has a default.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitCheckIn(
    val taskId : Int? = null,
    val scheduleLocation: LocationData? = null,
    val actualLocation: LocationData? = null,
    val address: String,

    val isLocationMatched: Boolean? = null,
    val radius: Int = 500,

    val checkInProblem: String? = null,
    val checkInProblemId: Int = -1,
    val photoClientHouseUrl: String? = null,

    val isPresence: Boolean? = null,
    val isPresenceBorrowerRelative: Boolean? = null,
    val presenceBorrowerRelative: String? = null,
    val validationStage: String? = null,
    val validationAddress: String? = null,
    val validationBussiness: String? = null,
    val validationAbilityPay: String? = null,
){
    companion object {
        /**
         * Placeholder with taskId 1, an empty address, and radius and checkInProblemId of 0. All
         * other fields keep their null defaults.
         */
        val dummy = HomeVisitCheckIn(
            taskId = 1,
            address = "",
            radius = 0,
            checkInProblemId = 0,
        )
    }
}
