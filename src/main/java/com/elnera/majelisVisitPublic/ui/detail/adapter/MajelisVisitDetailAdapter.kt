/*
 * Shows one card per section, titled with its section number, and each card holds a nested list
 * driven by its own InstallmentAdapter. The section's type decides what fills that list: MV
 * installments pass through unchanged, while loan bills whose billAmount() is zero are dropped
 * first.
 */
package com.elnera.majelisVisitPublic.ui.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ItemDisbursementBinding
import com.elnera.majelisVisitPublic.helper.billAmount

internal class MajelisVisitDetailAdapter : BaseListAdapter<MajelisVisitAdapterParam, ItemDisbursementBinding>() {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDisbursementBinding =
        ItemDisbursementBinding.inflate(inflater, parent, false)

    /**
     * The margin is recomputed on every bind because a recycled view may have been the last row
     * before; with 3 items, only position 2 gets 0.
     */
    override fun bind(binding: ItemDisbursementBinding, data: MajelisVisitAdapterParam, position: Int) {
        // The last item gets no bottom margin
        val bottomMargin = if(position == currentList.lastIndex) 0
        else binding.root.resources.getDimensionPixelSize(R.dimen.a)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.bottomMargin = bottomMargin
        }.let { binding.root.layoutParams = it }
        val isListMv = data is MajelisVisitAdapterParam.MajelisVisitAdapterMvBillParam
        if(isListMv) binding.title.text = binding.root.context.getString(
            R.string.g,
            (data as MajelisVisitAdapterParam.MajelisVisitAdapterMvBillParam).section
        )
        else if (data is MajelisVisitAdapterParam.MajelisVisitAdapterLoanBillDomainParam)
            binding.title.text = binding.root.context.getString(R.string.g, data.section)
        // A fresh nested adapter on each bind, so no list from a previously bound section carries
        // over into the recycled view.
        val adapter = InstallmentAdapter()
        binding.recyclerView.adapter = adapter
        when(isListMv) {
            true -> adapter.submitList(
                (data as MajelisVisitAdapterParam.MajelisVisitAdapterMvBillParam)
                    .installments.map(InstallmentAdapterParam::MvBillItem)
            )

            else -> {
                if(data is MajelisVisitAdapterParam.MajelisVisitAdapterLoanBillDomainParam) {
                    // For example, bills with amounts 0, 250 and 0 leave a single row.
                    val list = data.bills.filter { it.billAmount() != 0 }.map(InstallmentAdapterParam::LoanBillItem)
                    adapter.submitList(list)
                }
            }
        }
    }

}
