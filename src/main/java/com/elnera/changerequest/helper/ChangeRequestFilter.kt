/*
 * Defines the status tabs for the change request list. Each filter pairs a label with the statuses
 * it matches, and a pending count that only the pending tab receives. Its name also serves as its
 * diff identifier.
 */
package com.elnera.changerequest.helper

import com.elnera.changerequest.helper.ChangeRequestStatus.Companion.formatName
import com.elnera.common.base.IdentifiableDiffCallback

data class ChangeRequestFilter(
    var isActive: Boolean,
    val name: String,
    val status: List<ChangeRequestStatus>,
    var countTask: Int = 0
) : IdentifiableDiffCallback {
    /**
     * Diffing keys on the name, so two filters with the same name would count as one item.
     */
    override val identifier: String = name

    companion object {
        /**
         * Returns five filters, and only "Semua" starts active. "Semua" matches every status
         * except CANCELLED. The approved tab uses the V2 list, which leaves out FAILED, so FAILED
         * gets its own tab. Labels come from formatName, for example PENDING becomes "Pending".
         * Every tab except pending keeps countTask at 0.
         */
        fun createFilters(
            countTask: Int
        ): List<ChangeRequestFilter> = listOf(
            ChangeRequestFilter(
                isActive = true,
                name = "Semua",
                status = ChangeRequestStatus.getAllStatusWithoutCancelled()
            ),
            ChangeRequestFilter(
                isActive = false,
                name = ChangeRequestStatus.PENDING.formatName(),
                status = listOf(ChangeRequestStatus.PENDING),
                countTask = countTask
            ),
            ChangeRequestFilter(
                isActive = false,
                name = ChangeRequestStatus.APPROVED.formatName(),
                status = ChangeRequestStatus.getListOfApprovedV2()
            ),
            ChangeRequestFilter(
                isActive = false,
                name = ChangeRequestStatus.REJECTED.formatName(),
                status = listOf(ChangeRequestStatus.REJECTED)
            )
        ) + listOf(
            ChangeRequestFilter(
                isActive = false,
                name = ChangeRequestStatus.FAILED.formatName(),
                status = listOf(ChangeRequestStatus.FAILED)
            )
        )
    }
}
