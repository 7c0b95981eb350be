package com.elnera.borrowerGroup.presentation.majelis.sheet

import android.view.LayoutInflater
import android.view.ViewGroup

import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.databinding.FragmentChangeOptionGroupBottomSheetBinding
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseBottomSheetDialog

import org.koin.android.ext.android.inject

/**
 * The listener is optional. Without one, the move option still records tracking events and closes
 * the sheet, but nothing else reacts to any tap.
 */
class ChangeOptionGroupBottomSheet(
    private val listener: Listener? = null
) : BaseBottomSheetDialog<FragmentChangeOptionGroupBottomSheetBinding>() {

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
            // listener.
            valueText.setOnClickListener { _ ->
                listener?.onMoveMemberSelected()
                pageJourneyTracker.trackMitraJourney(
                    page = MitraPageJourneyEventTracker.PageParam.MAJELIS,
                    action = MitraPageJourneyEventTracker.ActionParam.MOVE_MAJELIS_MEMBER
                )
                changeRequestTracker.makerRestructureEntry()
                dismiss()
            }

            titleText.setOnClickListener {
                listener?.onKeepSelected()
            }

            subtitleText.setOnClickListener {
                listener?.onCancelSelected()
            }
        }
    }

    companion object {
        fun newInstance(listener: Listener): ChangeOptionGroupBottomSheet {
            return ChangeOptionGroupBottomSheet(listener)
        }
    }
}
