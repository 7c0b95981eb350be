/*
 * Lists reason strings in a RecyclerView and reports the tapped reason to the listener passed to
 * the constructor. submitList fills the private list and redraws all rows. Each ViewHolder then
 * takes its text and click handler from that list.
 */
package com.elnera.superapp.ui.changeschedule

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.superapp.databinding.ItemReasonBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@SuppressLint
@Instrumented
class ReasonAdapter(private val listener: ReasonItemListener) :
    RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

    /**
     * The list starts empty, so no rows show until submitList is called.
     */
    private val reasons = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ReasonViewHolder(ItemReasonBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(reasons[position])
    }

    override fun getItemCount(): Int {
        return reasons.size
    }

    inner class ReasonViewHolder(private val binding: ItemReasonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: String) {
            binding.reason.text = data
            // The handler is set again on every bind, so a recycled row reports the reason it now
            // shows rather than an earlier one.
            itemView.setOnClickListener {
                listener.onReasonSelected(data)
            }
        }

    }

    /**
     * Replaces the reasons already held, so a repeated call shows each reason once.
     */
    fun submitList(data: List<String>) {
        this.reasons.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    interface ReasonItemListener {
        fun onReasonSelected(reason: String)
    }
}
