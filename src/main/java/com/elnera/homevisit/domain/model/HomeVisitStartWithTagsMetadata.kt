/*
 * Holds what is needed to start a home visit for one loan: borrower, visit window, loan figures,
 * schedule location, eligibility and task tags. Every field except loanType has a default, and
 * tags starts as null. A companion method builds a filled sample instance.
 */
package com.elnera.homevisit.domain.model

import com.elnera.common.connection.model.LocationData
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HomeVisitStartWithTagsMetadata(
    val loanId: Int? = 0,
    val borrowerName: String = "",
    val startTime: String = "",
    val endTime: String = "",
    var unPaidParCount: Int = 0,
    val outstanding: Int = 0,
    val address: String? = null,
    val scheduleLocation: LocationData? = null,
    val loanType: String,
    var plafond: Int? = 0,
    var installmentSaving: Int? = 0,
    var installmentPaidCount: Int? = 0,
    var installment: Int? = 0,
    var tenor: Int? = 0,
    var tags: List<TaskTagWithMeta>? = null,
    val isSchedulePlan: Boolean = false,
    val isNotEligible:Boolean = false,
    val inEligibleReason: String? = null,

) {
    /**
     * Copies the current tags into a new mutable list, or starts an empty one when tags is null,
     * then appends. A null tags therefore becomes a one-element list, and a list read earlier from
     * tags is left unchanged.
     */
    fun addTag(tag: TaskTagWithMeta) {
        val listData = tags?.toMutableList() ?: mutableListOf()
        listData.add(tag)
        // Reassignment is required because tags is typed as a read-only List.
        tags = listData
    }

    companion object {
        /**
         * Returns fixed sample values. loanType is empty, and tags is an empty list rather than
         * null.
         */
        fun getDummy(): HomeVisitStartWithTagsMetadata {
            return HomeVisitStartWithTagsMetadata(
                loanId = 12345,
                borrowerName = "John Doe",
                startTime = "09:00",
                endTime = "10:00",
                unPaidParCount = 2,
                outstanding = 1000000,
                address = "Jl. Test No. 123, Jakarta",
                scheduleLocation = LocationData(
                    latitude = -6.2088,
                    longitude = 106.8456
                ),
                loanType = "",
                plafond = 5000000,
                installmentSaving = 500000,
                installmentPaidCount = 3,
                installment = 250000,
                tenor = 12,
                tags = emptyList(),
                isSchedulePlan = false,
                isNotEligible = false,
                inEligibleReason = null
            )
        }
    }
}
