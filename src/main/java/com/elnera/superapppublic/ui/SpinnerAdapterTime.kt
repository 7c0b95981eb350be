/*
 * Fills a spinner with schedule rows, each showing a time text and a task-count text. Row 0 acts
 * as a header: it cannot be selected, and its time text uses color b while the other rows use
 * color a. Inflated rows are reused through a holder kept in the view tag.
 */
package com.elnera.superapppublic.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elnera.common.data.local.model.SpinnerSchedule
import com.elnera.superapppublic.R

/**
 * SpinnerAdapterTime is a custom adapter for populating a spinner (dropdown list) with
 * time-related data. It handles the layout inflation and the display of data from the provided
 * list of scheduled tasks.
 */
class SpinnerAdapterTime(
    private val context: Context,
    private val schedules: List<SpinnerSchedule>
) : BaseAdapter() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = schedules.size

    override fun getItem(position: Int): SpinnerSchedule {
        return schedules[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id; for example, the third row has id 2.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun isEnabled(position: Int): Boolean {
        // Disables only position 0; for example, a list of 5 has 4 selectable rows.
        return position != 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemHolder
        val view: View

        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored in the tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.i, parent, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ItemHolder
        }

        // Set text color based on position
        val color = if (position == 0) {
            ContextCompat.getColor(context, R.color.b)
        } else {
            ContextCompat.getColor(context, R.color.a)
        }

        // The color is set on every bind because a recycled view may still carry the other kind of
        // row's color.
        holder.getTimeView()?.setTextColor(color)

        // Set the time and count values
        holder.getTimeView()?.text = schedules[position].textTime
        holder.getCountView()?.text = schedules[position].textTaskCount

        return view
    }

    private class ItemHolder(view: View?) {
        /**
         * Either view is null when the layout lacks that id, and the safe calls above then skip
         * it.
         */
        private val timeView: TextView? = view?.findViewById(R.id.X)
        private val countView: TextView? = view?.findViewById(R.id.V)

        fun getCountView(): TextView? = countView
        fun getTimeView(): TextView? = timeView
    }
}
