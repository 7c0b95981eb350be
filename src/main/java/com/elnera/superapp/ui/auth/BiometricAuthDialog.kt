/*
 * Bottom sheet that asks for the current password and reports back once the view model accepts it.
 * Each text change goes to BiometricAuthVm as an event, Next triggers the check, and the dialog
 * renders the resulting state and one-shot error effects. On success it calls the listener taken
 * from the target fragment and dismisses itself.
 */
package com.elnera.superapp.ui.auth

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showErrorDialog
import com.elnera.common.utils.ResultState
import com.elnera.superapp.databinding.BottomSheetBiometricAuthBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Biometrics is not used as a core requirement")
@Instrumented
class BiometricAuthDialog : BaseBottomSheetDialog<BottomSheetBiometricAuthBinding>() {

    // ViewModel
    private val viewModel: BiometricAuthVm by viewModel()
    /**
     * Set in onAttach only when the target fragment implements BiometricAuthListener; otherwise it
     * stays null and a successful check just dismisses the dialog.
     */
    private var listener: BiometricAuthListener? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetBiometricAuthBinding {
        return BottomSheetBiometricAuthBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (targetFragment is BiometricAuthListener) {
            listener = targetFragment as BiometricAuthListener
        }
    }

    override fun setupView() {
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.run {
            stateLiveData.observe(viewLifecycleOwner) { state ->
                binding.btnNext.isEnabled = state.password.isNotBlank()
                renderState(state.doBiometricAuthResult)
            }
            viewEffect.observe(viewLifecycleOwner) {
                // Only an effect that getContentIfNotHandled still returns is shown; a null result
                // shows nothing.
                it.getContentIfNotHandled()?.let { effect ->
                    when (effect) {
                        is BiometricAuthVm.ViewEffect.ShowErrorDialog ->
                            showErrorDialog(effect.message)
                        BiometricAuthVm.ViewEffect.ShowWrongPasswordDialog ->
                            showErrorDialog(
                                message = getString(R.string.msg_err_wrong_password),
                                title = getString(R.string.title_err_wrong_password)
                            )
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.run {
            btnNext.setOnClickListener {
                viewModel.handleEvent(BiometricAuthVm.ViewEvent.OnNextButtonClicked)
            }
            etPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Every keystroke sends the whole current text; a null sequence is sent as an
                    // empty string, which also disables Next.
                    viewModel.handleEvent(BiometricAuthVm.ViewEvent.OnPasswordTextChanged(sequence?.toString() ?: ""))
                }
            })
        }
    }

    private fun renderState(state: ResultState<Unit>) {
        // Loading swaps the Next button for the progress bar; any other state, failure included,
        // shows the button again so the user can retry.
        val isLoading = state is ResultState.Loading
        binding.run {
            pb.setVisibleOrGone(isLoading)
            btnNext.setVisibleOrGone(!isLoading)
        }

        when (state) {
            is ResultState.Success -> {
                // The listener is notified before dismiss, and only on Success; failures are
                // reported through view effects instead.
                listener?.onAuthenticated()
                dismiss()
            }
            else -> { /* do nothing */ }
        }
    }
}
