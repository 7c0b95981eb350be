/*
 * Check-in card whose look is driven by setCardState, which rewrites the badge, action button,
 * spinner, icons and content-area clickability for each state. XML attributes fill the texts
 * during init, and the card then starts UNFILLED. Each text has a String setter and a
 * string-resource setter that write the same child view, and two click setters route taps from the
 * action button and the content area to caller lambdas. LOADING changes only some views, so it
 * keeps the badge text, button type and trailing icon of the state before it.
 */
package com.elnera.ui.component.card

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.elnera.ui.R
import com.elnera.ui.component.badge.FunDsBadge
import com.elnera.ui.component.button.FunDsButton
import com.elnera.ui.databinding.FundsCheckInCardBinding
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Card for check-in functionality with three states:
 * - UNFILLED: warning badge, enabled primary button
 * - LOADING: warning badge, spinner, disabled button with empty text
 * - FILLED: success badge, secondary button, clickable content that calls the location listener
 */
@Instrumented
class FunDsCheckInCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class CardState { UNFILLED, LOADING, FILLED }

    /**
     * Inflation waits until binding is first read, which happens inside init at the latest,
     * through setCardState.
     */
    private val bindingLazy = lazy { FundsCheckInCardBinding.inflate(LayoutInflater.from(context), this, true) }
    private val binding get() = bindingLazy.value

    /**
     * Read at click time by the content listener set up in FILLED, so it can be set before or
     * after that state.
     */
    private var locationListener: (() -> Unit)? = null

    init {
        // Each of the four attributes is optional; a missing one leaves that text as it was
        // inflated.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.w0, 0, 0)
        try {
            a.getString(R.styleable.A0)?.let { setTitle(it) }
            a.getString(R.styleable.x0)?.let { setDescription(it) }
            a.getString(R.styleable.y0)?.let { setInfoLabel(it) }
            a.getString(R.styleable.z0)?.let { setInfoSubtitle(it) }
            // Default state: UNFILLED
            setCardState(CardState.UNFILLED)
        } finally {
            a.recycle()
        }
    }

    fun setBadgeText(text: String) {
        binding.badge.setBadgeText(text)
    }

    fun setButtonLabel(text: String) {
        binding.actionButton.text = text
    }

    fun setCardState(state: CardState) {
        when (state) {
            CardState.UNFILLED -> {
                binding.badge.applyType(FunDsBadge.Companion.FunDsBadgeType.WARNING)
                binding.badge.setBadgeText(R.string.f)
                // Enabling before setButtonType makes the button take the type style instead of
                // disabled colors; setEnabled alone would style it with the old type.
                binding.actionButton.isEnabled = true
                binding.actionButton.setButtonType(FunDsButton.Companion.FunDsButtonType.PRIMARY)
                setButtonLabel(R.string.g)
                binding.loadingSpinner.visibility = GONE
                binding.trailingIcon.background = ContextCompat.getDrawable(context, R.drawable.l)
                binding.trailingIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.q))
                // Null removes any tint left by FILLED, so the UNFILLED icon shows its own colors.
                ImageViewCompat.setImageTintList(binding.trailingIcon, null)
                binding.leadingIcon.visibility = GONE
                // Turning clickable off keeps taps from reaching the listener that FILLED leaves
                // attached.
                binding.contentLayout.isClickable = false
                binding.contentLayout.isFocusable = false
                binding.contentLayout.foreground = null
            }

            CardState.LOADING -> {
                binding.badge.applyType(FunDsBadge.Companion.FunDsBadgeType.WARNING)
                // Disabling switches the button to its flat disabled colors, and its text is
                // cleared so only the spinner is seen on it.
                binding.actionButton.isEnabled = false
                binding.loadingSpinner.visibility = VISIBLE
                binding.actionButton.text = ""
                binding.leadingIcon.visibility = GONE
                binding.contentLayout.isClickable = false
                binding.contentLayout.isFocusable = false
                binding.contentLayout.foreground = null
            }

            CardState.FILLED -> {
                binding.badge.applyType(FunDsBadge.Companion.FunDsBadgeType.SUCCESS)
                binding.badge.setBadgeText(R.string.c)
                binding.actionButton.isEnabled = true
                binding.actionButton.setButtonType(FunDsButton.Companion.FunDsButtonType.SECONDARY)
                setButtonLabel(R.string.k)
                binding.loadingSpinner.visibility = GONE
                binding.trailingIcon.background = ContextCompat.getDrawable(context, R.drawable.i)
                binding.trailingIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, R.drawable.p
                    )
                )
                ImageViewCompat.setImageTintList(
                    binding.trailingIcon, ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context, R.color.v
                        )
                    )
                )
                binding.leadingIcon.visibility = VISIBLE

                binding.contentLayout.isClickable = true
                binding.contentLayout.isFocusable = true
                val outValue = TypedValue()
                // Resolves the theme's selectable-background attribute to a resource id, which is
                // loaded as the content area's foreground for touch feedback.
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                binding.contentLayout.foreground = ContextCompat.getDrawable(context, outValue.resourceId)
                // Set again on every FILLED call; the lambda reads locationListener when tapped,
                // so a null listener makes the tap do nothing.
                binding.contentLayout.setOnClickListener { locationListener?.invoke() }
            }
        }
    }

    /**
     * Writes titleText, while setTitle writes subtitleText; the resource overloads below keep the
     * same mapping.
     */
    fun setDescription(text: String) {
        binding.titleText.text = text
    }

    /**
     * The next UNFILLED or FILLED state replaces this image with its own icon.
     */
    fun setInfoIcon(@DrawableRes iconRes: Int) {
        binding.trailingIcon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))
    }

    fun setInfoLabel(text: String) {
        binding.statusText.text = text
    }

    fun setInfoSubtitle(text: String) {
        binding.detailText.text = text
    }

    fun setOnActionClick(listener: () -> Unit) {
        // Replaces any earlier action listener; the button ignores taps while LOADING keeps it
        // disabled.
        binding.actionButton.setOnClickListener { listener() }
    }

    fun setOnLocationClick(listener: () -> Unit) {
        locationListener = listener
    }

    fun setTitle(text: String) {
        binding.subtitleText.text = text
    }


    fun setBadgeText(@StringRes textRes: Int) {
        binding.badge.setBadgeText(textRes)
    }

    fun setButtonLabel(@StringRes textRes: Int) {
        binding.actionButton.setText(textRes)
    }

    fun setDescription(@StringRes textRes: Int) {
        binding.titleText.setText(textRes)
    }

    fun setInfoLabel(@StringRes textRes: Int) {
        binding.statusText.setText(textRes)
    }

    fun setInfoSubtitle(@StringRes textRes: Int) {
        binding.detailText.setText(textRes)
    }

    fun setTitle(@StringRes textRes: Int) {
        binding.subtitleText.setText(textRes)
    }
}
