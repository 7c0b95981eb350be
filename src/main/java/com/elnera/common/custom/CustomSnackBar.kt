/*
 * Builds a bottom bar whose content is an inflated CustomSnackBarView, styled for success or
 * failure. make inflates the layout and sets the message, icon and background. It then wraps the
 * view in the bar and makes the close control dismiss it. The caller must still call show on the
 * returned bar.
 */
package com.elnera.common.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.elnera.common.R
import com.google.android.material.snackbar.BaseTransientBottomBar

class CustomSnackBar(
    parent: ViewGroup,
    content: CustomSnackBarView
) : BaseTransientBottomBar<CustomSnackBar>(parent, content, content) {
    /**
     * The bar's own view is made transparent so that only the content's background shows. It is
     * inset 40 px at the sides and 240 px above the bottom.
     */
    init {
        getView().setBackgroundColor(
            ContextCompat.getColor(
                getView().context,
                android.R.color.transparent
            )
        )
        getView().setPadding(40, 0, 40, 240)
    }

    companion object {
        fun make(
            viewGroup: ViewGroup,
            isSuccess: Boolean,
            message: String
        ): CustomSnackBar {
            // Inflated without attaching; the cast fails if the layout's root is not a
            // CustomSnackBarView.
            val customView = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.M,
                viewGroup,
                false
            ) as CustomSnackBarView
            val messageConstraintLayout = customView.findViewById<ConstraintLayout>(R.id.U)
            val textView = customView.findViewById<TextView>(R.id.Y1)
            val imageView = customView.findViewById<ImageView>(R.id.Q0)
            val buttonCloseText = customView.findViewById<TextView>(R.id.l2)
            if (isSuccess) {
                messageConstraintLayout.setBackgroundResource(R.drawable.q)
                imageView.setImageResource(R.drawable.M)
            } else {
                messageConstraintLayout.setBackgroundResource(R.drawable.o)
                imageView.setImageResource(R.drawable.R)
            }
            textView.text = message
            // Created before the listener so that the close click dismisses this exact instance.
            val customSnackBar = CustomSnackBar(viewGroup, customView)
            buttonCloseText.setOnClickListener {
                customSnackBar.dismiss()
            }
            return customSnackBar
        }
    }
}
