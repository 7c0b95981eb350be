package com.elnera.borrowerGroup.presentation.majelis.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.databinding.FragmentChangeOptionGroupBottomSheetBinding
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseBottomSheetDialog

import org.koin.android.ext.android.inject

/**
 * Each tap is sent to the screen as the REQUEST_KEY result, the option under KEY_OPTION; the
 * screen's [Listener] acts on it. Without a screen listening, the move option still records
 * tracking events and closes the sheet, but nothing else reacts to any tap.
 */
class ChangeOptionGroupBottomSheet : BaseBottomSheetDialog<FragmentChangeOptionGroupBottomSheetBinding>() {

    private val changeRequestTracker: ChangeRequestEventTracker by inject()
    private val pageJourneyTracker: MitraPageJourneyEventTracker by inject()
    interface Listener {
        fun onMoveMemberSelected()
        fun onCancelSelected()
        fun onKeepSelected()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChangeOptionGroupBottomSheetBinding {
        return FragmentChangeOptionGroupBottomSheetBinding.inflate(layoutInflater, container, false)
    }


    override fun setupView() {
        bindClickListeners()
    }

    private fun bindClickListeners() {
        with(binding) {
            // Only the move-member option records journey and change-request events and dismisses
            // the sheet. The keep and cancel taps leave it open, so closing it is up to the
            // screen.
            valueText.setOnClickListener { _ ->
                setFragmentResult(REQUEST_KEY, bundleOf(KEY_OPTION to OPTION_MOVE_MEMBER))
                pageJourneyTracker.trackMitraJourney(
                    page = MitraPageJourneyEventTracker.PageParam.MAJELIS,
                    action = MitraPageJourneyEventTracker.ActionParam.MOVE_MAJELIS_MEMBER
                )
                changeRequestTracker.makerRestructureEntry()
                dismiss()
            }

            titleText.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(KEY_OPTION to OPTION_KEEP))
            }

            subtitleText.setOnClickListener {
                setFragmentResult(REQUEST_KEY, bundleOf(KEY_OPTION to OPTION_CANCEL))
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "change_option_group"
        const val KEY_OPTION = "option"
        const val OPTION_MOVE_MEMBER = "move_member"
        const val OPTION_CANCEL = "cancel"
        const val OPTION_KEEP = "keep"

        // The taps are sent as the REQUEST_KEY result, which a sheet made again after a rotation
        // or a restore still sends.
        fun newInstance(): ChangeOptionGroupBottomSheet {
            return ChangeOptionGroupBottomSheet()
        }
    }
}
