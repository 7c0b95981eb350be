/*
 * Renders grouped repayment rows: each row is a header showing a name and a count, plus an inner
 * RecyclerView of cards. A row holds either a majelis group of repayments or a poin group of
 * branch repayments. Each bind picks a branch by the sealed param subtype, then sets the header
 * texts, the inner list's visibility and the expand icon, and builds a fresh inner adapter. In the
 * majelis branch, detail and VA clicks from the inner cards are forwarded to onRepaymentClick and
 * onTextClick. Tapping the header flips the item's isExpanded flag in place and rebinds that row.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemTitipBayarMajelisBinding
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setGone
import com.elnera.repayment.data.remote.model.response.CashHandlingRepayment
import com.elnera.repayment.data.remote.model.response.CashHandlingRepaymentByBranch
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ModalCashTransactionListMajelisCardAdapter :
    BaseListAdapter<ModalCashTransactionListMajelisCardAdapterParam, ItemTitipBayarMajelisBinding>() {
    /**
     * Defaults to a no-op, so clicks do nothing until a caller assigns a handler; the handler is
     * read when a click fires, so assigning it after binding still takes effect.
     */
    var onRepaymentClick: (CashHandlingRepayment) -> Unit = { }

    var onTextClick: (String) -> Unit = { }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTitipBayarMajelisBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return ItemTitipBayarMajelisBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemTitipBayarMajelisBinding,
        data: ModalCashTransactionListMajelisCardAdapterParam,
        position: Int
    ) {
        with(binding) {
            // Row 0 hides its divider; every other row shows it.
            if (position == 0) {
                divider.setGone()
            } else {
                divider.visibility = View.VISIBLE
            }

            if (data is ModalCashTransactionListMajelisCardAdapterParam.CashHandlingRepaymentParam) {
                subtitleText.text = "Majelis: ${data.majelisName}"
                // The count is the group's list size, so a group of 3 repayments reads "3 Mitra".
                titleText.text = "${data.repayments.size} Mitra"

                rvContent.visibility = if (data.isExpanded) View.VISIBLE else View.GONE

                iconView.setImageResource(
                    if (data.isExpanded)
                        R.drawable.ic_expanded
                    else
                        R.drawable.ic_collapsed
                )

                // The inner adapter, its list and its callbacks are set on every bind, so a
                // recycled row shows this group's repayments.
                rvContent.adapter =
                    ModalCashTransactionListCardAdapter().apply {
                        // Every card gets the group's type, so all cards in one group share it.
                        submitList(data.repayments.map {
                            ModalCashTransactionListCardParam(
                                it,
                                data.type
                            )
                        })
                        onDetailClick =
                            { this@ModalCashTransactionListMajelisCardAdapter.onRepaymentClick(it) }
                        onVaClick =
                            { this@ModalCashTransactionListMajelisCardAdapter.onTextClick(it) }
                    }
            } else if (data is ModalCashTransactionListMajelisCardAdapterParam.CashHandlingRepaymentByBranchParam) {
                subtitleText.text = "Poin: ${data.poinName}"
                titleText.text = "${data.repayments.size} Petugas"

                rvContent.visibility = if (data.isExpanded) View.VISIBLE else View.GONE
                iconView.setImageResource(
                    if (data.isExpanded) {
                        R.drawable.ic_expanded
                    } else {
                        R.drawable.ic_collapsed
                    }
                )

                rvContent.adapter = ModalCashTransactionListCardAmBmAdapter().apply {
                    submitList(data.repayments.map { ModalCashTransactionListCardAmBmParam(it) })
                }
            }

            // The flag lives on the param object, so the new state persists for as long as the
            // same object stays in the list. The position is looked up at click time instead of
            // using the bound position, which can be stale after inserts or removals. A row that
            // is detached or has no adapter position yields no notify call.
            contentLayout.setOnClickListener {
                if (data is ModalCashTransactionListMajelisCardAdapterParam.CashHandlingRepaymentParam) {
                    data.isExpanded = !data.isExpanded
                } else if (data is ModalCashTransactionListMajelisCardAdapterParam.CashHandlingRepaymentByBranchParam) {
                    data.isExpanded = !data.isExpanded
                }
                (root.parent as? RecyclerView)?.getChildAdapterPosition(root)
                    ?.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { notifyItemChanged(it) }
            }
        }
    }
}
