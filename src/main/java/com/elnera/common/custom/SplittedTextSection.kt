/*
 * Compound view with left and right title and subtitle texts and an optional bottom divider, set
 * from XML attributes or from code. The four String fields and bottomDividerVisible reach the
 * views only through updateViews(), which init calls once after reading the attributes. The
 * set...Text methods write the views directly and leave the fields unchanged.
 */
package com.elnera.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.elnera.common.R
import com.elnera.common.databinding.CompoundSplitTextSectionBinding
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisibleOrGone

class SplittedTextSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: CompoundSplitTextSectionBinding

    var leftTitle: String? = null
    var leftSubtitle: String? = null
    var rightTitle: String? = null
    var rightSubtitle: String? = null
    var bottomDividerVisible: Boolean = false

    init {
        binding = CompoundSplitTextSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        val styleable = context.obtainStyledAttributes(
            attrs,
            R.styleable.S2
        )

        try {
            leftTitle = styleable.getString(R.styleable.U2)
            leftSubtitle = styleable.getString(R.styleable.T2)
            rightTitle = styleable.getString(R.styleable.W2)
            rightSubtitle = styleable.getString(R.styleable.V2)
            bottomDividerVisible = styleable.getBoolean(R.styleable.X2, false)

            // Adds another layout as a later child of this FrameLayout, after the binding's views,
            // so it is drawn above them.
            addView(View.inflate(context, R.layout.m, null))
            updateViews()

        } finally {
            // Recycled in finally, so the TypedArray is released even if inflation or
            // updateViews() throws.
            styleable.recycle()
        }
    }

    /**
     * Copies all five fields onto the views and overwrites whatever the setters or
     * hideBottomDivider() left there.
     */
    fun updateViews() {
        binding.textThree.text = leftTitle
        binding.textOne.text = leftSubtitle
        binding.textFour.text = rightTitle
        binding.textTwo.text = rightSubtitle
        binding.bottomDivider.setVisibleOrGone(bottomDividerVisible)
    }

    /**
     * Only hides the view and keeps bottomDividerVisible, so a later updateViews() shows the
     * divider again if that field is true.
     */
    fun hideBottomDivider() {
        binding.bottomDivider.setGone()
    }

    /**
     * Writes textOne, the view that updateViews() fills from leftSubtitle, without changing that
     * field.
     */
    fun setLeftDescText(text: String) {
        binding.textOne.text = text
    }

    fun setLeftTitleText(text: String) {
        binding.textThree.text = text
    }

    fun setRightDescText(text: String) {
        binding.textTwo.text = text
    }

    fun setRightTitleText(text: String) {
        binding.textFour.text = text
    }
}
