package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.ComponentSheetConfirmationBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
internal class ConfirmationCreateBottomSheet : BaseBottomSheetDialog<ComponentSheetConfirmationBinding>() {

    /**
     * Both trackers are resolved from Koin lazily, on first click rather than at construction.
     */
    private val changeRequestTracker: ChangeRequestEventTracker by inject()

    private val journeyTracker: MitraPageJourneyEventTracker by inject()

    override fun setupView() {
        binding.apply {
            titleText.text = requireArguments().getString(KEY_TITLE)
            messageText.text = requireArguments().getString(KEY_SUBTITLE)
            confirmButton.text = getString(R.string.action_save)
            cancelButton.text = getString(R.string.action_cancel)

            confirmButton.setOnClickListener(this@ConfirmationCreateBottomSheet::onSaveClicked)
            cancelButton.setOnClickListener(this@ConfirmationCreateBottomSheet::onCancelClicked)
        }
    }

    /**
     * Tracking events are sent first, then the screen gets the save result while the sheet is
     * still attached, and only then is the sheet dismissed.
     */
    private fun onSaveClicked(view: View) {
        journeyTracker.trackMitraJourney(
            page = MitraPageJourneyEventTracker.PageParam.PINDAH_ANGGOTA_MAJELIS,
            action = MitraPageJourneyEventTracker.ActionParam.SAVE,
        )

        changeRequestTracker.makerRestructureSubmitConfirmation()

        setFragmentResult(REQUEST_KEY, bundleOf())
        dismiss()
    }

    /**
     * Cancel records the back event and dismisses without ever sending the save result, so
     * nothing is saved.
     */
    private fun onCancelClicked(view: View) {
        changeRequestTracker.makerRestructureBackConfirmation()
        dismiss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ComponentSheetConfirmationBinding =
        ComponentSheetConfirmationBinding.inflate(inflater, container, false)

    companion object {
        const val REQUEST_KEY = "confirmation_create"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"

        // Factory so callers pass the texts in one place; they go in the arguments, which a
        // sheet made again after a rotation or a restore still has. Saving is sent as the
        // REQUEST_KEY result.
        fun create(
            title: String,
            subtitle: String,
        ) = ConfirmationCreateBottomSheet().apply {
            arguments = bundleOf(KEY_TITLE to title, KEY_SUBTITLE to subtitle)
        }
    }
}
