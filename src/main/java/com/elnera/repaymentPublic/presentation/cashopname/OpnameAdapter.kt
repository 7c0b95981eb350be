/*
 * Shows one row per denomination string in values, each with a nominal input. Typing a count into
 * a row stores that row's value times the count in subtotals at the row's position, then passes
 * the value and count to onChangeListener. values must be filled before rows are created, because
 * onCreateViewHolder sizes subtotals from it and onBindViewHolder parses each entry.
 */
package com.elnera.repaymentPublic.presentation.cashopname

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elnera.common.helper.DisplayHelper
import com.elnera.repaymentPublic.databinding.ItemRepaymentTanggungRentengBinding

class OpnameAdapter : RecyclerView.Adapter<OpnameAdapter.ViewHolder>() {
    /**
     * Each entry is parsed with toInt when bound, so it must be a whole number such as "5000".
     */
    var values : ArrayList<String> = ArrayList()
    /**
     * Indexed by row position, in parallel with values; a cleared input puts 0 back in its slot.
     */
    var subtotals : ArrayList<Int> = ArrayList()
    /**
     * Receives the row's value and the typed count, with a count of 0 when the field is emptied;
     * it is called after subtotals has been updated.
     */
    var onChangeListener: ((value : Int, number: Int) -> Unit?)? = null

    inner class ViewHolder(val binding: ItemRepaymentTanggungRentengBinding)
        : RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // one zero subtotal slot per value
        for (value in values) {
            subtotals.add(0)
        }

        val from = LayoutInflater.from(parent.context)
        val binding = ItemRepaymentTanggungRentengBinding.inflate(from, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val value  = values[position].toInt()
        holder.binding.labelText.text = DisplayHelper.formatCurrencyInteger(value)

            holder.binding.etNominalInput.setCompoundDrawablesRelative(null, null, null, null)

            holder.binding.etNominalInput.hint = "Jumlah"

            holder.binding.etNominalInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {  }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {   }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    var number = 0
                    // An empty field counts as zero. For example, value 5000 with text "3" stores
                    // 15000, and clearing the field stores 0.
                    if(s.toString().isNotEmpty()) {
                        number = s.toString().toInt()
                        subtotals[position] = value * number
                    }else{
                        subtotals[position] = number
                    }

                    onChangeListener?.invoke(value, number)
                }
            })
    }

    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position whose value and subtotal slot its watcher captured.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
