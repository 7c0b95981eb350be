/*
 * Lists the change request statuses and groups them for approval checks and filtering.
 */
package com.elnera.changerequest.helper

import java.util.Locale

enum class ChangeRequestStatus {
    PENDING,
    REJECTED,
    APPROVED,
    FAILED,
    COMPLETED,
    IN_PROGRESS,
    CANCELLED;

    /**
     * FAILED counts as approved here but not in isApprovedV2.
     */
    fun isApproved(): Boolean = this in listOfApproved

    fun isApprovedV2(): Boolean = this in listOfApprovedV2

    fun isFailed(): Boolean = this == FAILED

    fun isPending(): Boolean = this == PENDING

    fun isRejected(): Boolean = this == REJECTED

    companion object {
        private val listOfApproved = listOf(APPROVED, FAILED, COMPLETED, IN_PROGRESS)
        private val listOfApprovedV2 = listOf(APPROVED, COMPLETED, IN_PROGRESS)
        /**
         * This keeps the declaration order, PENDING through IN_PROGRESS.
         */
        private val allStatusWithoutCancelled = entries.filter { it != CANCELLED }

        fun getAllStatusWithoutCancelled() = allStatusWithoutCancelled

        fun getListOfApprovedV2(): List<ChangeRequestStatus> = listOfApprovedV2

        /**
         * Only the first letter is uppercased, so IN_PROGRESS becomes "In_progress".
         */
        fun ChangeRequestStatus.formatName() = toString().lowercase(Locale.ROOT)
            .replaceFirstChar { it.uppercase() }
    }
}
