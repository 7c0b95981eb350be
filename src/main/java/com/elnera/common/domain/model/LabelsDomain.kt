/*
 * Label model with an optional title, icon and color, plus a sample list of two identical labels.
 */
package com.elnera.common.domain.model

import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelColor

data class LabelsDomain(
    val title: String? = null,
    val icon: LabelIcon? = null,
    val color: FunDsLabelColor? = null
) : IdentifiableDiffCallback {

    companion object {
        private val defaultLabel = LabelsDomain(
            title = "Pencairan Belum Maksimal",
            icon = LabelIcon.MODAL,
            color = FunDsLabelColor.WHITE
        )

        /**
         * copy() makes two equal but distinct instances; both get the same identifier because they
         * share a title.
         */
        val labels = listOf(defaultLabel, defaultLabel).map { it.copy() }
    }

    /**
     * Labels whose title is null all share one identifier.
     */
    override val identifier: Any
        get() = title.orEmpty()
}
