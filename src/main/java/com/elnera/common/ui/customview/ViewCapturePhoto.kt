/*
 * A compound view that inflates its own layout as children, shows an optional title read from XML
 * attributes, and switches between a completed look and a not-completed look. showCompleted and
 * showNotCompleted each rewrite the backgrounds, the image and both status labels. Because the
 * view keeps no record of which state it is in, the last call fully decides how it looks.
 */
package com.elnera.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.common.R
import com.elnera.common.databinding.ViewCapturePhotoBinding
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible

class ViewCapturePhoto @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout instead
     * of a separate root view.
     */
    private val binding = ViewCapturePhotoBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    private var title: String? = null

    var tvTitle: TextView = binding.tvTitle

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.t3)
        try {
            // getString returns null when the attribute is absent, which leaves the title text
            // empty.
            title = typeArray.getString(R.styleable.u3)
            applyTitle()
        } finally {
            typeArray.recycle()
        }
    }

    private fun applyTitle() {
        tvTitle.text = title
    }

    /**
     * Both status labels are set explicitly, so switching in either direction leaves exactly one
     * of them visible.
     */
    fun showCompleted() {
        binding.apply {
            container.background = context.getDrawable(R.drawable.m0)
            frame.background = context.getDrawable(R.drawable.d)
            image.setImageDrawable(context.getDrawable(R.drawable.z))
            tvCompleted.setVisible()
            tvNotCompleted.setGone()
        }
    }

    fun showNotCompleted() {
        binding.apply {
            container.background = context.getDrawable(R.drawable.n0)
            frame.background = context.getDrawable(R.drawable.c)
            image.setImageDrawable(context.getDrawable(R.drawable.y))
            tvCompleted.setGone()
            tvNotCompleted.setVisible()
        }
    }
}
