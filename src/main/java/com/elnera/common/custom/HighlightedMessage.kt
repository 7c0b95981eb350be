/*
 * Framed message view whose text and INFO, WARNING or ERROR style come from XML attributes or
 * setters. Both values are kept in fields so that refresh can apply them again. setType takes the
 * background, text color and icon tint from one enum entry.
 */
package com.elnera.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.elnera.common.R
import com.elnera.common.databinding.ViewHighlightedMessageBinding
import kotlin.jvm.JvmOverloads

class HighlightedMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewHighlightedMessageBinding.inflate(LayoutInflater.from(context), this, true)

    private var message: String = ""
    private var type: MessageType? = null

    init {
        val attr = context.obtainStyledAttributes(attrs, R.styleable.x0)
        try {
            message = attr.getString(R.styleable.y0) ?: ""
            // A missing attribute defaults to INFO. An integer that matches no ordinal, such as 3,
            // yields null, which leaves type unset and the style untouched.
            type = MessageType.fromOrdinal(attr.getInteger(R.styleable.z0, MessageType.INFO.ordinal))
            refresh()
        } finally {
            // Recycled in finally so the typed array is released even if reading or refresh
            // throws.
            attr.recycle()
        }
    }

    fun refresh() {
        setMessage(message)
        type?.let { setType(it) }
    }

    fun setMessage(message: String) {
        this.message = message
        binding.message.text = message
    }

    fun setType(type: MessageType) {
        this.type = type
        val textColor = ContextCompat.getColor(context, type.textColorRes)
        binding.container.setBackgroundResource(type.backgroundRes)
        binding.message.setTextColor(textColor)
        binding.icon.setColorFilter(textColor)
    }

    enum class MessageType(@DrawableRes val backgroundRes: Int, @ColorRes val textColorRes: Int) {
        INFO(R.color.C, R.color.D),
        WARNING(R.color.k, R.color.l),
        ERROR(R.color.a, R.color.b);

        companion object {
            /**
             * Linear scan over the three entries; it returns null instead of throwing for
             * out-of-range values.
             */
            fun fromOrdinal(ordinal: Int) = values().find { it.ordinal == ordinal }
        }
    }
}
