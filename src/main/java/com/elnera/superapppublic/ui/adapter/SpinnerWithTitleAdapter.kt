/*
 * Supplies spinner rows from a privately held string list whose first entry serves as a title that
 * cannot be selected, and is drawn grey in the drop-down while the other entries are black.
 * getView and getDropDownView both build their row through bindItemView, which reuses convertView
 * when one is given. getItem and getCount read the private list, which setItems replaces before
 * notifyDataSetChanged asks the spinner to redraw.
 */
package com.elnera.superapppublic.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.elnera.superapppublic.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SpinnerWithTitleAdapter(
    context: Context,
    items: List<String>
) : ArrayAdapter<String>(context, 0, items) {

    /**
     * Kept apart from the list given to the superclass so setItems can swap the whole list;
     * getItem and getCount read only this field.
     */
    private var items = emptyList<String>()

    init {
        this.items = items
    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    // The first entry acts as the title and cannot be selected
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<String>) {
        this.items = newItems
        // Without this call the spinner keeps showing rows built from the old list.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindItemView(position, convertView, parent).apply {
            // Position 0 is the title row that isEnabled rejects, so it is drawn grey to look
            // inactive.
            if (position == 0) {
                (this as TextView).setTextColor(Color.GRAY)
            } else {
                (this as TextView).setTextColor(Color.BLACK)
            }
        }

    private fun bindItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.d, parent, false)
        val text = getItem(position)
        val textView = view.findViewById<TextView>(R.id.D)
        textView.text = text
        return view
    }
}
