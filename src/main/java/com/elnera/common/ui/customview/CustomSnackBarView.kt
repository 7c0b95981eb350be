/*
 * Builds custom bottom bars from an inflated SnackbarView layout. Each factory picks an icon and a
 * background and hands off to createBar. createBar finds a parent container, fills in the message,
 * icon and background, and wraps the layout with the given duration. It returns null if any step
 * inside its try fails. The action button is configured afterwards through the chaining setters.
 */
package com.elnera.common.ui.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.elnera.common.R
import com.elnera.common.custom.SnackbarView
import com.elnera.common.extensions.dpToPxSystem
import com.elnera.common.extensions.findParentContainer
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class CustomSnackBarView private constructor(
    parent: ViewGroup,
    private val snackbar: SnackbarView
) : BaseTransientBottomBar<CustomSnackBarView>(parent, snackbar, snackbar) {

    /**
     * The bar's wrapper view is made transparent and unpadded, so only the inflated layout's
     * background and spacing show.
     */
    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(0, 0, 0, 0)
    }

    companion object {

        fun makeDefault(
            view: View,
            message: CharSequence,
            duration: Int = Snackbar.LENGTH_LONG
        ): CustomSnackBarView? {
            return createBar(
                view,
                message,
                R.drawable.R,
                duration,
                R.drawable.k0
            )
        }

        fun makeAlternate(
            view: View,
            message: CharSequence,
            duration: Int = Snackbar.LENGTH_LONG
        ): CustomSnackBarView? {
            return createBar(
                view,
                message,
                R.drawable.M,
                duration,
                R.drawable.j0
            )
        }

        private fun createBar(
            view: View,
            message: CharSequence,
            @DrawableRes icon: Int?,
            duration: Int,
            @DrawableRes backgroundRes: Int
        ): CustomSnackBarView? {
            // This error is thrown outside the try, so it reaches the caller rather than becoming
            // a null return.
            val parent = view.findParentContainer()
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            return try {
                val snackbarView = LayoutInflater.from(view.context)
                    .inflate(R.layout.N, parent, false) as SnackbarView
                snackbarView.rootLayout.background = ContextCompat.getDrawable(view.context, backgroundRes)
                snackbarView.tvMessage.text = message
                // A null icon hides the image view and keeps the layout's message padding. A
                // non-null icon shows the image and pads the message 8 dp at the start and 12 dp
                // on the other sides.
                snackbarView.ivIcon.visibility = icon?.let { View.VISIBLE } ?: View.GONE
                icon?.let {
                    snackbarView.ivIcon.setImageResource(it)
                    snackbarView.tvMessage.setPadding(
                        8.dpToPxSystem(),
                        12.dpToPxSystem(),
                        12.dpToPxSystem(),
                        12.dpToPxSystem()
                    )
                }
                CustomSnackBarView(parent, snackbarView).setDuration(duration)
            } catch (e: Exception) {
                // Inflation or cast failures are logged and end as null, so callers must handle a
                // null bar.
                e.printStackTrace()
                Timber.d(e)
                null
            }
        }
    }

    /**
     * Makes the action button visible. A tap runs action first, then dismiss(). Returns this for
     * chaining.
     */
    fun setAction(text: String, action: (View) -> Unit): CustomSnackBarView {
        snackbar.btnAction.apply {
            visibility = View.VISIBLE
            setText(text)
            setOnClickListener {
                action(it)
                dismiss()
            }
        }
        return this
    }

    /**
     * Only wires the button to dismiss and leaves its visibility unchanged. setOnClickListener
     * replaces any listener, so calling this after setAction drops that action.
     */
    fun setDismissOnClick(): CustomSnackBarView {
        snackbar.btnAction.setOnClickListener {
            dismiss()
        }
        return this
    }
}
