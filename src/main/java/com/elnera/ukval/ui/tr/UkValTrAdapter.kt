/*
 * Shows a fixed list of strings in a RecyclerView, each row holding its one-based number and its
 * text. The list is set at construction and never changes; the activity swaps in a new adapter for
 * new data.
 */
package com.elnera.ukval.ui.tr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.ukval.databinding.ItemUkValTrBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class UkValTrAdapter(private val items: List<String>) :
    RecyclerView.Adapter<UkValTrAdapter.DrbAutoDebitViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DrbAutoDebitViewHolder(
        ItemUkValTrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: DrbAutoDebitViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    @Instrumented
    inner class DrbAutoDebitViewHolder(private val binding: ItemUkValTrBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String, position: Int) = with(binding) {
            // Numbers are one-based with a trailing dot: position 0 shows "1." and position 4
            // shows "5.".
            number.text = "${position + 1}."
            content.text = data
        }
    }
}
