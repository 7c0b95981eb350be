/*
 * Shows one row per installment, each with a label, the scheduled date in parentheses and the
 * scheduled amount. Callers replace the whole list through submitList. The adapter copies the
 * elements into its own list, so later changes to the caller's list do not show until the next
 * submit.
 */
package com.elnera.majelisVisitPublic.ui.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.TimeUtils
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ItemInstallmentBinding
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InstallmentAdapter : RecyclerView.Adapter<InstallmentAdapter.InstallmentViewHolder>() {
    /**
     * Backing list read by onBindViewHolder and getItemCount, and changed only by submitList.
     */
    private val items: MutableList<MvBillInfoWorkingDomain> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): InstallmentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInstallmentBinding.inflate(inflater, parent, false)
        return InstallmentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: InstallmentViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    @SuppressLint
    fun submitList(newList: List<MvBillInfoWorkingDomain>) {
        // Clearing first makes each call a full replace, and an empty list empties the view.
        items.clear()
        items.addAll(newList)
        // Every row is redrawn because no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    @Instrumented
    inner class InstallmentViewHolder(
        private val binding: ItemInstallmentBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint
        fun bind(item: MvBillInfoWorkingDomain) {
            val date = TimeUtils.formatDateShort(item.scheduledAt)
            binding.tertiaryText.text = binding.root.resources.getString(R.string.installment_label)
            // A formatted date d is shown as " (d)" next to the label text, with the leading space
            // separating the two.
            binding.secondaryText.text = " ($date)"
            binding.primaryText.text = DisplayHelper.formatCurrencyFloat(item.scheduledAmount)
        }
    }
}
