/*
 * Renders label chips from LabelsDomain items through a ListAdapter whose diff callback decides
 * which rows change. Each bind sets the title and the colour, using WHITE when none is given. It
 * also chooses a start icon from the label's icon kind. Because view holders are recycled, a label
 * without an icon clears any icon and padding left by an earlier bind.
 */
package com.elnera.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.R
import com.elnera.common.base.BaseAdapterDiffCallback
import com.elnera.common.domain.model.LabelIcon
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.ui.component.label.FunDsLabel
import com.elnera.ui.databinding.FundsLabelLayoutBinding
import com.elnera.ui.icon.FunDsIcon
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraLabelsAdapter :
    ListAdapter<LabelsDomain, RecyclerView.ViewHolder>(BaseAdapterDiffCallback()) {

    inner class ViewHolder(private val binding: FundsLabelLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LabelsDomain) {
            binding.label.text = item.title
            binding.label.labelColor = item.color ?: FunDsLabel.Companion.FunDsLabelColor.WHITE

            // With no icon, startIcon and drawablePadding are cleared here.
            item.icon?.let { icon ->
                binding.label.startIcon = FunDsIcon.loadDrawable(
                    binding.label.resources,
                    when (icon) {
                        // ALERT and DPD share the alert icon, and any other kind falls through to
                        // the default icon.
                        LabelIcon.ALERT, LabelIcon.DPD -> FunDsIcon.alertIcon
                        LabelIcon.NEXT_LOAN -> FunDsIcon.nextLoanIcon
                        LabelIcon.MODAL -> FunDsIcon.modalIcon
                        else -> FunDsIcon.defaultIcon
                    }
                )

                binding.label.drawablePadding = R.dimen.a
            }
            // Needed for recycled holders: without it a label with no icon would keep the previous
            // label's icon.
            if (item.icon == null) {
                binding.label.startIcon = null
                binding.label.drawablePadding = 0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            FundsLabelLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
