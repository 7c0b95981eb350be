/*
 * Shows each MitraQuality as a header card with its label and its current number, adding a percent
 * sign for percentage values. setItems replaces the whole list and redraws every row. Each row's
 * ViewHolder reads its item's fields in bind.
 */
package com.elnera.superapp.ui.fragmenthome.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.toIntIfWhole
import com.elnera.superapp.databinding.ItemCardHomeHeaderBinding
import com.elnera.superapp.domain.model.MitraQuality
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class HomeCardsAdapter : RecyclerView.Adapter<HomeCardsAdapter.ViewHolder>() {

    private var items: List<MitraQuality> = emptyList()

    /**
     * Keeps the given list as is and calls notifyDataSetChanged, so every visible row is bound
     * again rather than only the rows that changed.
     */
    fun setItems(newData: List<MitraQuality>) {
        items = newData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCardHomeHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @Instrumented
    class ViewHolder(
        private val binding: ItemCardHomeHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MitraQuality) {
            val currentNumber = item.currentNumber.toIntIfWhole()
            // The converted number is placed before an optional suffix: if the conversion gives 85
            // and isPercentage is true, the text is "85%"; if isPercentage is false, it is "85".
            val currentNumberString = "$currentNumber${if (item.isPercentage) "%" else ""}"
            with(binding) {
                labelText.text = item.label
                currentNumberText.text = currentNumberString
            }
        }
    }


}
