/*
 * A compound badge view made of a label, up to two icons and two layouts whose backgrounds are
 * tinted, one for the fill and one for the border. The layout is inflated into this LinearLayout
 * the first time binding is used, which the init block triggers while it reads the XML attributes.
 * Text, colors and icons can then be changed through the setters. applyType changes all colors at
 * once by choosing a color set for a FunDsBadgeType and passing it through those same setters.
 */
package com.elnera.ui.component.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.elnera.ui.R
import com.elnera.ui.databinding.FundsBadgeBinding

class FunDsBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so inflation happens once, on the first access from init; attachToParent is true, so
     * the inflated views become children of this badge.
     */
    private val binding by lazy { inflateBinding(context, this) }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.n0,
            0,
            0,
        ).apply {
            // The text is set only when the attribute is present; otherwise the label keeps the
            // text from the layout.
            getString(R.styleable.s0)?.let { setBadgeText(it) }
            setBadgeBackgroundColor(
                getColor(
                    R.styleable.o0,
                    ContextCompat.getColor(context, R.color.T)
                )
            )
            // Each color attribute falls back to a fixed resource color when the XML does not set
            // it.
            setBadgeBorderColor(getColor(R.styleable.p0, resources.getColor(R.color.l)))
            setBadgeTextColor(getColor(R.styleable.t0, resources.getColor(R.color.M)))
            // The r0 drawable goes to secondIcon and the q0 drawable goes to firstIcon. A missing
            // drawable hides that icon, so it takes no space.
            getDrawable(R.styleable.r0).let {
                if (it != null) {
                    binding.secondIcon.setImageDrawable(it)
                    binding.secondIcon.visibility = View.VISIBLE
                } else {
                    binding.secondIcon.visibility = View.GONE
                }
            }
            getDrawable(R.styleable.q0).let {
                if (it != null) {
                    binding.firstIcon.setImageDrawable(it)
                    binding.firstIcon.visibility = View.VISIBLE
                } else
                    binding.firstIcon.visibility = View.GONE
            }
        }
    }

    /**
     * leadingIcon drives secondIcon and trailingIcon drives firstIcon. A null argument hides its
     * icon, so calling with no arguments hides both.
     */
    fun setBadgeIcons(@DrawableRes leadingIcon: Int? = null, @DrawableRes trailingIcon: Int? = null) {
        leadingIcon?.let {
            binding.secondIcon.setImageDrawable(ContextCompat.getDrawable(context, leadingIcon))
            binding.secondIcon.visibility = View.VISIBLE
        } ?: run {
            binding.secondIcon.visibility = View.GONE
        }

        trailingIcon?.let {
            binding.firstIcon.setImageDrawable(ContextCompat.getDrawable(context, trailingIcon))
            binding.firstIcon.visibility = View.VISIBLE
        } ?: run {
            binding.firstIcon.visibility = View.GONE
        }
    }

    fun applyType(type: FunDsBadgeType, applyColorsToIcons: Boolean = true) {
        binding.apply {
            // Each type maps to background, border and text colors, in that order, destructured
            // from the Triple.
            val (backgroundColorId, borderColorId, textColorId) = when (type) {
                FunDsBadgeType.DEFAULT -> Triple(R.color.q, R.color.p, R.color.M)
                FunDsBadgeType.SUCCESS -> Triple(R.color.F, R.color.E, R.color.D)
                FunDsBadgeType.WARNING -> Triple(R.color.S, R.color.R, R.color.Q)
                FunDsBadgeType.ALERT -> Triple(R.color.d, R.color.c, R.color.b)
                FunDsBadgeType.INFO -> Triple(R.color.u, R.color.t, R.color.s)
            }
            this@FunDsBadge.setBadgeBackgroundColor(ResourcesCompat.getColor(resources, backgroundColorId, null))
            this@FunDsBadge.setBadgeBorderColor(ResourcesCompat.getColor(resources, borderColorId, null))
            this@FunDsBadge.setBadgeTextColor(ResourcesCompat.getColor(resources, textColorId, null))
            if (applyColorsToIcons) {
                // Icons are tinted with the text color so they match the label; pass false to keep
                // their current colors.
                this@FunDsBadge.setBadgeIconColor(ResourcesCompat.getColor(resources, textColorId, null))
            }
        }
    }

    fun setBadgeBackgroundColor(@ColorInt backgroundColor: Int) {
        binding.firstLayout.apply {
            // Expects firstLayout to have a background drawable; the tint is applied to that
            // drawable.
            background.setTint(backgroundColor)
        }
    }

    fun setBadgeBorderColor(@ColorInt borderColor: Int) {
        binding.secondLayout.apply {
            background.setTint(borderColor)
        }
    }

    fun setBadgeIconColor(@ColorInt iconColor: Int) {
        // Both icons get the same filter, even a hidden one, so the color still applies when it is
        // shown later.
        binding.secondIcon.setColorFilter(iconColor)
        binding.firstIcon.setColorFilter(iconColor)
    }

    /**
     * Both overloads write to the same label; this one takes a string resource id, not raw text.
     */
    fun setBadgeText(@StringRes badgeText: Int) { binding.labelText.text = resources.getString(badgeText) }
    fun setBadgeText(badgeText: String) { binding.labelText.text = badgeText }

    fun setBadgeTextColor(@ColorInt textColor: Int) {
        binding.labelText.setTextColor(textColor)
    }


    companion object {
        private fun inflateBinding(context: Context, linearLayout: FunDsBadge) =
            FundsBadgeBinding.inflate(LayoutInflater.from(context), linearLayout, true)

        enum class FunDsBadgeType {
            DEFAULT, SUCCESS, WARNING, ALERT, INFO
        }
    }
}
