/*
 * Shows a dialog that cannot be cancelled. Its title, message and two button labels come from
 * string arguments, and any that are absent keep the layout's own text. The binding exists only
 * between onCreateView and onDestroyView, and onViewCreated fills the views and then wires the
 * buttons. Tapping cancelButton publishes a bundle with KEY_ACTION set to KEY_ACTION_POSITIVE
 * through setDialogFragmentResult and then dismisses, while confirmButton dismisses without a
 * result. New instances come from the companion Factory.
 */
package com.elnera.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.elnera.common.R
import com.elnera.common.base.BaseDialogFragment
import com.elnera.common.databinding.DialogMessageWithActionBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MessageWithActionDialog : BaseDialogFragment() {

    private var _binding: DialogMessageWithActionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so code cannot touch a view tree
     * that is gone.
     */
    private val binding get() = requireNotNull(_binding)

    override fun layout(): Int {
        return R.layout.r
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMessageWithActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to the destroyed views while it outlives
        // them.
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so the user leaves it through
        // one of the two buttons.
        isCancelable = false
        bindArguments()
        setupClickListeners()
    }

    private fun bindArguments() {
        // With no arguments at all, every view keeps its layout default text.
        val arguments = arguments ?: return

        binding.apply {
            arguments.getString("KEY_TEXT_TITLE")?.let {
                titleText.text = it
            }
            arguments.getString("KEY_TEXT_MESSAGE")?.let {
                messageText.text = it
            }
            arguments.getString("KEY_TEXT_BTN_NEGATIVE")?.let {
                confirmButton.text = it
            }
            arguments.getString("KEY_TEXT_BTN_POSITIVE")?.let {
                cancelButton.text = it
            }
        }
    }

    private fun setupClickListeners() {
        binding.apply {
            confirmButton.setOnClickListener {
                dismiss()
            }
            cancelButton.setOnClickListener {
                // The result is sent before dismiss(), while the fragment is still attached.
                setDialogFragmentResult(bundleOf("KEY_ACTION" to "KEY_ACTION_POSITIVE"))
                dismiss()
            }
        }
    }

    /**
     * Named companion that extends BaseDialogFragment.DialogFactory; its instantiateDialog
     * supplies a fresh MessageWithActionDialog.
     */
    companion object Factory : BaseDialogFragment.DialogFactory() {
        override fun instantiateDialog(): BaseDialogFragment =
            MessageWithActionDialog()
    }
}
