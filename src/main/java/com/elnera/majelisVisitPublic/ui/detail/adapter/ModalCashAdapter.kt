/*
 * Lists loans, each with an editable cash amount. The typed amount is checked against the loan's
 * total bill, and every parsed amount is reported through amountListener. Each bind detaches the
 * watcher left on the recycled EditText, writes this row's amount, then attaches a new watcher
 * that captures this row's data. Both per-view maps hold their keys weakly, so discarded views do
 * not keep entries alive.
 */
package com.elnera.majelisVisitPublic.ui.detail.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.utils.applyDpdStyle
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ItemModalCashAmountBinding
import com.elnera.majelisVisitPublic.domain.model.LoanAmountDomain
import com.elnera.majelisVisitPublic.helper.totalBillAmount
import java.util.WeakHashMap

@SuppressLint("SetTextI18n")
internal class ModalCashAdapter : BaseListAdapter<ModalCashAdapterItem, ItemModalCashAmountBinding>() {

    var amountListener: ((LoanAmountDomain) -> Unit)? = null

    private val watchers = WeakHashMap<View, TextWatcher>()
    private val defaultBackgrounds = WeakHashMap<View, Drawable?>()

    /**
     * The EditText's original background is saved once at creation, so a row that is enabled again
     * after being disabled gets it back.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemModalCashAmountBinding =
        ItemModalCashAmountBinding.inflate(inflater, parent, false)
            .also { defaultBackgrounds[it.etCashAmount] = it.etCashAmount.background }

    override fun bind(binding: ItemModalCashAmountBinding, data: ModalCashAdapterItem, position: Int) {
        // A null loan or null bills give 0.0, so any positive amount then fails the first
        // validation branch.
        val totalBill = data.loan?.bills?.totalBillAmount() ?: 0.0
        binding.textOne.text = binding.root.context.getString(R.string.a, data.counterLoan)
        // This must run before setText; otherwise the previous row's watcher would fire with that
        // row's loan and total.
        watchers.remove(binding.etCashAmount)?.let { binding.etCashAmount.removeTextChangedListener(it) }
        binding.etCashAmount.setText(data.cashAmount.toInt().toString())
        binding.textThree.text = DisplayHelper.formatCurrency(totalBill)
        binding.labelDpd.apply {
            visibility = if (data.loan?.dpd != null) View.VISIBLE else View.GONE
            applyDpdStyle(data.loan?.dpd)
        }
        (data.loan?.dpd ?: 0).let {
            // A missing dpd counts as 0, so with loanMinDpd 1 a loan without dpd is locked.
            if (it < data.loanMinDpd) {
                binding.etCashAmount.isEnabled = false
                binding.etCashAmount.background = ContextCompat.getDrawable(binding.root.context, R.drawable.i)
            } else {
                binding.etCashAmount.isEnabled = true
                binding.etCashAmount.background = defaultBackgrounds[binding.etCashAmount]
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                var errorMsg: String? = null
                var isError = false
                binding.inputLayout.isErrorEnabled = false
                val str = s.toString()
                // Clearing the field writes "0", which re-enters this watcher and is then
                // validated as zero.
                if(str.isEmpty()) {
                    binding.etCashAmount.setText("0")
                    binding.etCashAmount.setSelection(1)
                    return
                }
                val num = str.toDouble()
                // Drop a leading zero typed in front of other digits
                if (str.length > 1 && str.startsWith("0")) {
                    // For example, "00" collapses to "0" and "05" becomes "5", and the re-entered
                    // call then validates 5.
                    if(num == 0.0) {
                        binding.etCashAmount.setText("0")
                        binding.etCashAmount.setSelection(1)
                        return
                    }
                    val newText = str.removePrefix("0")
                    binding.etCashAmount.setText(newText)
                    binding.etCashAmount.setSelection(newText.length)
                    return
                }
                // Checks run in this order, so only one message shows; with totalBill 50, typing
                // 80 reports the first error even though 80 is also under 100.
                if(num > totalBill) {
                    errorMsg = binding.root.context.getString(R.string.c)
                    isError = true
                }

                else if (num == 0.0) {
                    errorMsg = binding.root.context.getString(R.string.d)
                    isError = true
                }
                else if (num < 100.0) {
                    errorMsg = binding.root.context.getString(R.string.b)
                    isError = true
                }

                if (isError) {
                    binding.inputLayout.isErrorEnabled = true
                    binding.inputLayout.error = errorMsg
                }
                // This is called even when an error is shown, so the listener also receives
                // amounts that failed the checks.
                amountListener?.invoke(LoanAmountDomain(data.loan?.id, num))
            }
        }
        // Attached after setText, so writing the initial amount does not invoke amountListener.
        binding.etCashAmount.addTextChangedListener(watcher)
        watchers[binding.etCashAmount] = watcher
    }

}
