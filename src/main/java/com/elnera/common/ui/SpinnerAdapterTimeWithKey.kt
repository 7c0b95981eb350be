/*
 * Spinner adapter that shows the textTime of each SpinnerTimeDomain entry in a single inflated row
 * layout. Position 0 is reported disabled and gets its own text color, and all other rows share a
 * second color. Each row view stores its holder in its tag so recycled views skip the lookup.
 */
package com.elnera.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elnera.common.R
import com.elnera.common.data.local.model.SpinnerTimeDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SpinnerAdapterTimeWithKey(
    private val context: Context,
    private var data: List<SpinnerTimeDomain>,
) : BaseAdapter() {
    private val inflater: LayoutInflater

    override fun getItem(i: Int): SpinnerTimeDomain {
        return data[i]
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int = position

    override fun hasStableIds(): Boolean = true

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    init {
        // The inflater is fetched once from the context's system service and reused for every new
        // row.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ItemHolder

        val view: View = if (convertView == null) {
            val view = inflater.inflate(R.layout.G, parent, false)
            holder = ItemHolder(view)
            view.tag = holder

            view
        } else {
            // A recycled view already carries its holder, so findViewById does not run again.
            holder = convertView.tag as ItemHolder
            convertView
        }
        // The color is set on every bind. A row reused at a new position therefore never keeps the
        // placeholder color.
        if(position == 0){
            holder.textView?.setTextColor((ContextCompat.getColor(context, R.color.f)))
        }else{
            holder.textView?.setTextColor((ContextCompat.getColor(context, R.color.e)))
        }

        holder.textView?.text = data[position].textTime
        return view
    }

    @Instrumented
    private class ItemHolder(view: View?) {
        val textView: TextView? = view?.findViewById(R.id.v2)
    }
}
