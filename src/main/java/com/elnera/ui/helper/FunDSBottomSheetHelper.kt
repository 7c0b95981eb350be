package com.elnera.ui.helper

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.elnera.ui.data.enum_.Alignment
import com.elnera.ui.data.model.ImageParams
import com.elnera.ui.data.model.TextParams
import com.elnera.ui.extention.setHtmlText

object FunDSBottomSheetHelper {

    fun AppCompatImageView.bindImage(params: ImageParams?) {
        // A null params hides the view, and a later bind sets it VISIBLE again, so a view hidden
        // once is not stuck GONE.
        if (params == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // A null drawableInt or tint leaves the current image or filter in place rather than
        // clearing it.
        params.drawableInt?.let { setImageResource(it) }
        params.tint?.let { tintRes ->
            setColorFilter(context.getColor(tintRes))
        }
    }

    fun AppCompatTextView.bindText(params: TextParams?) {
        if (params == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setHtmlText(params.text)

        params.color?.let { setTextColor(context.getColor(it)) }
        // The textSize setter takes SP units, so params.textSize passes through without conversion.
        params.textSize?.let { textSize = it.toFloat() }
        params.textStyle?.toTypeface()?.let { typeface = it }
        // Gravity is always set, and a null alignment falls back to START.
        gravity = params.alignment.toGravity()
    }

    private fun Alignment?.toGravity(): Int = when (this) {
        Alignment.CENTER -> android.view.Gravity.CENTER
        Alignment.RIGHT  -> android.view.Gravity.END
        else             -> android.view.Gravity.START   // null or Alignment.LEFT
    }
}
