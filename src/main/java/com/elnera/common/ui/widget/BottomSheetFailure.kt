/*
 * Shows a failure message in a bottom sheet, with the title, message and button label passed in
 * when it is built. The base dialog calls createViewBinding to inflate the layout and setupView to
 * fill it in. The single button only dismisses the sheet.
 */
package com.elnera.common.ui.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.FragmentBottomSheetFailureBinding
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Bottom sheet showing a failure message with a button that closes it
 */
@Instrumented
class BottomSheetFailure(private val title: String, private val subtitle: String,private val buttonText: String) :
    BaseBottomSheetDialog<FragmentBottomSheetFailureBinding>() {
    companion object {
        /**
         * Passes its three strings straight to the constructor, with no defaults or checks.
         */
        fun create(title: String, subtitle: String, buttonText: String): BottomSheetFailure {
            return BottomSheetFailure(title, subtitle, buttonText)
        }
    }

    override fun setupView() {
        with(binding) {
            titleText.text = title
            messageText.text = subtitle
            retryButton.text = buttonText
            retryButton.setOnClickListener { this@BottomSheetFailure.dismiss() }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBottomSheetFailureBinding {
        return FragmentBottomSheetFailureBinding.inflate(inflater, container, false)
    }

}
