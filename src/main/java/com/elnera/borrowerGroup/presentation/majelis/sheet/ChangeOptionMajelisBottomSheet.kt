/*
 * Bottom sheet offering two group actions: moving a member and changing schedule and ketua.
 * newInstance packs two flags into the fragment arguments. setupView reads them back, together
 * with a ConfigManager flag, to decide which rows show, whether the schedule row is greyed out,
 * and whether the divider between the rows appears. A tap on either row logs a journey event,
 * calls the optional Listener and dismisses the sheet.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.FragmentSheetChangeOptionMajelisBinding
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.setVisible
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.inject

/**
 * The listener is a constructor property, not an argument, and may be null; taps then still track
 * and dismiss but notify no one.
 */
class ChangeOptionMajelisBottomSheet(
    private val listener: Listener? = null
) : BaseBottomSheetDialog<FragmentSheetChangeOptionMajelisBinding>() {

    /**
     * Injected through Koin. The restructure flag is read twice in setupView, once for the
     * restructure row and once for the divider.
     */
    private val configManager: ConfigManager by inject()
    private val changeRequestTracker: ChangeRequestEventTracker by inject()
    private val journeyEventTracker: MitraPageJourneyEventTracker by inject()

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentSheetChangeOptionMajelisBinding {
        return FragmentSheetChangeOptionMajelisBinding.inflate(inflater, parent, false)
    }

    override fun setupView() {
        // A missing arguments bundle yields null, which toBooleanOrFalse turns into false, so the
        // schedule row is hidden and disabled by default.
        val isScheduleModeratorChangeable =
            arguments?.getBoolean(EXTRA_IS_SCHEDULE_MODERATOR_CHANGEABLE)
                .toBooleanOrFalse()
        val showUpdateGroup = arguments?.getBoolean(EXTRA_IS_SHOW_UPDATE_GROUP).toBooleanOrFalse()

        binding.run {
            // A disabled container does not deliver clicks to the listener set below. The icon and
            // title are tinted grey by hand, and this is skipped when context is null.
            if (!isScheduleModeratorChangeable) {
                containerSchedule.isEnabled = false
                context?.run {
                    icon.setColorFilter(ContextCompat.getColor(this, R.color.grey_disabled))
                    title.setTextColor(ContextCompat.getColor(this, R.color.grey_disabled))
                }
            }

            // Only when the flag is on is the restructure row shown and given a click handler.
            if (configManager.isRestructureMajelisEnabled()) {
                divider.root.setVisible()
                containerRestructure.setVisible()
                containerRestructure.setOnClickListener {
                    // Here the listener is notified before tracking, the reverse of the order used
                    // by the schedule row.
                    listener?.onMoveMember()
                    journeyEventTracker.trackMitraJourney(
                        MitraPageJourneyEventTracker.PageParam.MAJELIS,
                        MitraPageJourneyEventTracker.ActionParam.MOVE_MAJELIS_MEMBER
                    )
                    changeRequestTracker.makerRestructureEntry()
                    dismiss()
                }
            }

            containerSchedule.visibility =
                if (showUpdateGroup) View.VISIBLE
                else View.GONE

            // This overrides the setVisible call above, so the divider shows only when both rows
            // are visible; for example, showUpdateGroup true with the flag off gives GONE.
            divider.root.visibility =
                if (!showUpdateGroup || !configManager.isRestructureMajelisEnabled()) View.GONE
                else View.VISIBLE

            // The listener is attached even when the row is hidden or disabled; the view state
            // decides whether a tap ever reaches it.
            containerSchedule.setOnClickListener {
                journeyEventTracker.trackMitraJourney(
                    MitraPageJourneyEventTracker.PageParam.MAJELIS,
                    MitraPageJourneyEventTracker.ActionParam.CHANGE_SCHEDULE_AND_KETUA
                )
                listener?.onChangeScheduleAndKetua()
                dismiss()
            }
        }
    }

    /**
     * Implemented by the host; each tap calls one method just before the sheet dismisses.
     */
    interface Listener {
        fun onMoveMember()
        fun onChangeScheduleAndKetua()
    }

    companion object {
        /**
         * Stores the flags in the arguments under the keys that setupView reads.
         */
        fun newInstance(
            showUpdateGroup: Boolean,
            isScheduleModeratorChangeable: Boolean,
            listener: Listener
        ): ChangeOptionMajelisBottomSheet {
            return ChangeOptionMajelisBottomSheet(listener).also {
                it.arguments = Bundle().apply {
                    putBoolean(EXTRA_IS_SHOW_UPDATE_GROUP, showUpdateGroup)
                    putBoolean(EXTRA_IS_SCHEDULE_MODERATOR_CHANGEABLE, isScheduleModeratorChangeable)
                }
            }
        }

        private const val EXTRA_IS_SHOW_UPDATE_GROUP = "show_update_group"
        private const val EXTRA_IS_SCHEDULE_MODERATOR_CHANGEABLE =
            "isScheduleModeratorChangeable"
    }
}
