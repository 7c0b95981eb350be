/*
 * Lists the visits of a surprise-visit task, one row per SurpriseVisitMainDomain, showing its
 * target name and a finished label. The adapter keeps its own list, which updateItems replaces as
 * a whole, and it forwards each row click to the Callback with the row's data, its position and
 * that list.
 */
package com.elnera.surprisevisit.presentation.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.surprisevisit.databinding.ItemVisitListBinding
import com.elnera.surprisevisit.domain.model.SurpriseVisitMainDomain

class SurpriseVisitMainAdapter(val callback: Callback) :
    RecyclerView.Adapter<SurpriseVisitMainAdapter.ViewHolder>() {

    /**
     * Owned by the adapter: updateItems copies the caller's elements in rather than keeping the
     * caller's list.
     */
    private val items = ArrayList<SurpriseVisitMainDomain>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVisitListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and redraws every row, because no item-level diff is computed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(visitList: List<SurpriseVisitMainDomain>) {
        items.clear()
        items.addAll(visitList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemVisitListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, so it carries this row's current data and
         * position.
         */
        fun bind(data: SurpriseVisitMainDomain, position: Int) {
            binding.subtitleText.text = data.targetName
            itemView.setOnClickListener {
                onItemClicked(data, position, it)
            }
            // Set on every bind, so a recycled row does not keep the previous row's label state.
            binding.tvFinishLabel.setVisibleOrGone(data.isFinished)
        }

        private fun onItemClicked(
            data: SurpriseVisitMainDomain,
            position: Int,
            view: View
        ) {
            // Passes the adapter's own items list, not a copy, so the receiver sees any later
            // changes made by updateItems.
            callback.onItemClick(data, position, items)
        }

    }

    /**
     * list is declared nullable, but this adapter always passes its non-null items list.
     */
    interface Callback {
        fun onItemClick(
            data: SurpriseVisitMainDomain,
            position: Int,
            list: List<SurpriseVisitMainDomain>?
        )
    }

}
