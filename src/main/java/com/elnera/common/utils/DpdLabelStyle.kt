package com.elnera.common.utils

import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.ui.component.label.FunDsLabel
import com.elnera.ui.icon.FunDsIcon

/**
 * Extension function to apply DPD styling to a FunDsLabel based on an Int DPD value.
 * Uses the toDpdInfo extension function to get the DPD details and sets the label,
 * color, and type accordingly. Hides the component if no information is available.
 */
fun FunDsLabel.applyDpdStyle(dpdValue:Int?) {
    // Use the extension function toDpdInfo directly on the Int value
    val info = dpdValue?.let { DpdUtils.run { it.toDpdInfo() } }
    // A null or negative DPD yields no info and hides the label.
    if (info != null) {
        this.setVisible()
        this.setText(info.label)
        this.labelColor = info.color
        this.labelType = FunDsLabel.Companion.FunDsLabelType.OUTLINE

        // Relies on the exact "Lancar" text from toDpdInfo; renaming that label breaks this check.
        val isHeaderLabel = info.label == "Lancar"
        if (isHeaderLabel) {
            this.startIcon = null // Remove default start icon for header label
        } else {
            // Set start icon for other labels
            val resources = context.resources
            // Only overdue labels get the start icon; the current label has none.
            this.startIcon = FunDsIcon.loadDrawable(resources, FunDsIcon.alertIcon)
        }
    } else {
        this.setGone() // Hide the component if no DPD value is available
    }
}
