/*
 * Shows a dialog whose title, message and button text come from string arguments, and reports a
 * button press as a fragment result before closing. The view binding lives from onCreateView until
 * onDestroyView. Factory hands out new MessageDialog instances through instantiateDialog.
 */
package com.elnera.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.elnera.common.R
import com.elnera.common.base.BaseDialogFragment
import com.elnera.common.databinding.DialogMessageBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MessageDialog : BaseDialogFragment() {

    private var binding: DialogMessageBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when binding is null, which happens before
     * onCreateView and after onDestroyView.
     */
    private val binder get() = requireNotNull(binding)

    override fun layout(): Int {
        return R.layout.q
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMessageBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the fragment's reference to the destroyed views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set each time the view is created, so back presses and outside taps do not close
        // the dialog.
        isCancelable = false
        populateFromArguments()
        setupClickListener()
    }

    private fun populateFromArguments() {
        // With no arguments, or with a key missing, the layout's own text stays in place for that
        // view.
        arguments?.let {
            with(binder) {
                it.getString("KEY_TEXT_TITLE")?.let {
                    titleText.text =  it
                }
                it.getString("KEY_TEXT_MESSAGE")?.let {
                    messageText.text =  it
                }
                it.getString("KEY_TEXT_BTN_BACK")?.let {
                    button.text =  it
                }
            }

        }
    }


    private fun setupClickListener() {
        binder.button.setOnClickListener {
            // The result is set before dismiss(), and it carries "KEY_ACTION_BUTTON" under
            // "KEY_ACTION".
            setDialogFragmentResult(bundleOf("KEY_ACTION" to "KEY_ACTION_BUTTON"))
            dismiss()
        }
    }

    companion object Factory : BaseDialogFragment.DialogFactory() {
        override fun instantiateDialog(): BaseDialogFragment = MessageDialog()
    }
}
