/*
 * Collects display labels into a list through chained builder calls. Each add method appends at
 * most one LabelsDomain to a shared mutable list and returns the same builder, so labels appear in
 * call order and duplicates are kept. The Context is optional; without it, text that needs a
 * resource falls back to a literal ("Ketua", "PAR n") or to nonEmptyOrDash applied to null.
 * getLabels hands out a copy, so later calls do not change a list already taken.
 */
package com.elnera.common.ui.utils

import android.content.Context
import com.elnera.common.R
import com.elnera.common.domain.model.LabelIcon
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.utils.DpdUtils
import com.elnera.ui.component.label.FunDsLabel

/**
 * Utility for building lists of labels.
 */
object CustomerLabelUtils {

    fun createLabelBuilder(context: Context): LabelBuilder {
        return LabelBuilder(context)
    }

    class LabelBuilder(private val context: Context? = null) {
        /**
         * Filled only by the add methods below, in the order they are called.
         */
        private val labels = mutableListOf<LabelsDomain>()

        fun addOptionalLabel(text: String?, color: FunDsLabel.Companion.FunDsLabelColor?): LabelBuilder {
            // Both arguments must be non-null; an empty string is still added.
            if (text != null && color != null) {
                addLabel(text, color)
            }
            return this
        }

        fun addTitleLabel(
            isTitled: Boolean,
            titleText: String? = null,
            titleTextResId: Int? = null,
            color: FunDsLabel.Companion.FunDsLabelColor = FunDsLabel.Companion.FunDsLabelColor.WHITE,
            icon: LabelIcon? = null
        ): LabelBuilder {
            if (isTitled) {
                // Text is chosen in this order: titleText, then the resource string when a context
                // exists, then "Ketua"; e.g. a null titleText with a resource id but no context
                // gives "Ketua".
                val text = titleText ?: titleTextResId?.let { context?.getString(it) } ?: "Ketua"
                labels.add(LabelsDomain(title = text, icon = icon, color = color))
            }
            return this
        }

        fun addArrearsLabel(
            arrearsTimes: Int,
            format: Int? = null,
            color: FunDsLabel.Companion.FunDsLabelColor = FunDsLabel.Companion.FunDsLabelColor.RED
        ): LabelBuilder {
            if (arrearsTimes > 0) {
                // The format resource gets arrearsTimes as its only argument; without a format or
                // a context, 3 arrears gives "PAR 3", and zero or fewer adds nothing.
                val text = if (format != null && context != null) {
                    context.getString(format, arrearsTimes)
                } else {
                    "PAR $arrearsTimes"
                }
                labels.add(LabelsDomain(title = text, icon = LabelIcon.ALERT, color = color))
            }
            return this
        }

        fun addNextLoanLabel(
            isNextLoanCustomer: Boolean,
            textRes: Int = R.string.t,
            color: FunDsLabel.Companion.FunDsLabelColor = FunDsLabel.Companion.FunDsLabelColor.BLUE
        ): LabelBuilder {
            if (isNextLoanCustomer) {
                labels.add(
                    LabelsDomain(
                        title = context?.getString(textRes).nonEmptyOrDash(),
                        icon = LabelIcon.NEXT_LOAN,
                        color = color
                    )
                )
            }
            return this
        }

        fun addDpdLabel(dueDate: String?): LabelBuilder {
            if (!dueDate.isNullOrEmpty()) {
                // The color comes from the computed info, not a parameter; a null info or the
                // "Lancar" label adds nothing.
                val dpdValue = DpdUtils.calculateDpd(dueDate)
                val dpdInfo = with(DpdUtils) { dpdValue.toDpdInfo() }
                if (dpdInfo != null && dpdInfo.label != "Lancar") {
                    labels.add(LabelsDomain(title = dpdInfo.label, icon = LabelIcon.DPD, color = dpdInfo.color))
                }
            }
            return this
        }

        fun addLabel(title: String, color: FunDsLabel.Companion.FunDsLabelColor, icon: LabelIcon? = null): LabelBuilder {
            labels.add(LabelsDomain(title = title, icon = icon, color = color))
            return this
        }

        fun addRestructureLabel(
            text: String?,
            color: FunDsLabel.Companion.FunDsLabelColor = FunDsLabel.Companion.FunDsLabelColor.WHITE
        ): LabelBuilder {
            // Null or empty text adds no label.
            if (text.isNotNullOrEmpty()) {
                labels.add(LabelsDomain(title = text, icon = LabelIcon.RESTRUCTURE, color = color))
            }
            return this
        }

        /**
         * Returns a copy, so the builder can keep adding without changing this result.
         */
        fun getLabels(): List<LabelsDomain> = labels.toList()
    }
}
