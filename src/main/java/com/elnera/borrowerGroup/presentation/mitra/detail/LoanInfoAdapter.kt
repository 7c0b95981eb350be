/*
 * Renders loan summaries from a fixed list, one row per loan. The title shows the outstanding
 * amount and the value shows an installment progress line. onBindViewHolder passes the position
 * along so each row can number itself.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemLoanInfoBinding
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapppublic.domain.model.LoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoanInfoAdapter(
    private val items: List<LoanDomain>,
) :
    RecyclerView.Adapter<LoanInfoAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLoanInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemLoanInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: LoanDomain, position: Int) {
            // The format string receives the 1-based position as text, then the paid count and the
            // tenor. For example, the second loan with 3 of 12 paid gets '2', 3 and 12.
            binding.valueText.text = itemView.context.getString(
                R.string.loan_info_installment_format,
                (position + 1).toString(),
                data.installmentPaidCount,
                data.tenor,
            )
            binding.titleText.text = DisplayHelper.formatCurrencyInteger(data.outstandingAmount)
        }
    }
}
