/*
 * Button that takes its colors from one of two types, chosen by an XML attribute or by
 * setButtonType, and switches to flat disabled colors when it is disabled. The init block reads
 * the type, sets padding, text appearance and centering, and styles by enabled state last.
 * setEnabled and setButtonType both go through applyTypeStyle or applyDisabledColors, so the look
 * follows the current type and enabled flag.
 */
package com.elnera.ui.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.elnera.ui.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
open class FunDsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private var buttonType: FunDsButtonType

    // False while the base constructor runs, before buttonType has been assigned.
    private var isTypeAssigned = false

    companion object {
        /**
         * backgroundColor is passed to getDrawable, so it holds a drawable resource; textColor is
         * a color resource.
         */
        enum class FunDsButtonType(val backgroundColor: Int, val textColor: Int) {
            PRIMARY(R.drawable.a, R.color.T),
            SECONDARY(R.drawable.b, R.color.v)
        }
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.u0)
        // The attribute value indexes entries, so 0 or a missing attribute gives PRIMARY and 1
        // gives SECONDARY.
        buttonType = FunDsButtonType.entries[a.getInt(R.styleable.v0, 0)]
        isTypeAssigned = true

        try {
            stateListAnimator = null // Disable press animation
            applyTypeStyle()
            val padding = resources.getDimensionPixelSize(R.dimen.u)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.p)
            setPadding(horizontalPadding, padding, horizontalPadding, padding)
            setTextAppearance(R.style.c)
            isAllCaps = false
            gravity = android.view.Gravity.CENTER
            // Colors are applied again after setTextAppearance, because the style can overwrite
            // the text color.
            if (isEnabled) applyTypeStyle() else applyDisabledColors()
        } finally {
            a.recycle()
        }
    }

    /**
     * Keeps the current background drawable and tints it with one flat color; applyTypeStyle
     * clears that tint again.
     */
    private fun applyDisabledColors() {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.p)
        )
        setTextColor(ContextCompat.getColor(context, R.color.O))
    }

    private fun applyTypeStyle() {
        stateListAnimator = null // Disable press animation
        backgroundTintList = null // Clear tint so the drawable is shown as is
        background = ContextCompat.getDrawable(context, buttonType.backgroundColor)
        setTextColor(ContextCompat.getColor(context, buttonType.textColor))
    }

    fun setButtonType(type: FunDsButtonType) {
        buttonType = type
        if (isEnabled) {
            applyTypeStyle()
        } else {
            applyDisabledColors()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Skips styling while buttonType is unset; init styles by enabled state itself once the
        // type is read.
        if (!isTypeAssigned) return
        if (enabled) {
            applyTypeStyle()
        } else {
            applyDisabledColors()
        }
    }
}
