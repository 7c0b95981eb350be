/*
 * Framed selectable row with text and optional start and end icons read from XML; the icons load
 * through Glide. updateViews pushes all stored state to the views. setActive only toggles
 * selection, and setEndDrawable only swaps the end image.
 */
package com.elnera.common.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.elnera.common.R
import com.elnera.common.databinding.ViewSelectableTextBinding
import com.elnera.common.extensions.setVisible
import com.bumptech.glide.Glide
import kotlin.jvm.JvmOverloads

class SelectableTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewSelectableTextBinding.inflate(LayoutInflater.from(context), this, true)

    private var text: String? = null
    private var active = false
    private var startDrawable : Drawable? = null
    private var endDrawable : Drawable? = null

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.F2)
        try {
            text = attr.getString(R.styleable.I2) ?: ""
            startDrawable = attr.getDrawable(R.styleable.H2)
            endDrawable = attr.getDrawable(R.styleable.G2)
            addView(inflate(context, R.layout.c0, null))
            updateViews()
        } finally {
            attr.recycle()
        }
    }

    fun updateViews() {
        Glide.with(context)
            .load(startDrawable)
            .into(binding.trailingIcon)

        // The end icon is made visible only when a drawable was given; nothing here hides it
        // again.
        endDrawable?.let {
            binding.ivEnd.setVisible()
            Glide.with(context)
                .load(it)
                .into(binding.ivEnd)
        }

        binding.textView.text = text
        // active is still false during init, so the row starts unselected.
        binding.container.isSelected = active
        binding.textView.isSelected = active
    }

    /**
     * Leaves the icons and text as they are.
     */
    fun setActive(active: Boolean) {
        this.active = active
        binding.container.isSelected = active
        binding.textView.isSelected = this.active
    }

    /**
     * The resource is not stored in endDrawable. A later updateViews call therefore loads the XML
     * end drawable, if there is one, back over it.
     */
    fun setEndDrawable(@DrawableRes drawable: Int) {
        binding.ivEnd.setVisible()
        Glide.with(context)
            .load(drawable)
            .into(binding.ivEnd)
    }
}
