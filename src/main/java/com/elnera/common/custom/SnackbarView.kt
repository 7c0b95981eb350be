/*
 * Snackbar content view that inflates its own layout into itself and exposes four of the inflated
 * views as fields for callers to fill. The lookups in init must follow the inflate, because
 * findViewById only searches views that are already attached.
 */
package com.elnera.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.elnera.common.R
import com.google.android.material.snackbar.ContentViewCallback

class SnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContentViewCallback {
    var ivIcon: ImageView
    var tvMessage: TextView
    var btnAction: Button
    var rootLayout: LinearLayout

    init {
        View.inflate(context, R.layout.d0, this)

        ivIcon = findViewById(R.id.e1)
        tvMessage = findViewById(R.id.j2)
        btnAction = findViewById(R.id.p)
        rootLayout = findViewById(R.id.Y)
    }

    /**
     * Both animation callbacks have empty bodies, so the content runs no animation of its own.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
