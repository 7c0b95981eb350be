/*
 * Shows borrower loan entries as cards with a name and an address, and highlights the card at the
 * position given at construction. Each ViewHolder reads its card's data from the adapter's list
 * through bind. A tap on a card is passed to the registered ItemClickListener with the card's
 * position and the whole list. replaceItems swaps the contents of that same list and redraws every
 * row.
 */
package com.elnera.superapp.ui.bottomsheettask

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.disbursement.domain.model.BorrowerLoanModel
import com.elnera.superapp.databinding.ItemDrawerAddressBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LocationPickerAdapter(
    private var data: ArrayList<BorrowerLoanModel>,
    private var selectedPosition: Int
) : RecyclerView.Adapter<LocationPickerAdapter.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClicked(view: View, position: Int, items: List<BorrowerLoanModel>)
    }

    /**
     * This stays null until setOnItemClickListener is called, so taps before then do nothing.
     */
    var itemClickListener: ItemClickListener? = null
        private set

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data = data, position, selectedPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDrawerAddressBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun replaceItems(newData: List<BorrowerLoanModel>) {
        this.data.clear()
        this.data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(
        private val binding: ItemDrawerAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(
            position: Int,
            items: ArrayList<BorrowerLoanModel>,
            view: View
        ) {
            itemClickListener?.onItemClicked(itemView, position, items)
        }

        /**
         * The click handler captures this position and list when the row is bound, so the listener
         * gets the index the row held at its last bind.
         */
        fun bind(data: ArrayList<BorrowerLoanModel>, position: Int, selected: Int) {
            binding.container.setOnClickListener {
                onItemClick(position, data, it)
            }
            binding.sectionTitle.text = data.get(position).fullname
            binding.address.text = data.get(position).address
            if (position == selected) {
                binding.container.background = ContextCompat.getDrawable(
                    itemView.context, R.drawable.rectangle_rounded_8_green05_with_stroke
                )
            } else {
                binding.container.background = ContextCompat.getDrawable(
                    itemView.context, R.drawable.rectangle_rounded_8_white
                )
            }
        }
    }
}
