/*
 * Shows a summary sheet for one group ("majelis"). It reads a group id and two flags from the
 * arguments, sends `Init` to `DetailMajelisVm` and renders each emitted state into the binding.
 * Clicks open map navigation, the member list, or a `ChangeOptionMajelisBottomSheet`, which
 * reports back through the `Listener` callbacks here. The schedule change runs through an
 * activity-result launcher. On `RESULT_OK` the sheet sends `UpdateOnSuccess` and then `OnRefresh`
 * to the view model. A `ShowFailure` effect shows a toast and closes the sheet.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.ActionParam
import com.elnera.analytics.tracker.journey.MitraPageJourneyEventTracker.PageParam
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.data.local.enums.GroupTags
import com.elnera.borrowerGroup.databinding.FragmentSheetDetailMajelisBinding
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.model.DetailMajelisDomain
import com.elnera.borrowerGroup.presentation.majelis.mitra.MitraByMajelisActivity
import com.elnera.borrowerGroup.presentation.majelis.restructure.MainRestructureGroupActivity
import com.elnera.borrowerGroup.presentation.majelis.schedule.ScheduleMajelisActivity
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailMajelisVm.ViewEffect
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailMajelisVm.ViewEvent.Init
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailMajelisVm.ViewEvent.OnRefresh
import com.elnera.borrowerGroup.presentation.majelis.sheet.DetailMajelisVm.ViewEvent.UpdateOnSuccess
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.changeRequestPublic.helper.ChangeRequestEventTracker
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.extensions.valueOrDefault
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.orZero
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toMapQuery
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.ui.customview.CustomSnackBarView
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

@Instrumented
class DetailMajelisBottomSheet : BaseBottomSheetDialog<FragmentSheetDetailMajelisBinding>(),
    ChangeOptionMajelisBottomSheet.Listener {

    private val viewModel by viewModel<DetailMajelisVm>()
    private val mitraRevampTracker by inject<MitraRevampEventTracker>()
    private val pageJourneyTracker by inject<MitraPageJourneyEventTracker>()
    private val changeRequestTracker by inject<ChangeRequestEventTracker>()

    companion object {
        // The group id falls back to the first member's `groupId` when `data.groupId` is -1. For
        // example, -1 with members [groupId 7] stores 7. With -1 and no members, -1 is stored and
        // later passed to `Init` unchanged.
        fun newInstance(
            data: CandidateMajelisDomain,
            isBmOrRm: Boolean
        ): DetailMajelisBottomSheet {
            // The digital flag only controls the visibility of `layoutMajelisType` in `setupView`.
            val isDigitalGroup = data.tags.contains(GroupTags.DIGITAL)
            val groupId = if (data.groupId == -1) {
                data.groupMember.firstOrNull()?.groupId
            } else {
                data.groupId
            }
            return DetailMajelisBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("groupId", groupId ?: -1)
                    putBoolean("isBmOrRm", isBmOrRm)
                    putBoolean("isDigitalGroup", isDigitalGroup)
                }
            }
        }
    }

    /**
     * The launcher is registered as a field initializer because `registerForActivityResult` must
     * be called before the fragment reaches the started state. Calling it later from a click
     * handler would throw.
     */
    private val scheduleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing result intent or missing extras become empty strings rather than null
                // in `UpdateOnSuccess`.
                val borrowerName = it.data?.getStringExtra("borrowerName") ?: ""
                val scheduleDay = it.data?.getStringExtra("scheduleDay") ?: ""
                val scheduledTime = it.data?.getStringExtra("scheduledTime") ?: ""

                getString(R.string.message_schedule_updated).let {
                    CustomSnackBarView.makeDefault(binding.root, it)
                        ?.setAction(getString(R.string.action_ok)) {}?.show()
                }
                // The returned values are sent first, then a refresh is requested, so the two
                // events reach the view model in that order.
                viewModel.onEvent(
                    UpdateOnSuccess(
                        borrowerName,
                        scheduleDay,
                        scheduledTime
                    )
                )
                viewModel.onEvent(OnRefresh)
            }
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentSheetDetailMajelisBinding {
        return FragmentSheetDetailMajelisBinding.inflate(inflater, group, false)
    }

    override fun setupView() {
        // This is the id stored by `newInstance`, including the -1 fallback. It is sent to the
        // view model, which supplies `state.groupId` for the later intents.
        val groupId = arguments?.getInt("groupId").orZero()
        val isDigitalGroup = arguments?.getBoolean("isDigitalGroup").toBooleanOrFalse()
        viewModel.onEvent(Init(groupId))

        // Only the flag stored by `newInstance` from the `DIGITAL` tag decides this visibility.
        binding.layoutMajelisType.isVisible = isDigitalGroup

        observeState()
        observeViewEffects()
    }

    /**
     * Called by `ChangeOptionMajelisBottomSheet` through the listener. `groupName` is null if no
     * data has been loaded yet, and the activity receives it as such.
     */
    override fun onMoveMember() {
        val groupId = viewModel.state.groupId
        val groupName = viewModel.state.data?.groupName

        Intent(
            context,
            MainRestructureGroupActivity::class.java
        ).apply {
            putExtra("groupId", groupId)
            putExtra("groupName", groupName)
        }.let { startActivity(it) }
    }

    /**
     * Goes through `scheduleLauncher` so that a `RESULT_OK` result triggers the update and refresh
     * above. The current time, day and moderator name are sent, each null while data is still
     * absent.
     */
    override fun onChangeScheduleAndKetua() {
        val data = viewModel.state.data

        val intent = Intent(context, ScheduleMajelisActivity::class.java)
        intent.putExtra("groupId", viewModel.state.groupId)
        intent.putExtra("scheduledTime", data?.scheduleTime)
        intent.putExtra("scheduleDay", data?.scheduleDay)
        intent.putExtra("moderatorName", data?.moderatorName)
        scheduleLauncher.launch(intent)
    }

    private fun observeState() {
        val isBmOrRm = arguments?.getBoolean("isBmOrRm").toBooleanOrFalse()
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.run {
                // The spinner shows only while nothing has loaded yet. During a later refresh with
                // `isLoading` true and data present, the old values stay on screen without a
                // spinner.
                loading.isVisible = state.isLoading && state.data == null
                // Nothing is rendered and no click listeners are attached until the state carries
                // data. Before that, the location, list and change buttons do nothing.
                state.data?.let { data ->
                    val percentage = "${data.avgPresence}%"

                    statusText.text = data.groupName
                    nameText.text = data.toScheduleDayTime()
                    addressText.text = getString(R.string.format_total_mitra, data.totalMitra)
                    amountText.text = data.moderatorName.valueOrDefault("-")
                    totalText.text = DisplayHelper.formatCurrency(data.totalPlafond)
                    phoneText.text = DisplayHelper.formatCurrency(data.totalInstallment)
                    noteText.text = DisplayHelper.formatCurrency(data.totalOutstanding)
                    titleText.text = percentage
                    // Formatting with the default locale renders the counts with the device's
                    // locale digits.
                    durationText.text = String.format(Locale.getDefault(), "%d", data.totalPar)
                    installmentText.text = String.format(Locale.getDefault(), "%d", data.totalNPL)
                    locationAddress.title.text = getString(R.string.format_moderator_name, data.moderatorName)
                    locationAddress.address.text = data.address.name

                    // Listeners are re-set on every emission, so each click uses the most recently
                    // rendered data.
                    locationAddress.root.setOnClickListener {
                        openLocation(data, it)
                    }
                    button.setOnClickListener {
                        openMitraList(data, state, it)
                    }

                    // A group counts as waiting-list when any of day, time or moderator is empty.
                    // For example, day "" with the other two filled gives true. The result becomes
                    // `isScheduleModeratorChangeable` for the options sheet.
                    val isWaitingListGroup = data.scheduleDay.isEmpty() ||
                            data.scheduleTime.isEmpty() ||
                            data.moderatorName.isEmpty()

                    // The listener is attached either way, but the button can only be reached when
                    // the `isBmOrRm` argument is true.
                    btnChange.isVisible = isBmOrRm
                    btnChange.setOnClickListener {
                        openChangeOptions(isWaitingListGroup, it)
                    }
                }
            }
        }
    }

    private fun observeViewEffects() {
        // Only content returned non-null by `getContentIfNotHandled` is handled, so an effect
        // already consumed is not acted on again.
        viewModel.viewEffect.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.handleViewEffect() }
    }

    //region INTEGRATION
    private fun ViewEffect.handleViewEffect() = when (this) {
        is ViewEffect.ShowFailure -> showFailure(message)
    }

    /**
     * A null message becomes an empty toast. The sheet closes regardless of the message.
     */
    private fun showFailure(message: String?) {
        showToastFromFragment(message.orEmpty())
        dismiss()
    }

    private fun openLocation(
        data: DetailMajelisDomain,
        view: View?
    ) {
        // Tracking and navigation run only when the address name is non-empty. The map query is
        // built from the whole `address.toString()`, not just the name.
        data.address.name.takeIf { !it.isNullOrEmpty() }?.let {
            mitraRevampTracker.trackAddressClick()
            pageJourneyTracker.trackMitraJourney(
                PageParam.MAJELIS,
                ActionParam.CLICK_MAJELIS_LOCATION_NORMAL
            )

            // If the fragment has no context, navigation is skipped, but both tracking events have
            // already been sent.
            context?.let { ctx ->
                with(MapHelper) { ctx.navigateToDestination(data.address.toString().toMapQuery()) }
            }
        }
    }

    private fun openMitraList(
        data: DetailMajelisDomain,
        state: DetailMajelisVm.ViewState,
        view: View?
    ) {
        // Both tracking calls are made before the activity starts. The id comes from
        // `state.groupId` while the name comes from `data`.
        pageJourneyTracker.trackMitraJourney(
            PageParam.MAJELIS,
            ActionParam.CLICK_MITRA_LIST_NORMAL
        )
        mitraRevampTracker.trackDetailClick(true, data.type)

        val intent = Intent(context, MitraByMajelisActivity::class.java)
        intent.putExtra("groupId", state.groupId)
        intent.putExtra("groupName", data.groupName)
        startActivity(intent)
    }

    private fun openChangeOptions(isWaitingListGroup: Boolean, view: View?) {
        pageJourneyTracker.trackMitraJourney(
            PageParam.MAJELIS,
            ActionParam.CLICK_CHANGE_NORMAL
        )
        changeRequestTracker.trackClickChangeMajelis()
        // The options sheet is attached to the child fragment manager with this sheet as its
        // listener, so its choices call `onMoveMember` or `onChangeScheduleAndKetua` here.
        ChangeOptionMajelisBottomSheet
            .newInstance(true, isScheduleModeratorChangeable = isWaitingListGroup, listener = this).apply {
                show(childFragmentManager, tag)
            }
    }
    //endregion
}
