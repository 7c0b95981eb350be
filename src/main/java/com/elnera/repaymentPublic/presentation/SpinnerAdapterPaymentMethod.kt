package com.elnera.repaymentPublic.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elnera.repaymentPublic.R
import com.elnera.repaymentPublic.data.local.model.PaymentMethodDetail
import com.bumptech.glide.Glide

/**
 * Spinner adapter over payment methods. Row 0 is styled apart and disabled, so it works as a
 * prompt row rather than a choice.
 */
class SpinnerAdapterPaymentMethod constructor(
    private val context: Context,
    private var data : List<PaymentMethodDetail>
) : BaseAdapter() {

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Caches the row's child views in the tag so recycled rows skip findViewById. Each view is
     * null if the layout lacks that id.
     */
    private class ItemHolder(parent: View?) {
        val iconView: ImageView? = parent?.findViewById(R.id.f) as ImageView?
        val nameView: TextView? = parent?.findViewById(R.id.A) as TextView?
        val descriptionView: TextView? = parent?.findViewById(R.id.x) as TextView?
        val nameColors = nameView?.textColors
        val descriptionColors = descriptionView?.textColors
    }

    override fun getItem(position: Int): PaymentMethodDetail {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    /**
     * The position doubles as the id, so ids follow row order rather than the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view: View? = null
        val holder: ItemHolder

        // if it's not recycled, initialize some attributes
        if (convertView == null) {
            view = inflater.inflate(R.layout.e, parent, false)

            holder = ItemHolder(view)
            // apply to element
            view.tag = holder
        } else {
            view = convertView
            // Retrieve Already Prepared Element from proper tag
            holder = view.tag as ItemHolder
        }
        // An icon of 0 means no image: Glide is not called and the row's image is cleared. A failed
        // load is only printed, and the row still gets its text.
        if(data[position].icon != 0){
            try {
                holder.iconView?.let { Glide.with(context).load(data[position].icon).into(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            holder.iconView?.setImageDrawable(null)
        }

        // Row 0 gets R.color.a on both texts to set it apart from the selectable rows; the others
        // get back the row's original text colours.
        if (position == 0) {
            holder.nameView?.setTextColor(ContextCompat.getColor(context, R.color.a))
            holder.descriptionView?.setTextColor(ContextCompat.getColor(context, R.color.a))
        } else {
            holder.nameView?.setTextColor(holder.nameColors)
            holder.descriptionView?.setTextColor(holder.descriptionColors)
        }


        holder.nameView?.text =  data[position].name
        holder.descriptionView?.text = data[position].description

        return view!!
    }

    /**
     * Row 0 cannot be picked, which matches its separate styling.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
