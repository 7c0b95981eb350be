/*
 * Builds the home screen: a header with profile, quality cards, an info card and the sync button;
 * today's tasks; priority tasks; change requests; and a cash handling summary, with working-hours
 * closing messages on top. setupView starts loads on three view models and then observes their
 * LiveData, and each emitted state redraws its own section. When the cash feature override is on,
 * branch working hours are turned into a status that is pushed to HomeVm and rendered by
 * updateClosingState. The same hours also schedule three exact alarms to
 * WorkingHoursStatusReceiver. On API 31 and above without exact-alarm permission, a
 * non-cancellable sheet asks for it, and onResume re-applies the hours once it is granted. The
 * user field set in bindUser is shared by the draft tracking calls in onStart, onStop and
 * bindUser.
 */
package com.elnera.superapp.ui.fragmenthome

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.presentation.home.ChangeRequestHomeAdapter
import com.elnera.changerequest.presentation.home.ChangeRequestHomeViewModel
import com.elnera.common.base.BaseFragment
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.domain.model.WorkingHoursStatus
import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.extensions.makeLinks
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.safeSubList
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setVisibleOrGone
import com.elnera.common.extensions.showToastFromFragment
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.toSafeString
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.GridSpacingItemDecoration
import com.elnera.common.helper.LocationHelper
import com.elnera.common.responses.BranchWorkingHourResponse
import com.elnera.common.ui.AppInstallDialog
import com.elnera.common.utils.MaintenanceHelper
import com.elnera.common.utils.TimeUtils
import com.elnera.common.utils.toJsonOrEmpty
import com.elnera.repayment.domain.model.PendingMitraRepaymentSummary
import com.elnera.repayment.ui.home.CashHandlingRepaymentHomeViewModel
import com.elnera.repayment.ui.modal_cash.ModalCashTransactionListActivity
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import com.elnera.superapp.databinding.BottomSheetClosingPermissionBinding
import com.elnera.superapp.databinding.FragmentBottomSheetReSyncBinding
import com.elnera.superapp.databinding.FragmentHomeBinding
import com.elnera.superapp.databinding.HomeCashHandlingSummaryBinding
import com.elnera.superapp.domain.model.MitraQuality
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.helper.AppGeneralEventTracker
import com.elnera.superapp.helper.DetailTaskHelper
import com.elnera.superapp.helper.HomeDraftEventTracker
import com.elnera.superapp.receiver.WorkingHoursStatusReceiver
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmenthome.adapter.HomeCardsAdapter
import com.elnera.superapp.ui.fragmenthome.adapter.HomeTaskPrioProgressAdapter
import com.elnera.superapp.ui.fragmenthome.inbox.InboxActivity
import com.elnera.superapp.ui.fragmenthome.vm.HomeVm
import com.elnera.superapp.ui.fragmenttask.today.TaskAdapterV2
import com.elnera.superapp.ui.navigation.NavigationActivity
import com.elnera.superapp.ui.sendtask.SendTaskActivity
import com.elnera.superapp.ui.summary.PointSummaryActivity
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.UserRoleType
import com.elnera.superapppublic.data.local.entity.parsedUserLabelFull
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.utils.InAppUpdateManager
import com.elnera.ui.layout.SafeFlexboxLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.install.model.AppUpdateType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.GregorianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements AppInstallDialog.CallBack so that confirming the install dialog reaches
 * inAppUpdateManager through onConfirmed.
 */
@Instrumented
class HomeFragment : BaseFragment<FragmentHomeBinding>(), AppInstallDialog.CallBack {
    /**
     * Builds the bottom sheet for a tapped priority task in openTaskDetail; a null result means no
     * sheet is shown.
     */
    private val detailTaskHelper by inject<DetailTaskHelper>()

    /**
     * Set only in onAttach, and only when the host implements HomeFragmentV2Listener; otherwise it
     * stays null and the re-sync sheet's confirm button only tracks and dismisses.
     */
    private var listener: HomeFragmentV2Listener? = null
    /**
     * Assigned only in observeWorkingHours. When the cash feature override is off it stays null,
     * so the safe calls in onResume and scheduleWorkingHourAlarm do nothing.
     */
    private var alarmManager: AlarmManager? = null
    /**
     * Kept so onResume can tell whether the permission sheet is on screen and close it once exact
     * alarms are allowed, and so onDestroyView can dismiss it with the view.
     */
    private var closingPermissionDialog: BottomSheetDialog? = null
    /**
     * Holds the current re-sync sheet; showReSyncSheet dismisses the previous one before building
     * a new one, so at most one is kept.
     */
    private var reSyncDialog: BottomSheetDialog? = null
    /**
     * Last user bound from HomeVm state. Until one arrives it is null, and the tracking calls then
     * send id 0 and empty name and branch.
     */
    private var user: User? = null

    /**
     * Result of parseCashHandlingDeadline. On a parse failure it is not overdue and both strings
     * are empty.
     */
    private data class CashHandlingDeadlineInfo(
        val isOverdue: Boolean,
        val formattedDeadline: String,
        val displayDate: String,
    )

    /**
     * Quality cards in the header, filled by showMitraQualities.
     */
    private val cardsAdapter by lazy { HomeCardsAdapter() }
    private val journeyEventTracker by inject<HomePageJourneyEventTracker>()
    private val cashHandlingEventTracker by inject<CashHandlingEventTracker>()
    /**
     * The three feature flags are read from configManager once, on first access to the adapter. A
     * tap on a row opens the task detail sheet.
     */
    private val taskAdapter by lazy {
        TaskAdapterV2(
            processingEnabled = configManager.isDpdFeatureEnabled,
            approvalEnabled = configManager.isNavigationEnabled,
            submissionEnabled = configManager.isReportingOverride,
        ) { view -> openTaskDetail(view) }
    }
    /**
     * Tapping a change request opens InboxActivity with that response as an extra.
     */
    private val changeRequestAdapter by lazy {
        ChangeRequestHomeAdapter { response -> openChangeRequestDetail(response) }
    }
    /**
     * One progress item per priority task status, fed by showTaskPrio.
     */
    private val taskPrioProgressAdapter by lazy { HomeTaskPrioProgressAdapter() }
    /**
     * Each of the three view models is loaded in setupView and again on swipe refresh, and each
     * drives its own section through observeViewModels.
     */
    private val homeVm: HomeVm by viewModel()
    private val changeRequestViewModel: ChangeRequestHomeViewModel by viewModel()
    private val cashHandlingViewModel: CashHandlingRepaymentHomeViewModel by viewModel()

    private val inAppUpdateManager by inject<InAppUpdateManager>()
    private val configManager by inject<ConfigManager>()
    private val appGeneralEventTracker by inject<AppGeneralEventTracker>()
    private val draftEventTracker by inject<HomeDraftEventTracker>()
    private val backgroundSyncStatePreferences by inject<BackgroundSyncStatePreferences>()

    /**
     * Reset to true on every onStart and cleared after the first homepage-opened event, so each
     * start sends that event once. It is sent either in onStart, when a user is already known, or
     * in bindUser when the first user arrives.
     */
    private var draftTrackPending: Boolean = true

    /**
     * Receives the result of the in-app update flow. Cancelling an immediate update closes every
     * activity in the task via finishAffinity. Accepting a flexible update only shows a toast. It
     * is registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED && inAppUpdateManager.updateMode == AppUpdateType.IMMEDIATE) {
                activity?.finishAffinity()
            } else if (inAppUpdateManager.updateMode == AppUpdateType.FLEXIBLE && activityResult.resultCode == Activity.RESULT_OK) {
                val message = getString(R.string.starting_update)
                showToastFromFragment(message)
            }
        }

    /**
     * Lets the owner of this fragment tell HomeVm that a sync has ended.
     */
    fun onSyncFinished() {
        homeVm.handleEvent(HomeVm.ViewEvent.OnFinishSync)
    }

    /**
     * Forwards the install dialog's confirmation to inAppUpdateManager.completeUpdate.
     */
    override fun onConfirmed() {
        inAppUpdateManager.completeUpdate()
    }

    /**
     * The listener is taken from the host context only when that context implements the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeFragmentV2Listener) {
            listener = context
        }
    }

    /**
     * Re-arms the homepage-opened event. If no user is bound yet, bindUser sends it later.
     */
    override fun onStart() {
        super.onStart()
        draftTrackPending = true
        if (user != null) trackDraftIfNeeded()
    }

    /**
     * Sends homepage-left with the last bound user, or with id 0 and empty strings when none was
     * bound.
     */
    override fun onStop() {
        super.onStop()
        draftEventTracker.trackHomepageLeft(
            user?.id.toIntOrZero(),
            user?.fullname.orEmpty(),
            user?.branchName.orEmpty(),
        )
    }

    /**
     * Guarded by draftTrackPending, so repeated calls from bindUser on every state emission send
     * only one event per start.
     */
    private fun trackDraftIfNeeded() {
        if (!draftTrackPending) return
        draftEventTracker.trackHomepageOpened(
            user?.id.toIntOrZero(),
            user?.fullname.orEmpty(),
            user?.branchName.orEmpty(),
        )
        draftTrackPending = false
    }

    /**
     * Releases the update manager under isSecurityOverride, the same flag that gates registration
     * in checkAppUpdate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (configManager.isSecurityOverride) {
            inAppUpdateManager.release()
        }
    }

    /**
     * Both sheets belong to the view, so they are dismissed and dropped here; the next view
     * creates new ones on demand.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        closingPermissionDialog?.dismiss()
        closingPermissionDialog = null
        reSyncDialog?.dismiss()
        reSyncDialog = null
    }

    /**
     * Resumes the in-app update under the same flag used when it was registered.
     */
    override fun onResume() {
        super.onResume()
        if (configManager.isSecurityOverride) {
            inAppUpdateManager.resumeUpdate()
        }
        // Covers a return from the exact-alarm settings screen. When permission is now granted and
        // the permission sheet is still showing, the sheet closes and the latest branch hours are
        // applied again, so the alarms skipped earlier get scheduled. A null alarmManager or a
        // sheet that is not showing makes the check false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            alarmManager?.canScheduleExactAlarms().toBooleanOrFalse() &&
            closingPermissionDialog?.isShowing.toBooleanOrFalse()
        ) {
            closingPermissionDialog?.dismiss()

            // Uses the value HomeVm already holds; if none has arrived, nothing is rescheduled
            // here, and the branchWorkingHours observer handles the first value.
            val response = homeVm.branchWorkingHours.value
            if (response != null) applyWorkingHours(response)
        }

        // The status bar color is set again on every resume.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.funds_home_page)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * The loads start before the observers attach. LiveData hands the latest value to an observer
     * when it becomes active, so early results still reach the UI. The first showEmptyState call
     * shows the upcoming-features placeholder in the priority section when the region feature is
     * off; when it is on, the main container stays visible until showTaskPrio decides.
     */
    override fun setupView() {
        checkAppUpdate()
        changeRequestViewModel.processEvent(ChangeRequestHomeViewModel.ViewEvent.LoadData)
        cashHandlingViewModel.handleEvent(CashHandlingRepaymentHomeViewModel.ViewEvent.LoadData)
        if (configManager.isCashFeatureOverride) {
            observeWorkingHours()
        }
        showEmptyState(
            configManager.isRegionFeatureEnabled,
            R.drawable.img_upcoming_features,
            getString(R.string.upcoming_features_coming_soon),
        )
        observeViewModels()
        setupInfoCard()
        setupClickListeners()
        setupLists()
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.funds_primary))
        // The activity's sync overlay is at least as tall as this header, so it covers all of it.
        binding.layoutHeader.root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            activity?.findViewById<View>(R.id.gif_progress)?.minimumHeight = bottom
        }
    }

    /**
     * The grid decoration uses 3 columns, the same count showMitraQualities slices the cards to.
     */
    private fun setupCardsRecycler() {
        val rvCards = binding.layoutHeader.cardsRecyclerView
        val spacing = resources.getDimensionPixelSize(R.dimen.funds_spacing_8)
        rvCards.addItemDecoration(
            GridSpacingItemDecoration(3, spacing),
        )
        rvCards.adapter = cardsAdapter
    }

    private fun setupLists() {
        setupCardsRecycler()
        setupTaskList()
        setupProgressList()
        binding.layoutChangeRequest.rvChangeRequest.adapter = changeRequestAdapter
    }

    /**
     * An empty list hides the cards. Otherwise the adapter gets safeSubList(0, 3) of the list.
     */
    private fun showMitraQualities(mitraQualities: List<MitraQuality>) {
        val isEmpty = mitraQualities.isEmpty()
        val rv = binding.layoutHeader.cardsRecyclerView
        rv.setVisibleOrGone(!isEmpty)
        if (!isEmpty) {
            cardsAdapter.setItems(mitraQualities.safeSubList(0, 3))
        }
    }

    /**
     * The title compares the raw completedTask and totalTask values, while the bar uses
     * toIntOrZero copies. For total 5 and completed 3, the title shows the uncompleted count and
     * the bar reads 3 of 5. When both values are equal, including when both are null, the
     * completed title shows.
     */
    private fun showProfileSummary(profileSummaryDomain: ProfileSummaryDomain) {
        val layout = binding.layoutPointSummary
        layout.titleText.text =
            if (profileSummaryDomain.completedTask == profileSummaryDomain.totalTask) {
                getString(R.string.txt_point_summary_completed)
            } else {
                getString(R.string.txt_point_summary_title, profileSummaryDomain.uncompletedTask)
            }
        val progressBar = layout.progressBar
        val totalTask = profileSummaryDomain.totalTask.toIntOrZero()
        val completedTask = profileSummaryDomain.completedTask.toIntOrZero()
        progressBar.setMaxValue(totalTask)
        progressBar.setProgress(completedTask)
        progressBar.setProgressText(
            getString(
                R.string.progress_counter,
                completedTask,
                totalTask,
            ),
        )
        // A null context skips both the tracking and the navigation.
        layout.root.setOnClickListener {
            context?.let {
                journeyEventTracker.trackHomePageJourney(
                    HomePageJourneyEventTracker.PageParam.MAIN,
                    HomePageJourneyEventTracker.ActionParam.KLIK_RINGKASAN_POIN,
                )
                startActivity(Intent(it, PointSummaryActivity::class.java))
            }
        }
    }

    /**
     * The input is parsed as a zoned date-time and only its date is kept. It counts as overdue
     * only when today, in the device zone, is after that date, so the deadline day itself is not
     * overdue. The deadline is moved to 23:59:59 of that day; a time of 08:00 on day D yields
     * formattedDeadline for day D with time 23:59. Any parse error is logged and gives a
     * not-overdue result with empty strings.
     */
    private fun parseCashHandlingDeadline(repaymentDate: String): CashHandlingDeadlineInfo {
        return try {
            val deadline =
                java.time.ZonedDateTime
                    .parse(repaymentDate)
                    .toLocalDate()
            val isBeforeToday = java.time.LocalDate.now().isAfter(deadline)
            val deadlineDateTime = deadline.atTime(23, 59, 59)
            val formatted =
                deadlineDateTime.format(
                    java.time.format.DateTimeFormatter
                        .ofPattern("dd MMM yyyy, HH:mm"),
                )
            CashHandlingDeadlineInfo(
                isOverdue = isBeforeToday,
                formattedDeadline = formatted,
                displayDate = DisplayHelper.formatOffsetDateTime(
                    deadlineDateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime().toString(),
                    "dd MMM yyyy, HH:mm",
                ),
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse repayment date: $repaymentDate")
            CashHandlingDeadlineInfo(
                isOverdue = false,
                formattedDeadline = "",
                displayDate = "",
            )
        }
    }

    /**
     * Makes tvClosing visible and fills the message template with the given time.
     */
    private fun showClosingMessage(
        messageResId: Int,
        time: String,
    ) {
        binding.tvClosing.setVisible()
        binding.tvClosing.text = getString(messageResId, time)
    }

    private fun setSendTaskVisible(value: Boolean) {
        binding.layoutTaskToday.sendTaskButton.setVisibleOrGone(value)
    }

    /**
     * Renders a working-hours status pushed by observeWorkingHours. A null status leaves the
     * current UI unchanged.
     */
    private fun updateClosingState(
        status: WorkingHoursStatus?,
        time: String?,
        send7pmValue: Boolean,
    ) {
        if (status == null) return
        // This only adjusts the send button when updateTaskToday has shown the queue text, which it
        // shows and hides together with the button. With
        // no tasks, all tasks finished, or nothing in the queue, the button stays hidden whatever
        // the working-hours status is.
        if (binding.layoutTaskToday.finishedTaskQueueText.visibility != View.VISIBLE) return

        when (status) {
            WorkingHoursStatus.OUTSIDE_WORKING_HOURS -> {
                setSendTaskVisible(send7pmValue)
                showClosingMessage(
                    R.string.outside_working_hours_message,
                    time.orEmpty(),
                )
                binding.tvClosing.visibility = if (send7pmValue.isFalse()) View.VISIBLE else View.GONE
            }
            WorkingHoursStatus.TWO_HOURS_BEFORE_END_OF_WORK -> {
                setSendTaskVisible(true)
                showClosingMessage(
                    R.string.two_hours_before_end_of_work_message,
                    time.orEmpty(),
                )
            }
            else -> {
                setSendTaskVisible(true)
                binding.tvClosing.setGone()
            }
        }
    }

    /**
     * Chooses the time to show: the start hour while outside working hours, the end hour in the
     * last two hours, and empty otherwise. The same text goes both into the on-screen status and
     * into each alarm's extras.
     */
    private fun getWorkingHoursMessage(
        status: WorkingHoursStatus,
        response: BranchWorkingHourResponse,
    ): String =
        when (status) {
            WorkingHoursStatus.OUTSIDE_WORKING_HOURS -> response.startWorkingHour.orEmpty()
            WorkingHoursStatus.TWO_HOURS_BEFORE_END_OF_WORK -> response.endWorkingHour.orEmpty()
            else -> ""
        }

    /**
     * Wires header, task, refresh and change request buttons; the two task actions first check the
     * maintenance config.
     */
    private fun setupClickListeners() {
        binding.layoutHeader.syncIcon.setOnClickListener {
            // The sync button is disabled while background sync is in an error state
            if (!binding.layoutHeader.syncIcon.isClickable) {
                Timber.d("HomeFragment: Sync button clicked but disabled (sync error state)")
                return@setOnClickListener
            }

            journeyEventTracker.trackHomePageJourney(
                HomePageJourneyEventTracker.PageParam.MAIN,
                HomePageJourneyEventTracker.ActionParam.KLIK_SYNC,
            )
            showReSyncSheet()
        }
        // Reloads all three view models. The spinner is turned off only through HomeVm's isRefresh
        // state, so it follows HomeVm alone.
        binding.swipeRefresh.setOnRefreshListener {
            homeVm.handleEvent(HomeVm.ViewEvent.OnSwipeRefresh)
            changeRequestViewModel.processEvent(ChangeRequestHomeViewModel.ViewEvent.LoadData)
            cashHandlingViewModel.handleEvent(CashHandlingRepaymentHomeViewModel.ViewEvent.LoadData)
        }
        // Tracks the tap, then opens the inbox only while a context is available.
        binding.layoutHeader.notificationIcon.setOnClickListener {
            journeyEventTracker.trackHomePageJourney(
                HomePageJourneyEventTracker.PageParam.MAIN,
                HomePageJourneyEventTracker.ActionParam.KLIK_NOTIFICATION,
            )
            context?.let { startActivity(Intent(it, InboxActivity::class.java)) }
        }
        // If maintenance blocks "send_task", the maintenance sheet shows and nothing is tracked or
        // opened.
        binding.layoutTaskToday.sendTaskButton.setOnClickListener {
            val config = configManager.getMaintenanceConfig()
            if (config.isFeatureBlocked("send_task")) {
                MaintenanceHelper.show(
                    childFragmentManager,
                    viewLifecycleOwner,
                    config,
                    getString(R.string.kembali),
                    R.drawable.funds_img_maintenance,
                )
                return@setOnClickListener
            }
            journeyEventTracker.trackHomePageJourney(
                HomePageJourneyEventTracker.PageParam.MAIN,
                HomePageJourneyEventTracker.ActionParam.KLIK_KIRIM_TUGAS,
            )
            val intent = Intent(requireContext(), SendTaskActivity::class.java)
            startActivity(intent)
        }
        // The same maintenance check uses "task_page". The task tab opens only when the host
        // activity is a NavigationActivity.
        binding.layoutTaskToday.root.setOnClickListener {
            val config = configManager.getMaintenanceConfig()
            if (config.isFeatureBlocked("task_page")) {
                MaintenanceHelper.show(
                    childFragmentManager,
                    viewLifecycleOwner,
                    config,
                    getString(R.string.kembali),
                    R.drawable.funds_img_maintenance,
                )
                return@setOnClickListener
            }
            journeyEventTracker.trackHomePageJourney(
                HomePageJourneyEventTracker.PageParam.MAIN,
                HomePageJourneyEventTracker.ActionParam.KLIK_SEMUA_TUGAS_HARI_INI,
            )
            (activity as? NavigationActivity)?.showTaskFragment()
        }
        // Retry reloads only the change request view model.
        binding.layoutChangeRequest.layoutError.btnRetry.setOnClickListener {
            journeyEventTracker.trackHomePageJourney(HomePageJourneyEventTracker.PageParam.MAIN, HomePageJourneyEventTracker.ActionParam.KLIK_TRY_AGAIN_CHANGE_REQUEST)
            changeRequestViewModel.processEvent(ChangeRequestHomeViewModel.ViewEvent.LoadData)
        }
        binding.layoutChangeRequest.btnSeeAll.setOnClickListener {
            journeyEventTracker.trackHomePageJourney(HomePageJourneyEventTracker.PageParam.MAIN, HomePageJourneyEventTracker.ActionParam.KLIK_LIHAT_SEMUA_CHANGE_REQUEST)
            startActivity(Intent(requireContext(), InboxActivity::class.java))
        }
    }

    /**
     * The location callback sets the analytics identity whenever a location arrives, while
     * ForceConfig is sent to HomeVm right away without waiting for it. It runs on every bindUser
     * call, that is, on every HomeVm state that carries a user.
     */
    private fun requestLocationForUser(user: User) {
        LocationHelper.requestLocation(
            requireContext(),
            { location -> appGeneralEventTracker.setUserIdentity(user, location) },
        )
        homeVm.handleEvent(HomeVm.ViewEvent.ForceConfig)
    }

    private fun observeViewModels() {
        // Every HomeVm state redraws all of its sections. The priority list updates only when the
        // region feature is on, matching the placeholder set up in setupView.
        homeVm.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.swipeRefresh.isRefreshing = state.isRefresh
            showMitraQualities(state.mitraQualities)
            showProfileSummary(state.pointSummary ?: ProfileSummaryDomain())
            state.user?.let { bindUser(it) }
            updateTaskToday(state.tasks)
            if (configManager.isRegionFeatureEnabled) {
                showTaskPrio(state.prioTasks)
            }
        }
        // Effects are read through getContentIfNotHandled; a null result is skipped, and
        // ShowMessage becomes a toast.
        homeVm.viewEffect.observe(viewLifecycleOwner) { event ->
            val effect = event?.getContentIfNotHandled() as HomeVm.ViewEffect?
            effect?.let {
                when (it) {
                    is HomeVm.ViewEffect.ShowMessage -> {
                        showToastFromFragment(it.message, true)
                    }
                }
            }
        }
        // Four cases follow from these flags. Loading shows the section with only the loading
        // view. An error after loading shows the section with the error view. Data with no error
        // shows the section with the list. No loading, no error and an empty list hide the whole
        // section. The adapter always gets the latest list, even when the section is hidden.
        changeRequestViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            val showError = !state.isLoading && !state.onError.isError && state.data.isNotEmpty()
            val showScreen = state.isLoading || state.onError.isError || state.data.isNotEmpty()
            binding.layoutChangeRequest.root.visibility = when (showScreen) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.layoutChangeRequest.layoutLoading.root.visibility = when (state.isLoading) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.layoutChangeRequest.rvChangeRequest.visibility = when (showError) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            binding.layoutChangeRequest.layoutError.root.visibility = when (!state.isLoading && state.onError.isError) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            changeRequestAdapter.submitList(state.data)
        }

        // Nothing in this section shows unless state.isVisible. Loading and error each redraw
        // their own view. The summary is bound only after a successful load and only for BM, AM
        // and BP roles; the role check also allows the later non-null assertion.
        cashHandlingViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            val showSummary = !state.isLoading && !state.onError.isError && state.data != null && state.isVisible
            val showScreen = (state.isLoading || state.onError.isError || state.data != null) && state.isVisible
            binding.layoutCashHandlingSummary.root.visibility = when (showScreen) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            if (state.isLoading && state.isVisible) {
                binding.layoutCashHandlingSummary.showCashHandlingLoading()
            }
            if (state.onError.isError && state.isVisible) {
                binding.layoutCashHandlingSummary.showCashHandlingError()
            }

            if (showSummary && state.roleType != null && state.roleType in listOf(UserRoleType.BM, UserRoleType.AM, UserRoleType.BP)) {
                showCashHandlingSummary(state.roleType!!, state.data)
            }
        }

        // Only with the QR scan flag does the sync button follow the background sync error flag.
        // The collection is tied to the view lifecycle scope, and flowOn moves the upstream to the
        // IO dispatcher while collection stays on the main thread. If the flow throws, the error
        // is logged, collection stops and the button keeps its last state.
        if (configManager.isQrScanEnabled) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    backgroundSyncStatePreferences.syncErrorFlow().flowOn(Dispatchers.IO).collect { hasSyncError ->
                        setSyncButtonEnabled(!hasSyncError)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "HomeFragment: Error observing background sync state")
                }
            }
        }
    }

    /**
     * Returns early when detached. Each element shows only when its config flag is exactly true,
     * so null or missing config hides it. Closing the card hides it only for this view; the next
     * setupView reads the config again.
     */
    private fun setupInfoCard() {
        val context = context ?: return

        val layout = binding.layoutHeader

        // Set visibility from config
        layout.informationCardLayout.visibility = if (configManager.homeInfoConfig.isVisible == true) View.VISIBLE else View.GONE
        layout.titleInfoText.visibility =
            if (configManager.homeInfoConfig.title
                    ?.isVisible == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        layout.messageInfoText.visibility =
            if (configManager.homeInfoConfig.message
                    ?.isVisible == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        layout.infoButton.visibility =
            if (configManager.homeInfoConfig.button
                    ?.isVisible == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        layout.closeInfoImage.visibility =
            if (configManager.homeInfoConfig.isVisibleCloseButton == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Set text from config
        layout.titleInfoText.text = configManager.homeInfoConfig.title?.text
        layout.messageInfoText.text = configManager.homeInfoConfig.message?.text
        layout.infoButton.text = configManager.homeInfoConfig.button?.text

        // Message with badge link
        layout.messageInfoText.makeLinks(
            *arrayOf(
                Pair(
                    configManager.homeInfoConfig.message?.linkText ?: "",
                    View.OnClickListener {
                        // The URL is read at click time, and a null or empty link does nothing.
                        val linkUrl = configManager.homeInfoConfig.message?.linkUrl

                        if (linkUrl != null && linkUrl.isNotNullOrEmpty()) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                            context.startActivity(intent)
                        }
                    },
                ),
            ),
            isUnderlineText = false,
            context = context,
        )

        // Button click
        layout.infoButton.setOnClickListener {
            // Same rule as the message link: only a non-empty URL opens an ACTION_VIEW intent.
            val linkUrl = configManager.homeInfoConfig.button?.linkUrl

            if (linkUrl != null && linkUrl.isNotNullOrEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
                context.startActivity(intent)
            }
        }

        // Close info card
        layout.closeInfoImage.setOnClickListener {
            layout.informationCardLayout.setGone()
        }
    }

    /**
     * Three cases. A forced update shows the install dialog directly, with no Play flow. Without
     * the security override nothing happens. With it, the launcher and install listener are
     * registered before checkForUpdate, so the update check's results have a launcher and listener
     * to reach.
     */
    private fun checkAppUpdate() {
        if (configManager.isForceUpdateEnabled()) {
            showAppInstallDialog()
        } else if (!configManager.isSecurityOverride) {
            return
        } else {
            // Initialize InAppUpdateManager with callback
            inAppUpdateManager.registerLauncher(intentSenderLauncher) {
                showAppInstallDialog()
            }

            // Register install state listener
            inAppUpdateManager.registerInstallListener()

            inAppUpdateManager.checkForUpdate()
        }
    }

    /**
     * The dialog cannot be dismissed by the user. Failures to show, such as showing after the
     * state is saved, are only logged.
     */
    private fun showAppInstallDialog() {
        try {
            val dialog = AppInstallDialog.newInstance()
            dialog.isCancelable = false
            dialog.show(childFragmentManager, dialog.tag)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Only the first space-separated word of fullname is shown, passed through capitalizeWords; a
     * null name gives an empty list, and firstOrNull then gives null before toSafeString. The
     * point summary and both section titles show only when the role's isBm flag is true.
     */
    private fun bindUser(
        p: User,
    ) {
        user = p

        val list = p.fullname?.split(" ") ?: emptyList()
        binding.layoutHeader.fullNameText.text = DisplayHelper.capitalizeWords(list.firstOrNull().toSafeString())

        val userLabel = p.parsedUserLabelFull()
        binding.layoutHeader.agentTypeText.text =
            getString(
                R.string.lbl_role_area,
                userLabel.first,
                userLabel.second,
            )
        val shouldShowPoint = user?.roleType?.isBm.toBooleanOrFalse()
        binding.layoutPointSummary.root.visibility =
            if (shouldShowPoint) View.VISIBLE else View.GONE
        binding.tvPointSummaryTitle.visibility =
            if (shouldShowPoint) View.VISIBLE else View.GONE
        binding.tvTaskTodayTitle.visibility =
            if (shouldShowPoint) View.VISIBLE else View.GONE

        // Runs on every bind, so each HomeVm state with a user asks for location and sends
        // ForceConfig again.
        requestLocationForUser(p)
        trackDraftIfNeeded()
    }

    /**
     * A null summary or totalData of 0 or less shows the empty view before the config check, so it
     * appears even when visits are disabled. Otherwise the tappable layout is set up, then hidden
     * again when isCashHandlingVisibleFor is false. BP gets the deadline layout, BM and AM the
     * pending-count layout, and other roles return before the total is shown.
     */
    private fun showCashHandlingSummary(
        roleType: UserRoleType,
        summary: PendingMitraRepaymentSummary?,
    ) {
        val binding = this.binding.layoutCashHandlingSummary
        if (summary == null || summary.totalData <= 0) {
            binding.root.setVisible()
            binding.showCashHandlingEmpty()
            return
        }

        binding.showCashHandlingSummaryTappable()

        if (!isCashHandlingVisibleFor(roleType)) {
            binding.root.setGone()
            return
        }

        when (roleType) {
            UserRoleType.BP -> binding.bindBpCashHandling(summary)
            UserRoleType.BM, UserRoleType.AM -> binding.bindBmCashHandling(summary)
            else -> return
        }

        binding.totalText.setVisible()
        binding.totalText.text = DisplayHelper.formatCurrency(summary.totalAmount)
    }

    /**
     * Needs either home or majelis visits enabled and a BP, BM or AM role; with both visit flags
     * false it is false for every role.
     */
    private fun isCashHandlingVisibleFor(roleType: UserRoleType): Boolean {
        val isVisitEnabled = configManager.enableCashHandlingConfig.homeVisit || configManager.enableCashHandlingConfig.majelisVisit
        return isVisitEnabled && roleType in listOf(UserRoleType.BP, UserRoleType.BM, UserRoleType.AM)
    }

    /**
     * Hides empty and progress views and shows the summary; a tap records the journey and opens
     * the transaction list.
     */
    private fun HomeCashHandlingSummaryBinding.showCashHandlingSummaryTappable() {
        emptyContainer.setGone()
        progressBar.setGone()
        subTitleText.setVisible()
        cashHandlingSummaryContainer.setVisible()
        cashHandlingSummaryContainer.setOnClickListener {
            cashHandlingEventTracker.recordHomePageJourney()
            ModalCashTransactionListActivity.start(requireContext())
        }
    }

    /**
     * The empty container opens the same transaction list as the summary.
     */
    private fun HomeCashHandlingSummaryBinding.showCashHandlingEmpty() {
        emptyContainer.setVisible()
        cashHandlingSummaryContainer.setGone()
        emptyContainer.setOnClickListener {
            cashHandlingEventTracker.recordHomePageJourney()
            ModalCashTransactionListActivity.start(requireContext())
        }
    }

    /**
     * Shows only the error container; reload asks the cash view model to load again.
     */
    private fun HomeCashHandlingSummaryBinding.showCashHandlingError() {
        emptyContainer.setGone()
        progressBar.setGone()
        cashHandlingSummaryContainer.setGone()
        errorContainer.setVisible()
        reloadButton.setOnClickListener {
            cashHandlingViewModel.handleEvent(CashHandlingRepaymentHomeViewModel.ViewEvent.LoadData)
        }
    }

    /**
     * Also hides the deadline card, which only bindBpCashHandling shows again.
     */
    private fun HomeCashHandlingSummaryBinding.showCashHandlingLoading() {
        emptyContainer.setGone()
        errorContainer.setGone()
        cashHandlingSummaryContainer.setVisible()
        subTitleText.setGone()
        totalText.setGone()
        progressBar.setVisible()
        informationCardLayout.setGone()
    }

    /**
     * BM and AM see the hourglass icon and the pending count in the subtitle.
     */
    private fun HomeCashHandlingSummaryBinding.bindBmCashHandling(summary: PendingMitraRepaymentSummary) {
        root.setVisible()
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_hourglass,
            0,
            0,
            0,
        )
        subTitleText.text =
            getString(
                R.string.home_cash_handling_summary_sub_title_bm,
                summary.totalData,
            )
    }

    /**
     * Parses the latest repayment date for the deadline card. Overdue gets the warning icon, alert
     * outline and alert text color; otherwise the message carries formattedDeadline, which is
     * empty when parsing failed.
     */
    private fun HomeCashHandlingSummaryBinding.bindBpCashHandling(summary: PendingMitraRepaymentSummary) {
        root.setVisible()
        val deadlineInfo = parseCashHandlingDeadline(summary.latestRepaymentDate)
        val subTitle =
            getString(
                R.string.home_cash_handling_summary_sub_title_bp,
                summary.totalData,
            )
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            R.drawable.ic_hourglass,
            0,
            0,
            0,
        )
        if (deadlineInfo.isOverdue) {
            val alertDarkColor = ContextCompat.getColor(requireContext(), R.color.funds_alert_dark)
            infoImage.setImageResource(R.drawable.ic_prio_warning)
            informationCardLayout.setBackgroundResource(
                R.drawable.funds_rounded_alert_background_outline_10,
            )
            messageInfoText.text =
                getString(
                    R.string.home_cash_handling_after_deadline,
                )
            messageInfoText.setTextColor(alertDarkColor)
            titleErrorText.setTextColor(alertDarkColor)
        } else {
            messageInfoText.text =
                getString(
                    R.string.home_cash_handling_top_up_mitra_poket_deadline,
                    deadlineInfo.formattedDeadline,
                )
        }
        informationCardLayout.setVisible()
        subTitleText.text = subTitle
    }

    /**
     * alarmManager is assigned before the observers attach, because applyWorkingHours reads it.
     * New branch hours go to applyWorkingHours, which pushes a status display to homeVm; the
     * workingHoursStatus LiveData is rendered by updateClosingState with access7pm defaulting to
     * false.
     */
    private fun observeWorkingHours() {
        alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

        homeVm.branchWorkingHours.observe(viewLifecycleOwner) { response ->
            response?.let { applyWorkingHours(it) }
        }

        homeVm.workingHoursStatus.observe(viewLifecycleOwner) { display ->
            updateClosingState(
                status = display?.status,
                time = display?.time,
                send7pmValue = display?.access7pm.toBooleanOrFalse(),
            )
        }
    }

    /**
     * With start 08:00 and end 17:00, the two-hour mark is 15:00; at 16:00 in the branch zone the
     * status is TWO_HOURS_BEFORE_END_OF_WORK with message 17:00. minusHours wraps past midnight,
     * so an end of 01:00 gives 23:00. A missing start hour returns before anything is pushed or
     * scheduled.
     */
    private fun applyWorkingHours(response: BranchWorkingHourResponse) {
        if (response.startWorkingHour.isNullOrEmpty()) return

        val formatter = DateTimeFormatter.ofPattern("HH:mm")
        val startTime = LocalTime.parse(response.startWorkingHour, formatter)
        val endTime = LocalTime.parse(response.endWorkingHour, formatter)
        val twoHoursEarliest = endTime.minusHours(2)

        val zoneId = TimeUtils.toZoneId(response.localTimeZone)
        val status = computeWorkingHoursStatus(startTime, endTime, twoHoursEarliest, zoneId)
        val message = getWorkingHoursMessage(status, response)
        // The status is pushed before the permission check, so the screen updates even when alarms
        // cannot be scheduled.
        homeVm.updateWorkingHoursStatusDisplay(
            WorkingHoursStatusDisplay(
                status,
                message,
                response.access7pm,
            ),
        )

        // On API 31 and above without exact-alarm permission, the sheet is shown and scheduling is
        // skipped; onResume applies the hours again after the grant. Below API 31 the alarms are
        // scheduled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager?.canScheduleExactAlarms().toBooleanOrFalse()) {
            showClosingPermissionSheet()
            return
        }

        scheduleAlarms(startTime, twoHoursEarliest, endTime, zoneId, response)
    }

    /**
     * Uses the current time in the branch zone, with strict comparisons. For 08:00 to 17:00: 07:59
     * is outside, 08:00 and 15:00 are within, 15:01 and 17:00 are in the last two hours, and 17:01
     * is outside. The checks assume start is earlier than end within one day.
     */
    private fun computeWorkingHoursStatus(
        startTime: LocalTime,
        endTime: LocalTime,
        twoHoursEarliest: LocalTime,
        zoneId: ZoneId,
    ): WorkingHoursStatus {
        val localTime = ZonedDateTime.now(zoneId).toLocalTime()
        return when {
            localTime.isBefore(startTime) || localTime.isAfter(endTime) ->
                WorkingHoursStatus.OUTSIDE_WORKING_HOURS
            localTime.isAfter(twoHoursEarliest) ->
                WorkingHoursStatus.TWO_HOURS_BEFORE_END_OF_WORK
            else -> WorkingHoursStatus.WITHIN_WORKING_HOURS
        }
    }

    /**
     * Schedules one alarm per transition: start to within hours, the two-hour mark to the closing
     * warning, and end to outside hours.
     */
    private fun scheduleAlarms(
        startTime: LocalTime,
        twoHoursEarliest: LocalTime,
        endTime: LocalTime,
        zoneId: ZoneId,
        response: BranchWorkingHourResponse,
    ) {
        scheduleWorkingHourAlarm(startTime, zoneId, WorkingHoursStatus.WITHIN_WORKING_HOURS, response)
        scheduleWorkingHourAlarm(twoHoursEarliest, zoneId, WorkingHoursStatus.TWO_HOURS_BEFORE_END_OF_WORK, response)
        scheduleWorkingHourAlarm(endTime, zoneId, WorkingHoursStatus.OUTSIDE_WORKING_HOURS, response)
    }

    /**
     * An empty list shows the empty state. The completed animation plays only when every task is
     * completed and there is at least one; 3 completed of 5 shows the in-progress animation and a
     * 3 of 5 counter.
     */
    private fun showTaskPrio(task: List<TaskView>) {
        val isNotEmpty = task.isNotEmpty()
        showEmptyState(isNotEmpty, R.drawable.funds_ic_empty_task, getString(R.string.home_task_prio_empty))
        taskAdapter.submitList(task)
        taskPrioProgressAdapter.submitList(task.map { it.status })
        val totalCompleted = task.takeIf { it.isNotEmpty() }?.count { TaskStatus.isCompleted(it.status) } ?: 0
        val totalTask = task.size
        binding.layoutTaskPrio.progressAnimation.setAnimation(
            if (totalCompleted == totalTask && totalTask != 0) R.raw.task_prio_completed else R.raw.task_prio_on_progress,
        )
        binding.layoutTaskPrio.titleText.text = getString(R.string.progress_counter, totalCompleted, totalTask)
    }

    /**
     * true shows the list container; false shows the empty image and message.
     */
    private fun showEmptyState(
        isShow: Boolean,
        @DrawableRes imageRes: Int,
        message: String,
    ) {
        if (isShow) {
            binding.layoutTaskPrio.emptyContainer.setGone()
            binding.layoutTaskPrio.mainContainer.setVisible()
            binding.layoutTaskPrio.stateText.setGone()
        } else {
            binding.layoutTaskPrio.emptyContainer.setVisible()
            binding.layoutTaskPrio.mainContainer.setGone()
            binding.layoutTaskPrio.stateText.setVisible()
            binding.layoutTaskPrio.stateText.text = message
            binding.layoutTaskPrio.stateImage.setImageResource(imageRes)
        }
    }

    /**
     * Priority tasks are shown in a vertical list.
     */
    private fun setupTaskList() {
        binding.layoutTaskPrio.taskRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = taskAdapter
        }
    }

    /**
     * totalFinished counts completed or cancelled tasks, while totalFinishedInQueue counts the
     * statuses isFinished accepts. With 4 tasks, 1 counted as finished and 2 in the queue,
     * remaining is 4 minus 1, so 3, the button and queue text show, and the bar reads 1 of 4. If
     * all 4 are in the queue, remaining becomes 0.
     */
    private fun updateTaskToday(task: List<TaskView>) {
        val totalFinished = task.count { TaskStatus.isCompleted(it.status) || TaskStatus.isCancelled(it.status) }
        val totalFinishedInQueue = task.count { TaskStatus.isFinished(it.status) }
        val totalTask = task.size

        // Remaining tasks are only counted while some tasks are not yet in the queue
        val totalRemainingTask = if (totalTask != totalFinishedInQueue) totalTask - totalFinished else 0

        binding.layoutTaskToday.apply {
            finishedTaskQueueText.text =
                getString(R.string.home_today_task_completed_task_queue, totalFinishedInQueue)
            // Order matters: no tasks first, then all finished, then the mixed case. The check
            // after the bar can still hide what the mixed case showed.
            when {
                totalTask == 0 -> {
                    sendTaskButton.setGone()
                    finishedTaskQueueText.setGone()
                    subTitleText.text = getString(R.string.home_today_task_no_task)
                }

                totalTask == totalFinished -> {
                    sendTaskButton.setGone()
                    finishedTaskQueueText.setGone()

                    subTitleText.text = getString(R.string.home_today_task_sub_title_completed)
                }

                else -> {
                    sendTaskButton.setVisible()
                    finishedTaskQueueText.setVisible()
                    subTitleText.text = getString(R.string.home_today_task_sub_title, totalRemainingTask)
                }
            }

            progressBar.apply {
                setMaxValue(totalTask)
                setProgress(totalFinished)
                val progressText = getString(R.string.progress_counter, totalFinished, totalTask)
                setProgressText(progressText)
            }

            // Nothing waiting in the queue: hide the send button and queue text
            if (totalFinishedInQueue == 0) {
                finishedTaskQueueText.setGone()
                sendTaskButton.setGone()
            }
        }
    }

    /**
     * One flex item per task status, supplied by showTaskPrio.
     */
    private fun setupProgressList() {
        binding.layoutTaskPrio.progressRecyclerView.apply {
            val manager: FlexboxLayoutManager = SafeFlexboxLayoutManager(binding.root.context)
            manager.flexDirection = 0
            manager.flexWrap = 1
            manager.justifyContent = 0
            layoutManager = manager
            adapter = taskPrioProgressAdapter
        }
    }

    /**
     * A new binding is inflated each time and any earlier sheet is dismissed. The bottom sheet
     * container is made transparent so only the layout's own background shows. Confirming tracks
     * the click and calls listener.onHomeAction before closing.
     */
    private fun showReSyncSheet() {
        val binding = FragmentBottomSheetReSyncBinding.inflate(LayoutInflater.from(requireContext()))
        reSyncDialog?.dismiss()

        reSyncDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetRevampStyle).apply {
            setContentView(binding.root)
            window
                ?.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)

            binding.btnCancel.setOnClickListener { dismiss() }
            binding.btnReSync.setOnClickListener {
                appGeneralEventTracker.trackSyncClicked()
                listener?.onHomeAction()
                dismiss()
            }

            setCancelable(true)
            show()
        }
    }

    /**
     * Tracks the tap even when the helper returns no sheet.
     */
    private fun openTaskDetail(view: TaskView) {
        journeyEventTracker.trackHomePageJourney(
            HomePageJourneyEventTracker.PageParam.MAIN,
            HomePageJourneyEventTracker.ActionParam.KLIK_ITEM_TASK_PRIO,
        )
        detailTaskHelper.createDetailSheet(view)?.run {
            show(childFragmentManager, tag)
        }
    }

    /**
     * Without a context nothing is tracked or opened. The response travels to InboxActivity as the
     * "data" extra.
     */
    private fun openChangeRequestDetail(response: TaskCRResponse<*>) {
        context?.let {
            journeyEventTracker.trackHomePageJourney(
                HomePageJourneyEventTracker.PageParam.MAIN,
                HomePageJourneyEventTracker.ActionParam.KLIK_ITEM_CHANGE_REQUEST,
            )
            val intent = Intent(it, InboxActivity::class.java)
            intent.putExtra("data", response)
            startActivity(intent)
        }
    }

    /**
     * The tracking event fires on every call, even when the sheet is already showing and the
     * method returns. The sheet cannot be cancelled; it stays open after Continue opens the system
     * exact-alarm settings for this package, and closes only through onResume after the grant or
     * in onDestroyView.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun showClosingPermissionSheet() {
        journeyEventTracker.trackHomePageJourney(
            HomePageJourneyEventTracker.PageParam.MAIN,
            HomePageJourneyEventTracker.ActionParam.REQUEST_CLOSING_PERMISSION,
        )
        if (closingPermissionDialog?.isShowing.toBooleanOrFalse()) return

        val sheetBinding = BottomSheetClosingPermissionBinding.inflate(LayoutInflater.from(requireContext()))

        closingPermissionDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetRevampStyle).apply {
            setContentView(sheetBinding.root)
            window
                ?.findViewById<View>(R.id.design_bottom_sheet)
                ?.setBackgroundResource(android.R.color.transparent)

            sheetBinding.btnContinue.setOnClickListener {
                startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    },
                )
            }

            setCancelable(false)
            show()
        }
    }

    /**
     * The extras carry the status and its message as JSON, built without access7pm. The request
     * code is the hash of the status name, so the three statuses keep separate PendingIntents, and
     * FLAG_UPDATE_CURRENT replaces the extras when the same status is scheduled again.
     * FLAG_IMMUTABLE meets the mutability flag that API 31 and above require.
     */
    private fun scheduleWorkingHourAlarm(
        time: LocalTime,
        zoneId: ZoneId,
        status: WorkingHoursStatus,
        response: BranchWorkingHourResponse,
    ) {
        val intent =
            Intent(requireContext(), WorkingHoursStatusReceiver::class.java).apply {
                putExtra(
                    "working_hours_status",
                    WorkingHoursStatusDisplay(
                        status,
                        getWorkingHoursMessage(status, response),
                    ).let(::toJsonOrEmpty),
                )
            }
        val pendingIntent =
            PendingIntent.getBroadcast(
                requireContext(),
                status.name.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        // With a target of 17:00, a current time of 18:00 moves the alarm to 17:00 tomorrow;
        // exactly 17:00 is not after it, so it stays today.
        val currentTime = ZonedDateTime.now(zoneId).toLocalTime()
        val targetZoned = ZonedDateTime.of(LocalDate.now(zoneId), time, zoneId)
        // Schedule for the next day when today's time has already passed
        val triggerTimeZoned =
            if (currentTime.isAfter(targetZoned.toLocalTime())) targetZoned.plusDays(1) else targetZoned
        val calendarEvent = GregorianCalendar.from(triggerTimeZoned)
        // The old alarm for this status is cancelled before the new exact one is set, so each
        // status has one pending alarm.
        alarmManager?.cancel(pendingIntent)
        alarmManager?.setExact(
            AlarmManager.RTC_WAKEUP,
            calendarEvent.timeInMillis,
            pendingIntent,
        )
    }

    /**
     * Clearing isClickable also trips the guard in the sync icon's click listener, and the
     * disabled icon is drawn at half opacity. Exceptions while reading the binding are only
     * logged.
     */
    internal fun setSyncButtonEnabled(isEnabled: Boolean) {
        try {
            binding.layoutHeader.syncIcon.apply {
                this.isClickable = isEnabled
                this.isEnabled = isEnabled
                alpha = if (isEnabled) 1.0f else 0.5f
            }
        } catch (e: Exception) {
            Timber.d("HomeFragment: Failed to update sync button state - ${e.message}")
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments Bundle.
         */
        fun newInstance(): HomeFragment = HomeFragment().apply { arguments = Bundle() }
    }
}
