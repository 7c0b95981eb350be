/*
 * Offers two buttons as a sheet over the host activity: secondButton sends the manual-fill event
 * to the view model shared with that activity and then closes the sheet, while firstButton only
 * closes it.
 */
package com.elnera.uk.ui.ocr

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.uk.databinding.BottomSheetOcrNoConnectionBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Instrumented
class OcrNoConnectionBottomSheet : BaseBottomSheetDialog<BottomSheetOcrNoConnectionBinding>() {
    // Shares the host activity's view model; null when the sheet is not attached.
    private val viewModel: OcrPersonalDataViewModel? by lazy {
        // The lazy result is computed once and cached, so a first access while detached keeps null
        // for the life of the sheet.
        activity?.let {
            requireActivity().getViewModel<OcrPersonalDataViewModel>()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetOcrNoConnectionBinding =
        BottomSheetOcrNoConnectionBinding.inflate(inflater, container, false)

    override fun setupView() {
        binding.secondButton.setOnClickListener { onManualFillClicked() }
        binding.firstButton.setOnClickListener { onCancelClicked() }
    }

    private fun onManualFillClicked() {
        // When the view model is null, the event is dropped but the sheet still closes.
        viewModel?.onEvent(OcrPersonalDataViewModel.ViewEvent.OnManualFillButtonClicked)
        dismiss()
    }

    private fun onCancelClicked() {
        dismiss()
    }

}
