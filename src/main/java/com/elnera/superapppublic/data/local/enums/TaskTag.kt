/*
 * Task tag kinds, each mapped by when expressions to a title, background, typeface, icon and text
 * color. weight runs from 0 to 7 in declaration order, equal to each ordinal.
 */
package com.elnera.superapppublic.data.local.enums

import android.content.Context
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class TaskTag(val weight: Int) : IdentifiableDiffCallback {
    PAR(0),
    PRIO(1),
    MODAL(2),
    HIGH_REPAYMENT_RATE(3),
    FRESH_PAR(4),
    DPD(5),
    CUSTOM(6),
    UNKNOWN(7);

    /**
     * Returns the constant itself, so identifiers compare equal only for the same tag.
     */
    override val identifier: Any get() = this

    /**
     * value defaults to null but comes before context, so callers that omit it must pass context
     * by name. For PAR, value 12 becomes "12", then 12, and is formatted into R.string.par. A null
     * value becomes "null", fails toInt and yields "". CUSTOM returns the value as text, so null
     * gives "null".
     */
    fun getTitle(value: Any? = null, context: Context): String {
        return try {
            val parValue = value.toString()
            when (this) {
                // A non-numeric value throws here and yields an empty title
                PAR -> context.getString(R.string.par, parValue.toInt().toIntOrZero())
                PRIO -> context.getString(R.string.prio)
                MODAL -> ""
                HIGH_REPAYMENT_RATE -> context.getString(R.string.high_repayment_rate)
                FRESH_PAR -> context.getString(R.string.fresh_par)
                DPD -> context.getString(R.string.dpd)
                CUSTOM -> value.toString()
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun getBackground(): Int {
        return when (this) {
            PRIO -> R.drawable.bg_tag_prio
            PAR -> R.drawable.bg_tag_par
            else -> R.drawable.bg_tag_default
        }
    }

    fun getTypefaceRes(): Int {
        return when (this) {
            PRIO -> R.font.tag_font_prio
            else -> R.font.tag_font_default
        }
    }

    /**
     * Returns 0, which is not a real resource, for PAR, CUSTOM and UNKNOWN; FRESH_PAR and DPD
     * share one icon.
     */
    fun getIcon(): Int {
        return when (this) {
            PRIO -> R.drawable.ic_tag_prio
            MODAL -> R.drawable.ic_tag_modal
            HIGH_REPAYMENT_RATE -> R.drawable.ic_tag_high_repayment_rate
            FRESH_PAR -> R.drawable.ic_tag_dpd
            DPD -> R.drawable.ic_tag_dpd
            else -> 0
        }
    }

    fun getTextColor(): Int {
        return when (this) {
            PRIO, PAR -> R.color.tag_text_highlight
            else -> R.color.tag_text_default
        }
    }
}
