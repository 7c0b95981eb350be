/*
 * Nine task statuses, each mapped to a title string, a background drawable, a text color, a sort
 * rank and a display text. title, background and textColor have no else branch, so a new constant
 * must get a branch in each before the code compiles. priority and the text converters fall back
 * through else instead.
 */
package com.elnera.common.data.local.enums

import com.elnera.common.R
import com.elnera.common.base.IdentifiableDiffCallback

enum class TaskStatus : IdentifiableDiffCallback {
    PENDING,
    IN_PROGRESS,
    COMPLETED,
    SENT,
    REJECT,
    NOT_ELIGIBLE,
    FINISHED,
    UPDATED,
    CANCELLED;

    /**
     * The name is already uppercase, so this returns it unchanged; for example, IN_PROGRESS gives
     * "IN_PROGRESS".
     */
    override fun toString(): String = super.toString().uppercase()

    /**
     * The constant itself is the identity, so two items match only when they hold the same status.
     */
    override val identifier: Any get() = this

    /**
     * NOT_ELIGIBLE shares PENDING's string, and SENT and COMPLETED show the same string.
     */
    val title: Int
        get() = when (this) {
            NOT_ELIGIBLE,
            PENDING -> R.string.M

            IN_PROGRESS -> R.string.N
            SENT -> R.string.P
            REJECT -> R.string.O
            COMPLETED -> R.string.P
            FINISHED -> R.string.L
            UPDATED -> R.string.Q
            CANCELLED -> R.string.K
        }

    /**
     * CANCELLED reuses the PENDING drawable, and SENT, COMPLETED and UPDATED share one drawable.
     */
    val background: Int
        get() = when (this) {
            NOT_ELIGIBLE,
            PENDING -> R.drawable.g

            IN_PROGRESS -> R.drawable.h
            SENT,
            COMPLETED,
            UPDATED -> R.drawable.j

            REJECT -> R.drawable.f
            FINISHED -> R.drawable.i
            CANCELLED -> R.drawable.g
        }

    val textColor: Int
        get() = when (this) {
            NOT_ELIGIBLE,
            PENDING -> R.color.u

            IN_PROGRESS -> R.color.s
            SENT,
            COMPLETED,
            UPDATED -> R.color.r

            REJECT -> R.color.t
            FINISHED -> R.color.v
            CANCELLED -> R.color.u
        }

    /**
     * Ranks 1 to 6 are unique. REJECT, NOT_ELIGIBLE and UPDATED all get 7 through else, so an
     * ascending sort puts them last, tied with each other.
     */
    val priority: Int
        get() = when (this) {
            IN_PROGRESS -> 1
            PENDING -> 2
            FINISHED -> 3
            COMPLETED -> 4
            SENT -> 5
            CANCELLED -> 6
            else -> 7
        }

    companion object {
        /**
         * Returns all nine constants in declaration order, starting with PENDING.
         */
        fun getAllStatuses(): List<TaskStatus> {
            return entries
        }

        /** The statuses a task list shows unless filtered: those with a filter label. */
        fun defaultStatuses(): List<TaskStatus> =
            listOf(PENDING, IN_PROGRESS, FINISHED, SENT, REJECT, UPDATED, CANCELLED)

        // Fungsi untuk convert display status ke TaskStatus enum
        fun fromDisplayText(statusText: String): TaskStatus {
            // Matches exact, case-sensitive text, and any unmatched string falls back to PENDING
            // rather than failing.
            return when (statusText) {
                "Belum Mulai" -> PENDING
                "Terkirim" -> SENT
                "Dikerjakan" -> IN_PROGRESS
                "Ditolak" -> REJECT
                "Diperbarui" -> UPDATED
                "Selesai" -> FINISHED
                "Dibatalkan" -> CANCELLED
                else -> PENDING
            }
        }

        // Fungsi untuk mendapatkan display text dari enum
        fun toDisplayText(status: TaskStatus): String {
            // COMPLETED and NOT_ELIGIBLE fall to else and show "Belum Mulai", which
            // fromDisplayText reads back as PENDING, so only the other seven statuses survive a
            // round trip.
            return when (status) {
                PENDING -> "Belum Mulai"
                IN_PROGRESS -> "Dikerjakan"
                FINISHED -> "Selesai"
                SENT -> "Terkirim"
                REJECT -> "Ditolak"
                UPDATED -> "Diperbarui"
                CANCELLED -> "Dibatalkan"
                else -> "Belum Mulai"
            }
        }

        /**
         * Each test compares with ==, so a null status always gives false.
         */
        fun isSent(status: TaskStatus?) = status == SENT
        fun isRejected(status: TaskStatus?)= status == REJECT
        fun isCancelled(status: TaskStatus?) = status == CANCELLED
        fun isUpdated(status: TaskStatus?) = status == UPDATED
        fun isCompleted(status: TaskStatus?) = status == COMPLETED
        fun isNotEligible(status: TaskStatus?) = status == NOT_ELIGIBLE
        fun isFinished(status: TaskStatus?) = status == FINISHED

        /** Worked on the spot: finished, waiting to be sent, sent or updated by the server. */
        fun isDone(status: TaskStatus?) = status in listOf(FINISHED, SENT, COMPLETED, UPDATED)

        /** Waiting in the send queue. */
        fun isQueued(status: TaskStatus?) = status == SENT
    }
}
