package com.elnera.ui.component.chips

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.elnera.ui.R
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * A customizable chip component that supports different states and sizes.
 *
 * The FunDsChips component provides a flexible way to display chips with various
 * sizes and states, with visual feedback for the active and disabled states.
 *
 * Features:
 * - Three size variants (SMALL, MEDIUM, LARGE)
 * - Three state variants (ACTIVE, DEFAULT, DISABLED)
 * - Consistent padding based on size
 * - Programmatic control of active state
 *
 * Usage:
 * ```kotlin
 * // Basic usage
 * FunDsChips(context).apply {
 *     text = "Category"
 *     setSize(FunDsChipsSize.MEDIUM)
 * }
 *
 * // With state
 * FunDsChips(context).apply {
 *     text = "Selected"
 *     setState(FunDsChipsState.ACTIVE)
 *     setActive(true)
 * }
 * ```
 *
 * @constructor Creates a new FunDsChips with the specified context and attributes.
 * @param context The Android context
 * @param attrs The attribute set from XML (optional)
 * @param defStyleAttr The default style attribute
 * @param size The initial size; read from the attributes when null
 * @param state The initial state; read from the attributes when null
 */
@Instrumented
class FunDsChips @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    size: FunDsChipsSize? = null,
    state: FunDsChipsState? = null
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * Nullable only until init resolves them; every later assignment is non-null, so the null
     * fallbacks below matter only for calls made before init runs.
     */
    private var size: FunDsChipsSize? = size
    private var state: FunDsChipsState? = state
    private var active: Boolean = true

    companion object {
        /**
         * Defines the possible sizes for the chip component.
         *
         * Each size has predefined padding values:
         * - SMALL: Compact chip with minimal padding
         * - MEDIUM: Standard chip with moderate padding
         * - LARGE: Spacious chip with generous padding
         */
        enum class FunDsChipsSize {
            SMALL, MEDIUM, LARGE
        }

        /**
         * Defines the possible states for the chip component.
         *
         * - ACTIVE: Active state
         * - DEFAULT: Default state
         * - DISABLED: Disabled state
         */
        enum class FunDsChipsState {
            ACTIVE, DEFAULT, DISABLED
        }

        private data class FunDsChipsStyles(
            val verticalPadding: Float,
            val horizontalPadding: Float,
            @DrawableRes val backgroundRes: Int,
            @ColorRes val textColorRes: Int,
            @StyleRes val textAppearanceRes: Int,
            val isEnabled: Boolean
        )
    }

    init {
        active = true
        val ta = context.obtainStyledAttributes(attrs, R.styleable.B0)

        // The XML attributes hold enum ordinals; the default 1 selects MEDIUM and DEFAULT. A value
        // outside 0..2 throws here, before the try block.
        val resolvedSize = this.size ?: FunDsChipsSize.entries[ta.getInt(R.styleable.C0, 1)]
        val resolvedState = this.state ?: FunDsChipsState.entries[ta.getInt(R.styleable.D0, 1)]

        this.size = resolvedSize
        this.state = resolvedState
        // Any state other than ACTIVE starts the chip inactive.
        active = resolvedState == FunDsChipsState.ACTIVE
        if (resolvedState == FunDsChipsState.DISABLED) super.setEnabled(false)

        // Styling failures, such as a missing resource, are logged instead of thrown. The finally
        // block always recycles the TypedArray.
        try {
            applyStyles(resolveStyles(resolvedState, resolvedSize))
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            ta.recycle()
        }
    }

    private fun applyStyles(styles: FunDsChipsStyles) {
        // setPadding takes pixels, so SMALL gives 10 px left and right and 6 px top and bottom.
        val horizontalPadding = styles.horizontalPadding.roundToInt()
        val verticalPadding = styles.verticalPadding.roundToInt()

        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        elevation = 0f

        isAllCaps = false
        gravity = Gravity.CENTER
        // The text appearance may carry its own color, so setTextColor must come after it for the
        // state color to win.
        setTextAppearance(styles.textAppearanceRes)
        background = ContextCompat.getDrawable(context, styles.backgroundRes)
        setTextColor(ContextCompat.getColor(context, styles.textColorRes))
    }

    private fun resolveStyles(state: FunDsChipsState, size: FunDsChipsSize): FunDsChipsStyles {
        // SMALL and MEDIUM share one text appearance and differ only in padding.
        val (verticalPadding, horizontalPadding, textAppearanceRes) = when (size) {
            FunDsChipsSize.SMALL -> {
                Triple(6f, 10f, R.style.b)
            }

            FunDsChipsSize.MEDIUM -> {
                Triple(10f, 12f, R.style.b)
            }

            FunDsChipsSize.LARGE -> {
                Triple(12f, 16f, R.style.d)
            }
        }

        val large = size == FunDsChipsSize.LARGE
        // This isEnabled is the view's enabled flag, not the destructured value. A disabled view
        // always gets the disabled look, whatever the state.
        val (backgroundRes, textColorRes, isEnabled) = if (isEnabled) {
            when (state) {
                FunDsChipsState.DEFAULT -> {
                    Triple(
                        if (large) R.drawable.h else R.drawable.c,
                        R.color.M,
                        true
                    )
                }

                FunDsChipsState.ACTIVE -> {
                    Triple(
                        if (large) R.drawable.e else R.drawable.d,
                        R.color.v,
                        true
                    )
                }

                FunDsChipsState.DISABLED -> {
                    Triple(
                        if (large) R.drawable.g else R.drawable.f,
                        R.color.O,
                        false
                    )
                }
            }
        } else {
            Triple(
                if (large) R.drawable.g else R.drawable.f,
                R.color.O,
                false
            )
        }

        return FunDsChipsStyles(
            verticalPadding = verticalPadding,
            horizontalPadding = horizontalPadding,
            backgroundRes = backgroundRes,
            textColorRes = textColorRes,
            textAppearanceRes = textAppearanceRes,
            isEnabled = isEnabled
        )
    }

    /**
     * Sets the active state of the chip.
     *
     * When set to true, the chip will display in its active state with appropriate visual feedback.
     * When set to false, the chip will display in its default state.
     * A disabled chip stays in its disabled state.
     *
     * @param active Whether the chip should be in active state
     */
    fun setActive(active: Boolean) {
        this.active = active
        val newState = when {
            // A disabled view stays DISABLED even when active is true.
            !isEnabled -> FunDsChipsState.DISABLED
            active -> FunDsChipsState.ACTIVE
            else -> FunDsChipsState.DEFAULT
        }

        if (state != newState) {
            setState(newState)
        } else {
            // When the state is unchanged, the styles are still reapplied so the current size and
            // enabled flag take effect.
            applyStyles(resolveStyles(newState, size ?: FunDsChipsSize.MEDIUM))
            invalidate()
            requestLayout()
        }
    }

    /**
     * Sets the enabled state of the chip and reapplies its styles.
     *
     * When disabled, the chip will display with the disabled background and text color.
     *
     * @param enabled Whether the chip should be enabled
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The state is null only when this runs before the constructor assigns it. It then follows
        // the enabled flag.
        val currentState = state
            ?: if (enabled) FunDsChipsState.DEFAULT else FunDsChipsState.DISABLED
        applyStyles(resolveStyles(currentState, size ?: FunDsChipsSize.MEDIUM))
        invalidate()
        requestLayout()
    }

    /**
     * Updates the size of the chip and applies the corresponding padding.
     *
     * This method updates the size property and calls [applyStyles] to apply the new
     * padding according to the specified size.
     *
     * @param size The new size (SMALL, MEDIUM, LARGE).
     */
    fun setSize(size: FunDsChipsSize) {
        this.size = size
        // The current state is kept. Before init it counts as DEFAULT.
        applyStyles(resolveStyles(state ?: FunDsChipsState.DEFAULT, size))
        invalidate()
        requestLayout()
    }

    /**
     * Sets the state of the chip.
     *
     * @param state The new state to set (ACTIVE, DEFAULT, DISABLED)
     */
    fun setState(state: FunDsChipsState) {
        this.state = state
        // Assigning isEnabled goes through the overridden setEnabled, which restyles the chip. Any
        // state but DISABLED re-enables the view.
        isEnabled = state != FunDsChipsState.DISABLED
        invalidate()
        requestLayout()
    }
}
