/*
 * Feeds OptionFilter items to a dropdown, showing each item's name in an ItemTextDropdownBinding
 * row. updateOptions replaces the ArrayAdapter's own contents and notifies observers. getFilter
 * returns NoFilter, so typed text does not change what is listed.
 */
package com.elnera.borrowerGroup.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.elnera.common.databinding.ItemTextDropdownBinding
import com.elnera.superapppublic.domain.model.OptionFilter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class OptionFilterAdapter(context: Context, resource: Int) : ArrayAdapter<OptionFilter>(context, resource) {
    private var options: MutableList<OptionFilter> = mutableListOf()

    fun updateOptions(newOptions: List<OptionFilter>) {
        clear()
        addAll(newOptions)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter =  NoFilter()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new binding is inflated on every call and stored in the view's tag; the text is the
        // item's name, or empty when getItem gives null.
        val binding = ItemTextDropdownBinding.inflate(LayoutInflater.from(context), parent, false)
        val view = binding.root
        view.tag = binding
        val item = getItem(position)
        binding.root.text = item?.name
        return view
    }

    // Filter that never narrows the dropdown and publishes nothing.
    private inner class NoFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val list = mutableListOf<OptionFilter>()
            list.addAll(options)
            results.values = list
            results.count = list.size
            return results
        }

        /**
         * With nothing published, the list set by updateOptions stays as shown.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        }
    }

}
