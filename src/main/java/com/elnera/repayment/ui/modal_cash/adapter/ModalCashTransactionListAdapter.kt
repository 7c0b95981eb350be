/*
 * Binds each row of a list of cash-transaction groups. It labels a row by comparing its date
 * string with today and yesterday, and shows a lateness badge only for PENDING rows. It also
 * toggles an expandable nested list of cards. Each row view keeps a
 * ModalCashTransactionListMajelisCardAdapter whose clicks are forwarded to this adapter's
 * callbacks, and binding a final header row calls onLoadMore.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemTitipBayarBinding
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.utils.TimeUtils
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Instrumented
class ModalCashTransactionListAdapter: BaseListAdapter<ModalCashTransactionListModel, ItemTitipBayarBinding>() {

    /**
     * Called from bind whenever the last row is a header, so it can fire again each time that row
     * is rebound.
     */
    var onLoadMore: () -> Unit = {}
    var onRepaymentClick : (CashHandlingRepayment) -> Unit = {}
    var onVaClick : (String) -> Unit = {}


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTitipBayarBinding {
        return ItemTitipBayarBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTitipBayarBinding, data: ModalCashTransactionListModel, position: Int) {
        // Dates are compared as formatted strings, so data.date matches the today or yesterday
        // case only when it uses this same pattern and the same month abbreviations.
        val formatterJatuhTempo = DateTimeFormatter.ofPattern("dd MMM yyyy")
        val today = LocalDate.now()
        val todayString = today.format(formatterJatuhTempo)
        val dueDateToday  = LocalDate.now().minusDays(1).format(formatterJatuhTempo)

        when(data.date){
            todayString->{
                binding.apply {
                    subtitleText.text = this.root.context.getString(R.string.w)
                    tvLate.setGone()
                    ivAlert.setGone()
                }
            }
            dueDateToday->{
                binding.apply {
                    subtitleText.text = this.root.context.getString(R.string.A)
                    val dayLate = TimeUtils.daysBetween(todayString,dueDateToday)
                    if (dayLate > 0) {
                        tvLate.text = "Telat $dayLate hari"
                        tvLate.setVisible()
                        ivAlert.setVisible()
                    }
                }
            }
            else->{
                binding.apply {
                    // For other dates the count runs from today to the row date, and a result of
                    // zero or less hides the badge, which clears it on recycled views that showed
                    // it before.
                    val dayLate = TimeUtils.daysBetween(todayString, data.date)
                    if (dayLate > 0) {
                        tvLate.text = "Telat $dayLate hari"
                        tvLate.setVisible()
                        ivAlert.setVisible()
                    } else {
                        tvLate.setGone()
                        ivAlert.setGone()
                    }
                    subtitleText.text = data.date

                }
            }
        }

        // Runs after the date branches, so every non-PENDING row ends with the late text and alert
        // icon hidden, whatever its date.
        if(data.type != "PENDING"){
            binding.apply {
                tvLate.setGone()
                ivAlert.setGone()
            }
        }
        // Expansion state is stored on the model item, so it survives rebinding; notifyItemChanged
        // redraws only this row, at its position when tapped.
        binding.contentLayout.setOnClickListener {
            data.isExpanded = !data.isExpanded

            (binding.root.parent as? RecyclerView)?.getChildAdapterPosition(binding.root)
                ?.takeIf { it != RecyclerView.NO_POSITION }
                ?.let { notifyItemChanged(it) }
        }
        // Visibility and the chevron are set from the model on every bind, so a recycled view
        // never keeps another row's expanded state.
        binding.rvContent.visibility = if(data.isExpanded) View.VISIBLE else View.GONE
        binding.endIcon.setImageResource(if(data.isExpanded) R.drawable.i else R.drawable.h)
        binding.divider.visibility = if(position != 0) View.VISIBLE else View.GONE


        // The spinner shows only on a final header row; for example, with 5 rows it shows at
        // position 4 when that item's isHeader is true.
        binding.progressBar.visibility = if(position == itemCount -1 && data.isHeader) View.VISIBLE else View.GONE
        if(position == currentList.lastIndex  && data.isHeader){
            onLoadMore()
        }

        // The nested adapter is built once per row view and kept across recycling. Its click
        // lambdas read this adapter's callback properties when invoked, so callbacks assigned
        // later still take effect. The submitList call below then swaps in the current row's cards
        // on every bind.
        if(binding.rvContent.adapter == null) {
            val adapter = ModalCashTransactionListMajelisCardAdapter().apply {
                submitList(data.data)
                onRepaymentClick = { repayment -> this@ModalCashTransactionListAdapter.onRepaymentClick.invoke(repayment)}
                onTextClick = { text -> this@ModalCashTransactionListAdapter.onVaClick.invoke(text) }
            }
            binding.rvContent.adapter = adapter
        }
        (binding.rvContent.adapter as ModalCashTransactionListMajelisCardAdapter).submitList(data.data)
    }
}
