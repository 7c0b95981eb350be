/*
 * Root view type for the bar content. It inflates its own layout into itself and meets
 * ContentViewCallback without animating the content.
 */
package com.elnera.common.custom

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnera.common.R
import com.google.android.material.snackbar.ContentViewCallback
import kotlin.jvm.JvmOverloads

class CustomSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {
    init {
        inflate(context, R.layout.Q, this)
    }

    /**
     * Left empty, so the content is not animated apart from the bar itself.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
