/*
 * Lists partial payment history rows from a fixed list in a RecyclerView. Each row shows the entry
 * index prefixed with '#', a date with time, the presence, an integer-formatted amount, and the
 * stage as text. The stage text sits on a background chosen by that stage. The private
 * PartialStage extension maps a stage to its background, and ViewHolder.bind, reached through
 * onBindViewHolder, applies it.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemHistoryPartialBinding
import com.elnera.borrowerGroup.domain.model.HistoryPartialDomain
import com.elnera.borrowerGroup.domain.model.PartialStage
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HistoryPartialAdapter(
    private val items: List<HistoryPartialDomain>,
) :
    RecyclerView.Adapter<HistoryPartialAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHistoryPartialBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * IN_REVIEW, APPROVE and SUCCESS each get their own background. Any other stage falls back to
     * the default drawable, so a new stage only needs a branch here if it needs its own look.
     */
    private fun PartialStage.resolveStageDrawable(): Int {
        return when (this) {
            PartialStage.IN_REVIEW -> R.drawable.bg_stage_in_review
            PartialStage.APPROVE -> R.drawable.bg_stage_approve
            PartialStage.SUCCESS -> R.drawable.bg_stage_success
            else -> R.drawable.bg_stage_default
        }
    }

    inner class ViewHolder(private val binding: ItemHistoryPartialBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HistoryPartialDomain, position: Int) {
            // Only the last row loses its divider, for example position 4 of five items. The
            // visible branch brings the divider back when a recycled row is reused higher up the
            // list.
            if (position + 1 == itemCount) {
                binding.divider.root.setGone()
            } else {
                binding.divider.root.setVisible()
            }
            binding.thirdText.text = "#${data.index}"
            binding.secondText.text = TimeUtils.formatDateTimeLong(data.date)
            binding.fourthText.text = data.presence
            binding.firstText.text = DisplayHelper.formatCurrencyInteger(data.amount)

            binding.fifthText.text = data.stage.toString()

            binding.fifthText.background =
                ContextCompat.getDrawable(itemView.context, data.stage.resolveStageDrawable())
        }
    }
}
