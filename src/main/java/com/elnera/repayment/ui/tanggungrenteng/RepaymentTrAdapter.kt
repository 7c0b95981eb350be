/*
 * Lists one editable amount field per name and keeps the typed amounts in a list indexed by row.
 * Each text change writes that row's slot, then calls the listener the activity set, which re-sums
 * through getAmounts. setNames replaces the names and resizes the amount list to the same length
 * before redrawing.
 */
package com.elnera.repayment.ui.tanggungrenteng

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.repaymentPublic.databinding.ItemRepaymentTanggungRentengBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RepaymentTrAdapter(
	private val nameList: ArrayList<String>,
) : RecyclerView.Adapter<RepaymentTrAdapter.ViewHolder>() {

	/**
	 * Set by the activity; called after each amount change.
	 */
	private var changeListener: (() -> Unit)? = null

	/**
	 * One slot per row, same index as nameList; empty text is stored as 0.
	 */
	private val amounts = arrayListOf<Int>()

	/**
	 * Returns the live list, not a copy, so callers see later edits.
	 */
	fun getAmounts(): List<Int> {
		return amounts
	}

	fun getAmountList(): ArrayList<Int> {
		return amounts
	}

	fun getChangeListener(): (() -> Unit)? {
		return changeListener
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {

		holder.binding.labelText.text = nameList[position]

		holder.binding.etNominalInput.apply {
			addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

				// The bound position picks the slot: typing "250" in row 1 sets amounts[1] to 250,
				// and clearing the field sets it back to 0.
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					if (s.toString().isEmpty()) {
						getAmountList()[position] = 0
					} else {
						getAmountList()[position] = s.toString().toInt()
					}
					getChangeListener()?.invoke()
				}
			})
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ItemRepaymentTanggungRentengBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return ViewHolder(binding)
	}

	override fun getItemCount(): Int {
		return nameList.size
	}

	/**
	 * Each position gets its own view type, so a recycled holder is only reused for the same row.
	 */
	override fun getItemViewType(position: Int): Int {
		return position
	}

	@Instrumented
	inner class ViewHolder(val binding: ItemRepaymentTanggungRentengBinding) : RecyclerView.ViewHolder(binding.root)

	fun setChangeListener(listener: (() -> Unit)?) {
		this.changeListener = listener
	}

	fun setNames(listNama: List<String>) {
		nameList.clear()
		nameList.addAll(listNama)
		// Keeps one slot per name: a row still listed keeps its amount, as its field keeps the typed
		// text, the slots of rows no longer listed are dropped, and each new row gets a zero slot.
		while (amounts.size > nameList.size) amounts.removeAt(amounts.lastIndex)
		// Example: 3 slots and 2 names drop the last slot; 2 slots and 4 names add two zero slots.
		repeat(nameList.size - amounts.size) {
			amounts.add(0)
		}
		notifyDataSetChanged()
	}
}
