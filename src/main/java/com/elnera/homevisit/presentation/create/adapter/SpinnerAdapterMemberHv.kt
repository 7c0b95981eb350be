/*
 * Shows a list of member models as spinner rows that display each member's name. Row views are
 * reused through an ItemHolder kept in each view's tag. The first row is drawn in a different
 * colour from the rest. getView needs the two-argument constructor, because the no-argument one
 * never sets context or inflater.
 */
package com.elnera.homevisit.presentation.create.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.elnera.homevisit.R
import com.elnera.superapppublic.domain.model.DetailMajelisAnggotaModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SpinnerAdapterMemberHv() : BaseAdapter() {
    /**
     * Starts empty, so getCount returns 0 until the secondary constructor supplies a list.
     */
    private var members: List<DetailMajelisAnggotaModel> = listOf()
    private lateinit var context: Context
    private lateinit var inflater: LayoutInflater

    /**
     * Sets all three fields. Calling getView on an instance made with the no-argument constructor
     * throws, because the lateinit context and inflater are read there.
     */
    constructor(
        context: Context,
        members: List<DetailMajelisAnggotaModel>
    ) : this() {
        this.context = context
        this.members = members
        this.inflater = (LayoutInflater.from(this.context))
    }

    override fun getCount(): Int {
        return members.size
    }

    /**
     * Positions outside 0 until size throw IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): DetailMajelisAnggotaModel {
        return members[position]
    }

    /**
     * The id is just the position, so ids are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder
        // A recycled view must have come from this adapter, because its tag is cast to ItemHolder
        // without a check.
        when (convertView) {
            null -> {
                view = inflater.inflate(R.layout.q, parent, false)
                holder = ItemHolder(view)
                view.tag = holder
            }
            else -> {
                view = convertView
                holder = view.tag as ItemHolder
            }
        }

        // The entry at position 0 is drawn in colour a. Other positions get back the row's original text colours.
        if (position == 0) holder.textView?.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.a
            )
        ) else holder.textView?.setTextColor(holder.defaultTextColors)

        holder.textView?.text = members[position].name
        return view
    }

    @Instrumented
    private class ItemHolder constructor(view: View?) {
        /**
         * Null when the view is null or has no w2 child; every later call on textView is then
         * skipped.
         */
        val textView: TextView? = view?.findViewById<TextView>(R.id.w2)
        /**
         * Read once, before any recolouring, so a recycled row that showed position 0 can get its
         * layout colours back.
         */
        val defaultTextColors = textView?.textColors
    }
}
