/*
 * A compound view for a geotagging step. It inflates its layout into itself and fills a title, an
 * address and a check-in reason from XML attributes. showCompleted swaps the backgrounds and icon
 * and hides the reason label. setFilled applies the other look and reuses the reason label to show
 * a formatted address line when an address is given. Neither call records state, so the last one
 * called decides the appearance.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.common.R
import com.elnera.common.databinding.ViewGeotaggingBinding
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisibleOrGone

class ViewGeotagging @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewGeotaggingBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var title: String? = null
    private var address: String? = null
    private var reasonCheckIn: String? = null

    var tvTitle: TextView = binding.tvTitleGeotag
    var tvAddress: TextView = binding.tvAddress
    var tvReasonCheckIn: TextView = binding.tvReasonCheckIn

    init {
        // Attributes are read once here and the TypedArray is recycled in finally even if a read
        // throws. Any attribute that is absent comes back null and leaves its label empty.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.v3)
        try {
            title = typeArray.getString(R.styleable.y3)
            address = typeArray.getString(R.styleable.w3)
            reasonCheckIn = typeArray.getString(R.styleable.x3)
            applyTexts()
        } finally {
            typeArray.recycle()
        }
    }

    private fun applyTexts() {
        binding.apply {
            tvTitle.setText(title)
            tvAddress.setText(address)
            tvReasonCheckIn.setText(reasonCheckIn)
        }
    }

    fun showCompleted() {
        binding.apply {
            container.background = context.getDrawable(R.drawable.n0)
            mapContainer.background = context.getDrawable(R.drawable.c)
            icon.setImageDrawable(context.getDrawable(R.drawable.W))
            // Only the reason label is hidden here. The title and address labels keep whatever
            // text they already had.
            tvReasonCheckIn.setGone()
        }
    }

    /**
     * The address parameter shadows the field and is never stored. With null, the reason label is
     * hidden and the method returns before touching its text, so any old text stays. With a value,
     * the label is shown with the string resource formatted around that address.
     */
    fun setFilled(address: String?) {
        binding.apply {
            container.background = context.getDrawable(R.drawable.l0)
            mapContainer.background = context.getDrawable(R.drawable.b)
            icon.setImageDrawable(context.getDrawable(R.drawable.X))
            tvReasonCheckIn.setVisibleOrGone(address != null)
            if (address == null) return
            tvReasonCheckIn.setText(context.getString(R.string.H, address))
        }
    }
}
