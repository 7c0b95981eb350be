/*
 * Styles two kinds of message UI. showSnackBar builds a long-duration Material Snackbar with a
 * rounded colored background, equal margins, centered colored text with a leading icon, and an
 * action button that passes the Snackbar to the callback. bindMessageView fills a message view
 * that is already inflated, using one of two id sets picked by isSingle. It animates the view down
 * by its own height, and the view's close button animates it back to zero translation.
 */
package com.elnera.common.helper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.elnera.common.R
import com.elnera.common.extensions.dimenToPixelSize
import com.google.android.material.snackbar.Snackbar

object SnackBarHelper {

    /**
     * Primary Snack Bar
     */

    private fun resetTranslationPrimary(view: View?, it: View) {
        // Acts on the bound message view, not the clicked close button passed as it.
        view!!.animate().translationY(0f)
    }

    /**
     * END
     * Primary Snack Bar
     */

    /**
     * Secondary Snack Bar
     */

    private fun resetTranslationSecondary(view: View?, it: View) {
        // Does the same as the primary reset, for the secondary layout's close button.
        view!!.animate().translationY(0f)
    }

    /**
     * END
     * Secondary Snack Bar
     */

    private fun createBackground(context: Context, cornerRadius: Float, @ColorRes backgroundColor: Int): Drawable = GradientDrawable().apply {
        // The rectangle's background color comes from a color resource id.
        shape = GradientDrawable.RECTANGLE
        // The eight values are x/y radius pairs for the four corners, and all are equal so every
        // corner is rounded the same.
        cornerRadii = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        // A stroke of zero width draws no border.
        setStroke(0, Color.WHITE)
        setColor(ContextCompat.getColor(context, backgroundColor))
    }


    fun bindMessageView(isSingle: Boolean, view: View, message: String) {

        view.clearAnimation()

        // This uses the view's current height, so a view that has not been laid out yet (height 0)
        // does not move.
        view.animate().translationY(view.height.toFloat())

        if (isSingle) {
            // The cast throws if this TextView is missing, but a missing close button is allowed
            // and simply gets no listener.
            val tvSnackbarTextPrimary = view.findViewById<View>(R.id.L2) as TextView

            val primarytvErrorClose = view.findViewById<ImageView>(R.id.F0)

            tvSnackbarTextPrimary.text = message


            primarytvErrorClose?.setOnClickListener { view1 -> resetTranslationPrimary(view, view1) }
        } else {
            val tvSnackbarTextSecondary = view.findViewById<View>(R.id.I2) as TextView

            val secondarytvErrorClose = view.findViewById<ImageView>(R.id.E0)

            tvSnackbarTextSecondary.text = message

            secondarytvErrorClose?.setOnClickListener { view1 ->
                resetTranslationSecondary(
                    view,
                    view1
                )
            }
        }
    }


    /**
     *
     * used to show a styled message snackbar
     * attributes:
     * message = msg content for the snackbar
     * actionText = action text label for the snackbar
     * iconRes = drawable to be displayed inside the snackbar
     * backgroundColor = background color for the root view of the snackbar
     * textColor = color of the message text
     * actionTextColor = action text color
     * action = invoked with the snackbar when the action button is clicked
     */
    fun showSnackBar(
            view: View,
            message: String,
            actionText: String,
            @DrawableRes iconRes: Int,
            @ColorRes backgroundColor: Int,
            @ColorRes textColor: Int,
            @ColorRes actionTextColor: Int,
            action: (snackBar: Snackbar) -> Unit
    ) {
        val context = view.context
        // The same dimension sets the corner radius, the three margins, and the gap between icon
        // and text.
        val cornerRadius = context.dimenToPixelSize(R.dimen.b)
        Snackbar
                .make(view, message, Snackbar.LENGTH_LONG)
                .also {
                    val margin = context.dimenToPixelSize(R.dimen.b)

                    // The callback receives the Snackbar itself, so it can dismiss it or change
                    // it.
                    it.setAction(actionText) { _ -> action.invoke(it) }
                    it.setActionTextColor(ContextCompat.getColor(context, actionTextColor))

                    //update margins
                    (it.view.layoutParams as ViewGroup.MarginLayoutParams).let { layoutParams ->
                        val newParams = layoutParams.apply {
                            bottomMargin = margin
                            marginStart = margin
                            marginEnd = margin
                        }
                        it.view.layoutParams = newParams
                    }

                    val snackView = it.view
                    snackView.background = createBackground(context, cornerRadius.toFloat(), backgroundColor)
                    //update text style
                    snackView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.run {
                        setTextColor(ContextCompat.getColor(view.context, textColor))
                        gravity = Gravity.CENTER
                        // setCompoundDrawables draws the icon at its bounds, so they are set to
                        // its intrinsic size; a null icon leaves no leading drawable.
                        val icon = ContextCompat.getDrawable(view.context, iconRes)?.also { drawable ->
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        }
                        this.setCompoundDrawables(icon, null, null, null)
                        compoundDrawablePadding = cornerRadius
                    }
                }


                .show()
    }

    /* End */
}
