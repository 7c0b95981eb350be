/*
 * Shows a fixed list of installment history entries in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder passes the item at that position
 * to ViewHolder.bind. bind fills in the date, the paid amount, the presence and a payment label
 * whose tint follows the payment type. The list is taken once in the constructor and is never
 * changed here, so getItemCount is just its size.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemHistoryInstallmentBinding
import com.elnera.borrowerGroup.domain.model.HistoryInstallmentMitraDomain
import com.elnera.common.extensions.getStatusColor
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HistoryInstallmentAdapter(
    private val items: List<HistoryInstallmentMitraDomain>,
) :
    RecyclerView.Adapter<HistoryInstallmentAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHistoryInstallmentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemHistoryInstallmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HistoryInstallmentMitraDomain, position: Int) {
            // Only the last row hides its divider: with three items, position 2 gives 3 ==
            // itemCount. Both branches set the visibility because a recycled row keeps the state
            // from its previous item.
            if (position + 1 == itemCount) {
                binding.divider.root.setGone()
            } else {
                binding.divider.root.setVisible()
            }
            binding.fourthText.text = data.presence
            binding.firstText.text = TimeUtils.formatDateLong(data.date)
            binding.secondText.text = DisplayHelper.formatCurrency(data.paidAmount)
            // A positive parCount replaces the payment type text with the formatted count label.
            // The tint below still comes from paymentType in both cases.
            binding.thirdText.text = if (data.parCount > 0) {
                itemView.context.getString(R.string.par_count_label, data.parCount)
            } else {
                data.paymentType
            }
            binding.thirdText.backgroundTintList =
                ColorStateList.valueOf(itemView.context.getColor(data.paymentType.getStatusColor()))
        }
    }
}
