/*
 * Shows a popup with an optional icon, title, message and one button. Builder gathers resource ids
 * and a click listener; build puts the ids into the fragment's arguments and the listener into a
 * field. onCreateView reads the ids back, applies only the non-zero ones, and makes the button run
 * the listener and then dismiss.
 */
package com.elnera.common.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elnera.common.databinding.PopupSingleButtonBinding

/**
 * A popup with an icon, a title, a message and one button, built with [Builder]. The button runs
 * its listener and closes the popup.
 */
class PopupSingleButtonDialog : DialogFragment() {

    /**
     * Held only in memory, not in the arguments, so a fragment the system recreates has no
     * listener and its button only dismisses.
     */
    private var onButtonClick: ((View) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val binding = PopupSingleButtonBinding.inflate(inflater, container, false)
        // An id of 0 means none was set, so that view keeps its layout content.
        args.getInt(KEY_TITLE).takeIf { it != 0 }?.let { binding.titleText.setText(it) }
        args.getInt(KEY_MESSAGE).takeIf { it != 0 }?.let { binding.messageText.setText(it) }
        args.getInt(KEY_BUTTON_TEXT).takeIf { it != 0 }?.let { binding.footerText.setText(it) }
        args.getInt(KEY_ICON).takeIf { it != 0 }?.let { binding.iconLeft.setImageResource(it) }
        binding.buttonLayout.setOnClickListener {
            onButtonClick?.invoke(it)
            dismiss()
        }
        return binding.root
    }

    /**
     * Adds the dialog under TAG, so it can be looked up again by that tag.
     */
    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    class Builder {
        @StringRes private var title = 0
        @StringRes private var message = 0
        @StringRes private var buttonText = 0
        @DrawableRes private var icon = 0
        private var onButtonClick: ((View) -> Unit)? = null

        fun setTitle(@StringRes title: Int) = apply { this.title = title }
        fun setMessage(@StringRes message: Int) = apply { this.message = message }
        fun setButtonText(@StringRes buttonText: Int) = apply { this.buttonText = buttonText }
        fun setIcon(@DrawableRes icon: Int) = apply { this.icon = icon }
        fun setOnButtonClick(listener: (View) -> Unit) = apply { onButtonClick = listener }

        fun build() = PopupSingleButtonDialog().also {
            // Any field never set goes in as 0, which onCreateView skips.
            it.arguments = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message, KEY_BUTTON_TEXT to buttonText, KEY_ICON to icon)
            it.onButtonClick = onButtonClick
        }
    }

    companion object {
        const val TAG = "PopupSingleButtonDialog"
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_BUTTON_TEXT = "button_text"
        private const val KEY_ICON = "icon"
    }
}
