/*
 * Maps a modal loan's stage and status to label text and colour. Both functions follow the same
 * order: no label unless disbursed, then a RESURVEY stage (in any case) wins over status, then
 * status is matched after uppercasing. Unknown values give null.
 */
package com.elnera.borrowerGroup.utils

import android.content.Context
import com.elnera.borrowerGroup.R
import com.elnera.ui.component.label.FunDsLabel

object ModalStatusUtils {

    fun resolveStatusText(context: Context, stage: String, status: String, isDisbursed: Boolean): String? {
        if (!isDisbursed) return null

        if (stage.equals("RESURVEY", ignoreCase = true)) {
            return context.getString(R.string.u)
        }

        // uppercase makes approved and Approved match too.
        return when (status.uppercase()) {
            "APPROVED" -> context.getString(R.string.e)
            "PROCESSING" -> context.getString(R.string.U)
            "NEED_COMPLETION" -> context.getString(R.string.k)
            "REJECTED" -> context.getString(R.string.W)
            else -> null
        }
    }

    /**
     * Must mirror resolveStatusText case for case; for example, stage resurvey with status
     * REJECTED yields ORANGE, not RED.
     */
    fun resolveLabelColor(stage: String, status: String, isDisbursed: Boolean): FunDsLabel.Companion.FunDsLabelColor? {
        if (!isDisbursed) return null

        if (stage.equals("RESURVEY", ignoreCase = true)) {
            return FunDsLabel.Companion.FunDsLabelColor.ORANGE
        }

        return when (status.uppercase()) {
            "APPROVED" -> FunDsLabel.Companion.FunDsLabelColor.GREEN
            "PROCESSING" -> FunDsLabel.Companion.FunDsLabelColor.ORANGE
            "NEED_COMPLETION" -> FunDsLabel.Companion.FunDsLabelColor.BLUE
            "REJECTED" -> FunDsLabel.Companion.FunDsLabelColor.RED
            else -> null
        }
    }
}
