/*
 * Framed row that pairs a radio button with a title from XML. setActive keeps the radio check and
 * the container's selected state in step.
 */
package com.elnera.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elnera.common.R
import com.elnera.common.databinding.ViewSelectableRadioBinding
import kotlin.jvm.JvmOverloads

class SelectableRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = ViewSelectableRadioBinding.inflate(LayoutInflater.from(context), this, true)

    private var text: String? = null
    private var active = false

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.D2)
        try {
            // A missing attribute becomes an empty string, so text is non-null after init.
            text = attr.getString(R.styleable.E2) ?: ""
            updateText()
        } finally {
            attr.recycle()
        }
    }

    fun updateText() {
        binding.titleText.text = text
    }

    fun isActive() = active

    /**
     * Not called during init, so until it is, both views keep their layout's initial state while
     * active reads false.
     */
    fun setActive(active: Boolean) {
        this.active = active
        binding.radioButton.isChecked = active
        binding.container.isSelected = this.active
    }
}
