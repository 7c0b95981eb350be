/*
 * Holds the loan and schedule details for starting a home visit. Every field except loanType has a
 * default, and several are mutable. toTagsWithMetadata copies all fields into
 * HomeVisitStartWithTagsMetadata and wraps each TaskTag in a TaskTagWithMeta, while the companion
 * builds a fully populated instance.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitStart(
    val loanId: Int? = 0,
    val borrowerName: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val unPaidParCount: Int = 0,
    val outstanding: Int = 0,
    val address: String? = null,
    val scheduleLocation: LocationData? = null,
    val loanType: String,
    var plafond: Int? = 0,
    var installmentSaving: Int? = 0,
    var installmentPaidCount: Int? = 0,
    var installment: Int? = 0,
    var tenor: Int? = 0,
    var tags: List<TaskTag>? = null
) {

    /**
     * Arguments are passed by position, so their order must match the
     * HomeVisitStartWithTagsMetadata constructor. A null tags list stays null, and an empty list
     * maps to an empty list.
     */
    fun toTagsWithMetadata(): HomeVisitStartWithTagsMetadata {
        return HomeVisitStartWithTagsMetadata(
            loanId,
            borrowerName,
            startTime,
            endTime,
            unPaidParCount,
            outstanding,
            address,
            scheduleLocation,
            loanType,
            plafond,
            installmentSaving,
            installmentPaidCount,
            installment,
            tenor,
            tags?.map { TaskTagWithMeta(it) }
        )
    }

    companion object {
        /**
         * Each call returns a new instance with every field set, loanType empty and tags an empty
         * list rather than null.
         */
        fun getDummy(): HomeVisitStart {
            return HomeVisitStart(
                loanId = 12345,
                borrowerName = "John Doe",
                startTime = "09:00",
                endTime = "10:00",
                unPaidParCount = 2,
                outstanding = 1000000,
                address = "Jl. Test No. 123, Jakarta",
                scheduleLocation = LocationData(-6.2088, 106.8456),
                loanType = "",
                plafond = 5000000,
                installmentSaving = 500000,
                installmentPaidCount = 3,
                installment = 250000,
                tenor = 12,
                tags = emptyList()
            )
        }
    }
}
