/*
 * Shows installments grouped by loan as numbered sections, and each section row holds a nested
 * list of its installments. groupByLoan builds the sections and notifies the view.
 * onBindViewHolder then hands each section and its position to the holder, which sets the spacing,
 * the title and the nested adapter's contents.
 */
package com.elnera.majelisVisitPublic.ui.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ItemDisbursementBinding
import com.elnera.majelisVisitPublic.domain.model.MvBillInfoWorkingDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MajelisVisitDetailAdapter : RecyclerView.Adapter<MajelisVisitDetailAdapter.ViewHolder>() {
    private val sections = mutableListOf<DisbursementInstallment>()

    @Instrumented
    inner class ViewHolder(private val binding: ItemDisbursementBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Each holder owns one nested adapter, and when the holder is recycled that same adapter
        // is refilled with the new section's installments.
        private val installmentAdapter = InstallmentAdapter()

        @SuppressLint
        fun bind(
            data: DisbursementInstallment,
            position: Int,
        ) {
            // Both branches assign a margin, so a recycled row that was once last does not keep a
            // stale value, and only the final section has no bottom gap.
            val bottomMargin =
                if (position == sections.lastIndex) {
                    0
                } else {
                    binding.root.resources.getDimensionPixelSize(R.dimen.disbursement_item_spacing)
                }
            // The cast relies on the parent supplying margin-capable params, which RecyclerView's
            // layout params are.
            val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = bottomMargin
            binding.root.layoutParams = params
            binding.rvInstallments.adapter = installmentAdapter
            installmentAdapter.submitList(data.installments)
            binding.tvSection.text = binding.root.resources.getString(R.string.disbursement_section, data.section)
        }
    }

    companion object {
        @Instrumented
        data class DisbursementInstallment(
            val section: Int,
            val installments: List<MvBillInfoWorkingDomain>,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDisbursementBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(sections[position], position)
    }

    // Groups installments by loan; each group becomes a section numbered from 1.
    @SuppressLint
    fun groupByLoan(installments: List<MvBillInfoWorkingDomain>?) {
        // Null or empty input returns early and leaves the sections already shown in place.
        if (!installments.isNullOrEmpty()) {
            // groupBy keeps loans in order of first appearance, so loan ids [7, 3, 7] give section
            // 1 with the two loan-7 items and section 2 with the loan-3 item.
            val grouped =
                installments
                    .groupBy { it.loanId }
                    .toList()
                    .mapIndexed { index, (_, value) ->
                        DisbursementInstallment(index + 1, value)
                    }

            sections.clear()
            sections.addAll(grouped)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = sections.size
}
