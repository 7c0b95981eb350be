/*
 * Computes days past due from an ISO instant string and maps that count to a label and color.
 * calculateDpd never throws and never returns a negative value. toDpdInfo returns null only for
 * negative input, and it is a member extension, so callers need DpdUtils in scope.
 */
package com.elnera.common.utils

import com.elnera.ui.component.label.FunDsLabel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.max

object DpdUtils {
    data class DpdInfo(
        val label: String,
        val color: FunDsLabel.Companion.FunDsLabelColor
    )

    fun calculateDpd(dueDateStr: String?): Int {
        /**
         * Null, empty, or the zero-date sentinel all count as not overdue.
         */
        if (dueDateStr.isNullOrEmpty() || dueDateStr.contains("0001-01-01T00:00:00Z", true)) return 0
        return try {
            val dueDate = Instant.parse(dueDateStr).atZone(ZoneId.systemDefault()).toLocalDate()
            val now = LocalDate.now()
            // The due date is converted in the device time zone; for example, due yesterday gives
            // 1, while due tomorrow gives -1, which is clamped to 0.
            max(0, ChronoUnit.DAYS.between(dueDate, now).toInt())
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Extension function to get the DPD info associated with an integer value.
     * Assumes the Int value receiver represents DPD.
     */
    fun Int.toDpdInfo(): DpdInfo? {
        // Thresholds are checked from highest down; for example, 45 fails the 90 and 61 checks and
        // matches 31.
        return when {
            this >= 90 -> DpdInfo("DPD 90+", FunDsLabel.Companion.FunDsLabelColor.RED)
            this >= 61 -> DpdInfo("DPD 61-90", FunDsLabel.Companion.FunDsLabelColor.RED)
            this >= 31 -> DpdInfo("DPD 31–60", FunDsLabel.Companion.FunDsLabelColor.ORANGE)
            this >= 1 -> DpdInfo("DPD 1–30", FunDsLabel.Companion.FunDsLabelColor.YELLOW)
            this == 0 -> DpdInfo("Lancar", FunDsLabel.Companion.FunDsLabelColor.GREEN)
            else -> null
        }
    }
}
