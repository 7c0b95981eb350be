package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.ComponentSheetConfirmationBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
internal class ConfirmationCreateBottomSheet(
    private val title: String,
    private val subtitle: String,
    private val callback: () -> Unit,
) : BaseBottomSheetDialog<ComponentSheetConfirmationBinding>() {

    /**
     * Both trackers are resolved from Koin lazily, on first click rather than at construction.
     */
    private val changeRequestTracker: ChangeRequestEventTracker by inject()

    private val journeyTracker: MitraPageJourneyEventTracker by inject()

    override fun setupView() {
        binding.apply {
            titleText.text = title
            messageText.text = subtitle
            confirmButton.text = getString(R.string.action_save)
            cancelButton.text = getString(R.string.action_cancel)

            confirmButton.setOnClickListener(this@ConfirmationCreateBottomSheet::onSaveClicked)
            cancelButton.setOnClickListener(this@ConfirmationCreateBottomSheet::onCancelClicked)
        }
    }

    /**
     * Tracking events are sent first, then the callback runs while the sheet is still attached,
     * and only then is the sheet dismissed.
     */
    private fun onSaveClicked(view: View) {
        journeyTracker.trackMitraJourney(
            page = MitraPageJourneyEventTracker.PageParam.PINDAH_ANGGOTA_MAJELIS,
            action = MitraPageJourneyEventTracker.ActionParam.SAVE,
        )

        changeRequestTracker.makerRestructureSubmitConfirmation()

        callback()
        dismiss()
    }

    /**
     * Cancel records the back event and dismisses without ever invoking the callback, so nothing
     * is saved.
     */
    private fun onCancelClicked(view: View) {
        changeRequestTracker.makerRestructureBackConfirmation()
        dismiss()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ComponentSheetConfirmationBinding =
        ComponentSheetConfirmationBinding.inflate(inflater, container, false)

    companion object {

        // Factory so callers pass the texts and the save action in one place.
        fun create(
            title: String,
            subtitle: String,
            callback: () -> Unit,
        ) = ConfirmationCreateBottomSheet(
            title = title,
            subtitle = subtitle,
            callback = callback,
        )
    }
}
