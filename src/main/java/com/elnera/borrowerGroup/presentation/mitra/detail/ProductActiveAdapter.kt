/*
 * Lists payment channels from a fixed list, each shown as a label whose background tells whether
 * that channel is active. onBindViewHolder hands only the item to ViewHolder.bind, so rows hold no
 * position-based state such as dividers.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemProductActiveBinding
import com.elnera.borrowerGroup.domain.model.ProductActiveDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProductActiveAdapter(
    private val items: List<ProductActiveDomain>,
) :
    RecyclerView.Adapter<ProductActiveAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemProductActiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(private val binding: ItemProductActiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProductActiveDomain) {
            binding.label.text = data.paymentChannel.toString()
            // isActive picks between the active and inactive backgrounds. Setting the background
            // in both branches stops a recycled row from showing the previous item's state. The
            // label text is whatever paymentChannel's toString returns.
            binding.label.background =
                if (data.isActive) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_product_active)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.bg_product_inactive)
                }
        }
    }
}
