/*
 * Drives the home screen's view state. Construction saves misc data, starts a location-worker
 * check and runs initializeData. initializeData loads mitra quality, the user and last sync in
 * order, then waits up to three seconds for the first emission of today's tasks and of priority
 * tasks, timing each step. It then loads the point summary for BM users and reports all durations
 * to the journey tracker. Afterwards, long-lived collectors keep tasks updated, and asyncTask
 * starts Firestore task use cases chosen by ConfigManager flags. The UI sends ViewEvents to
 * handleEvent and reads ViewState, one-shot ViewEffects and working-hours LiveData.
 */
package com.elnera.superapp.ui.fragmenthome.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.data.local.enums.TaskSchedule
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.domain.model.WorkingHoursStatusDisplay
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.helper.SingleEvent
import com.elnera.common.responses.BranchWorkingHourResponse
import com.elnera.common.userdata.ClosingPreferences
import com.elnera.homevisit.domain.usecase.GetHomeVisitFirestoreTaskUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitFirestoreTaskUseCaseV2
import com.elnera.monitoring.domain.usecase.ListenMonusCompletedFirestoreUseCase
import com.elnera.repayment.domain.usecase.GetFirestoreTaskUseCase
import com.elnera.repayment.domain.usecase.GetRepaymentFirestoreTaskUseCaseV2
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTasksFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiTasksFirestoreUseCaseParam
import com.elnera.soskomlap.domain.usecase.GetKomLapTaskFirestoreUseCase
import com.elnera.soskomlap.domain.usecase.GetKomLapTaskFirestoreUseCaseParam
import com.elnera.superapp.domain.model.MitraQuality
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.elnera.superapp.domain.usecase.CheckLocationWorkerStatusUseCase
import com.elnera.superapp.domain.usecase.ForceFetchingConfigUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCase
import com.elnera.superapp.domain.usecase.GetAllFilteredTaskUseCaseParam
import com.elnera.superapp.domain.usecase.GetAllTaskTodayPrioUseCase
import com.elnera.superapp.domain.usecase.GetMitraQualityUseCase
import com.elnera.superapp.domain.usecase.GetMitraQualityV2UseCase
import com.elnera.superapp.domain.usecase.GetProfileSummaryUseCase
import com.elnera.superapp.domain.usecase.GetProfileSummaryUseCaseParam
import com.elnera.superapp.domain.usecase.SaveAccess7PmUseCase
import com.elnera.superapp.domain.usecase.SaveMiscUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.elnera.superapppublic.domain.usecase.GetLastSyncUseCase
import com.elnera.superapppublic.utils.SimplePerformanceTracker
import com.elnera.surprisevisit.domain.usecase.ListenSvCompletedFirestoreUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.LocalDate
import timber.log.Timber

internal class HomeVm(
    private val configManager: ConfigManager,
    private val getRepaymentTaskFirestoreUseCase: GetFirestoreTaskUseCase,
    private val getRepaymentFirestoreTaskUseCaseV2: GetRepaymentFirestoreTaskUseCaseV2,
    private val getHomeVisitFirestoreTaskUseCaseV2: GetHomeVisitFirestoreTaskUseCaseV2,
    private val getHomeVisitFirestoreTaskUseCase: GetHomeVisitFirestoreTaskUseCase,
    private val closingPreferences: ClosingPreferences,
    private val saveAccess7PmUseCase: SaveAccess7PmUseCase,
    private val getMitraQualityUseCase: GetMitraQualityUseCase,
    private val getMitraQualityV2Usecase: GetMitraQualityV2UseCase,
    private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val getAllFilteredTaskUseCase: GetAllFilteredTaskUseCase,
    private val getAllTaskTodayPrioUseCase: GetAllTaskTodayPrioUseCase,
    private val getLastSyncUseCase: GetLastSyncUseCase,
    saveMiscUseCase: SaveMiscUseCase,
    private val getProfileSummaryUseCase: GetProfileSummaryUseCase,
    private val homePageJourneyEventTracker: HomePageJourneyEventTracker,
    private val listenMonusCompletedFirestoreUseCase: ListenMonusCompletedFirestoreUseCase,
    private val listenSvCompletedFirestoreUseCase: ListenSvCompletedFirestoreUseCase,
    private val forceFetchingConfigUseCase: ForceFetchingConfigUseCase,
    private val checkLocationWorkerStatusUseCase: CheckLocationWorkerStatusUseCase,
    private val getSosialisasiTasksFirestoreUseCase: GetSosialisasiTasksFirestoreUseCase,
    private val getKomLapTaskFirestoreUseCase: GetKomLapTaskFirestoreUseCase,
) : BaseStateViewModel<HomeVm.ViewState>(HomeVm.ViewState()) {

    // Inputs the UI sends to handleEvent; each case maps to one branch there.
    sealed interface ViewEvent {
        data class ShowMessage(val message: String) : ViewEvent
        data object OnFinishSync : ViewEvent
        data object OnSwipeRefresh : ViewEvent
        data object ForceConfig : ViewEvent
    }

    // One-shot outputs delivered through viewEffect, each wrapped in SingleEvent.
    sealed interface ViewEffect {
        data class ShowMessage(val message: String) : ViewEffect
    }

    // Immutable screen state, replaced through setState copies; isRefresh is true only while
    // onSwipeRefresh awaits its three reloads.
    data class ViewState(
        val mitraQualities: List<MitraQuality> = emptyList(),
        val user: User? = null,
        val tasks: List<TaskView> = emptyList(),
        val prioTasks: List<TaskView> = emptyList(),
        val pointSummary: ProfileSummaryDomain? = null,
        val lastSync: String? = null,
        val isRefresh: Boolean = false,
    ) : BaseViewState

    // Written from handleEvent and from getMitraQuality's failure branch; assigning value needs
    // the main thread, which viewModelScope coroutines use by default.
    internal val mutableViewEffectLiveData = MutableLiveData<SingleEvent<ViewEffect>>()
    // Read-only alias exposed through viewEffect.
    private val viewEffectLiveData: LiveData<SingleEvent<ViewEffect>> = mutableViewEffectLiveData
    // asLiveData collects the preference flow only while the LiveData has active observers.
    private val branchWorkingHoursLiveData: LiveData<BranchWorkingHourResponse?> =
        closingPreferences.getBranchWorkingHours().asLiveData()
    private val workingHoursStatusLiveData: LiveData<WorkingHoursStatusDisplay?> =
        closingPreferences.getWorkingHoursStatus().asLiveData()

    val branchWorkingHours: LiveData<BranchWorkingHourResponse?>
        get() = branchWorkingHoursLiveData

    val workingHoursStatus: LiveData<WorkingHoursStatusDisplay?>
        get() = workingHoursStatusLiveData

    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = viewEffectLiveData

    // Holds named durations; the keys written by track and setDuration are read back by
    // trackDurations and the debug logs, so the string literals must match exactly.
    internal val performanceTracker = SimplePerformanceTracker()

    // Set when the corresponding task flow failed during flow tracking
    internal var taskTodayFailed = false
    internal var taskPrioFailed = false

    init {
        // Runs synchronously during construction; a failure is only logged and does not stop the
        // rest of init.
        try {
            saveMiscUseCase.invoke()
        } catch (e: Exception) {
            Timber.e("Failure MISC Worker : %s", e.message)
        }

        // Check the location worker status
        // This runs independently and won't block other initialization
        viewModelScope.launch {
            // Runs in its own coroutine, so a slow or failing check neither delays nor aborts
            // initializeData.
            try {
                checkLocationWorkerStatus()
            } catch (e: Exception) {
                Timber.e(e, "Failed to check location worker status")
            }
        }

        initializeData()
    }

    /**
     * Checks the location worker status
     */
    private suspend fun checkLocationWorkerStatus() {
        checkLocationWorkerStatusUseCase.invoke(null)
    }

    // Starts fire-and-forget coroutines in viewModelScope and returns at once; it runs during
    // initialization and again on each OnFinishSync.
    internal fun asyncTask() {
        viewModelScope.launch {
            // With support chat enabled, neither repayment nor home-visit tasks are fetched;
            // inside this one coroutine the repayment call runs before the home-visit call.
            if (!configManager.isSupportChatEnabled) {
                // Either the navigation flag or the DPD flag selects the V2 repayment use case;
                // only when both are off does the original one run.
                if (configManager.isNavigationEnabled || configManager.isDpdFeatureEnabled) {
                    getRepaymentFirestoreTaskUseCaseV2.invoke()
                } else {
                    getRepaymentTaskFirestoreUseCase.invoke()
                }
            }
            if (!configManager.isSupportChatEnabled) {
                // Same pattern for home visits, keyed on the reporting override or the payment
                // feature flag.
                if (configManager.isReportingOverride || configManager.isPaymentFeatureEnabled) {
                    getHomeVisitFirestoreTaskUseCaseV2.invoke()
                } else {
                    getHomeVisitFirestoreTaskUseCase.invoke()
                }
            }
        }

        // Monitoring completions are listened for only with the DPD override on; each listener
        // gets its own coroutine so one never blocks another.
        if (configManager.isDpdOverride) {
            viewModelScope.launch {
                listenMonusCompletedFirestoreUseCase()
            }
        }

        // Start listening for SV completions
        if (configManager.isJourneyTrackingEnabled) {
            viewModelScope.launch {
                listenSvCompletedFirestoreUseCase()
            }
        }

        // Today's socialisation and field committee tasks: a completed one's local photo is
        // uploaded.
        viewModelScope.launch {
            // collect() with no action just drives the flow; the coroutine lives until the flow
            // completes or viewModelScope is cancelled.
            getSosialisasiTasksFirestoreUseCase(GetSosialisasiTasksFirestoreUseCaseParam()).collect()
        }
        viewModelScope.launch {
            getKomLapTaskFirestoreUseCase(GetKomLapTaskFirestoreUseCaseParam()).collect()
        }

        viewModelScope.launch {
            saveAccess7Pm()
        }
    }

    private fun forceConfig() {
        viewModelScope.launch {
            forceFetchingConfigUseCase()
        }
    }


    // Not suspend and not launched, so it runs on the caller's coroutine. getOrNull turns a failed
    // result into null, so lastSync is cleared rather than kept.
    private fun getLastSync() {
        val lastSync = getLastSyncUseCase(null).getOrNull() as String?
        setState {
            copy(
                lastSync = lastSync
            )
        }
    }

    internal suspend fun getMitraQuality(isRefresh: Boolean) {
        // Skips the fetch only when not refreshing and qualities are already loaded. For example,
        // a first load with an empty list fetches, while a later non-refresh call with three
        // cached items returns immediately.
        if (isRefresh.isFalse() && state.mitraQualities.isNotEmpty()) {
            return
        }

        // Use the V2 use case when enabled in config, otherwise use the original
        val useCase = if (configManager.isUpgradeEnabled) {
            // In initializeData this runs before getUser, so state.user may still be null on the
            // first load.
            getMitraQualityV2Usecase(GetMitraQualityV2UseCase.Param.createFromUser(state.user, isRefresh))
        } else {
            getMitraQualityUseCase(isRefresh)
        }

        useCase.fold(
            {
                // A failure shows its message through a view effect instead of changing state.
                mutableViewEffectLiveData.value = SingleEvent(ViewEffect.ShowMessage(it.message))
            },
            {
                // An empty successful result leaves the previous list in place, so a refresh never
                // blanks loaded qualities.
                if (it.isNotEmpty()) {
                    setState {
                        copy(
                            mitraQualities = it
                        )
                    }
                }
            }
        )
    }


    // Loads today's profile summary for BM users only. It reads the current user itself rather
    // than state.user, so it does not depend on getUser having run.
    internal suspend fun getPointSummary() {
        val appUser = getCurrentUserLoginUseCase().getOrNull()
        // Returns early unless isBm reads as true through isTrue.
        if (appUser?.roleType?.isBm.isTrue().not()) return

        // ThreeTenBP LocalDate.toString gives the ISO yyyy-MM-dd form in the device's default time
        // zone.
        val date = LocalDate.now().toString()

        getProfileSummaryUseCase(GetProfileSummaryUseCaseParam(date)).fold(
            {
                // Failures are only logged; the screen keeps any earlier summary.
                Timber.e(it.message)
            },
            {
                // A success with null data is also ignored, again keeping the earlier summary.
                val data = it.data
                if (data != null) {
                    setState {
                        copy(
                            pointSummary = data,
                        )
                    }
                }
            }
        )
    }

    // Attaches long-lived collectors for today's tasks and priority tasks; unlike
    // startFlowTrackingAndWait, these take every emission, not just the first.
    private fun getTodayTasks() {
        viewModelScope.launch {
            getAllFilteredTaskUseCase(
                GetAllFilteredTaskUseCaseParam(
                    TaskSchedule.TODAY,
                    TaskType.getVisibleTypes(),
                    TaskStatus.defaultStatuses()
                )
            ).collectLatest {
                // collectLatest cancels an unfinished handleTodayTasksResult when a newer list
                // arrives, so only the latest list is handled to the end.
                handleTodayTasksResult(it)
            }
        }

        viewModelScope.launch {
            // Plain collect here: each priority emission is handled to completion, in order,
            // before the next.
            getAllTaskTodayPrioUseCase().collect {
                onTasksLoaded(it)
            }
        }
    }

    // Stores whatever the lookup yields, so a failed lookup overwrites state.user with null; the
    // value is also returned for initializeData's role check.
    private suspend fun getUser(): User? {
        val user = getCurrentUserLoginUseCase().getOrNull()
        setState {
            copy(
                user = user
            )
        }
        return user
    }

    // A single coroutine runs the startup steps in sequence, so each track call times one step
    // alone. Any exception skips the remaining steps, but the elapsed time is still measured and
    // trackDurations still runs.
    private fun initializeData() {
        viewModelScope.launch {
            val initializeDataStartTime = System.currentTimeMillis()

            try {
                performanceTracker.track("Get Mitra Quality Duration") {
                    getMitraQuality(false)
                }

                // track returns the block's value, which is how the user reaches the role check
                // below.
                val user = performanceTracker.track("Get Current User Duration") {
                    getUser()
                }

                performanceTracker.track("Get Last Sync Duration") {
                    getLastSync()
                }

                // Start tasks flow tracking and wait for completion
                startFlowTrackingAndWait()

                // Point summary is only loaded for BM users
                if (user?.roleType?.isBm == true) {
                    performanceTracker.track("Get Point Summary Duration") {
                        getPointSummary()
                    }
                } else {
                    // Non-BM users get an explicit zero so the analytics event always has a value
                    // for this key.
                    performanceTracker.setDuration("Get Point Summary Duration", 0L)
                }

                // Launch this in background without blocking analytics
                launch {
                    // asyncTask only launches coroutines, so this child finishes almost
                    // immediately.
                    asyncTask()
                }

            } catch (e: Exception) {
                Timber.e("Error during initialization: ${e.message}")
            }

            // Wall-clock time of the whole sequence, including the wait of up to three seconds in
            // startFlowTrackingAndWait.
            val initializeTime = System.currentTimeMillis() - initializeDataStartTime

            Timber.d("FLOW_DEBUG: Before analytics - TaskToday: ${performanceTracker.getDuration("Get All Task Today Duration")}, TaskPrio: ${performanceTracker.getDuration("Get All Task Today Priority Duration")}")

            // Placed after the try/catch so the home-page event is sent on both success and
            // failure.
            trackDurations(initializeTime)
        }
    }

    // The three reloads run concurrently, and isRefresh returns to false only after all of them
    // have finished; for non-BM users getPointSummary returns right away.
    private fun onSwipeRefresh() {
        viewModelScope.launch {
            setState {
                copy(isRefresh = true)
            }
            val getMitraQuality = async {
                getMitraQuality(true)
            }
            val saveAccess7Pm = async {
                saveAccess7Pm()
            }
            val getPointSummary = async {
                getPointSummary()
            }

            // Awaiting in sequence does not serialise the work: all three jobs already run, and
            // the last await returns once the slowest is done.
            getMitraQuality.await()
            saveAccess7Pm.await()
            getPointSummary.await()
            setState {
                copy(isRefresh = false)
            }
        }
    }

    // Called from asyncTask and from onSwipeRefresh.
    internal suspend fun saveAccess7Pm() {
        saveAccess7PmUseCase()
    }

    // Reads the six durations by the same literal keys used when they were written; a key renamed
    // on only one side would report a value for the wrong or an unset step.
    private fun trackDurations(initializeTime: Long) {
        val mitraQualityTime = performanceTracker.getDuration("Get Mitra Quality Duration")
        val taskTodayTime = performanceTracker.getDuration("Get All Task Today Duration")
        val taskPrioTime = performanceTracker.getDuration("Get All Task Today Priority Duration")
        val userTime = performanceTracker.getDuration("Get Current User Duration")
        val syncTime = performanceTracker.getDuration("Get Last Sync Duration")
        val pointSummaryTime = performanceTracker.getDuration("Get Point Summary Duration")

        homePageJourneyEventTracker.trackHomePageViewed(
            initializeTime,
            mitraQualityTime,
            taskTodayTime,
            taskPrioTime,
            userTime,
            syncTime,
            pointSummaryTime
        )
    }

    /**
     * Starts flow tracking and waits for completion.
     */
    private suspend fun startFlowTrackingAndWait() {
        // Both deferreds use viewModelScope.async rather than the caller's scope, so the timeout
        // below stops only the waiting; the queries keep running and still call their loaded
        // handlers when they emit.
        Timber.d("FLOW_DEBUG: Starting flow tracking and waiting for completion")

        // Create deferred objects for both flows
        val taskTodayDeferred = viewModelScope.async {
            // startTime is passed to onTodayTasksLoaded, so elapsed time is measured from here.
            val startTime = System.currentTimeMillis()
            Timber.d("FLOW_DEBUG: getAllTaskTodayUseCase - Starting at $startTime")

            try {
                // take(1) ends collection after the first emission, so the flow serves as a
                // one-time load here.
                getAllFilteredTaskUseCase(
                    GetAllFilteredTaskUseCaseParam(
                        TaskSchedule.TODAY,
                        TaskType.getVisibleTypes(),
                        TaskStatus.defaultStatuses()
                    )
                ).take(1)
                    .collect { tasks ->
                        val endTime = System.currentTimeMillis()
                        val actualDuration = endTime - startTime

                        Timber.d("FLOW_DEBUG: getAllTaskTodayUseCase - Completed after ${actualDuration}ms")
                        onTodayTasksLoaded(startTime, tasks)
                    }
            } catch (e: Exception) {
                // On failure the elapsed time is recorded directly, and the flag keeps the timeout
                // branch from replacing it with 3000.
                val endTime = System.currentTimeMillis()
                val actualDuration = endTime - startTime
                Timber.e("FLOW_DEBUG: getAllTaskTodayUseCase - Exception after ${actualDuration}ms: ${e.message}")
                performanceTracker.setDuration("Get All Task Today Duration", actualDuration)
                taskTodayFailed = true
            }
        }

        val taskPrioDeferred = viewModelScope.async {
            val startTime = System.currentTimeMillis()
            Timber.d("FLOW_DEBUG: getAllTaskTodayPrioUseCase - Starting at $startTime")

            try {
                getAllTaskTodayPrioUseCase()
                    .take(1)
                    .collect { prioTasks ->
                        val endTime = System.currentTimeMillis()
                        val actualDuration = endTime - startTime

                        Timber.d("FLOW_DEBUG: getAllTaskTodayPrioUseCase - Completed after ${actualDuration}ms")
                        // Mirrors the today branch, using the priority query with its own duration
                        // key and flag.
                        onPriorityTasksLoaded(startTime, prioTasks)
                    }
            } catch (e: Exception) {
                val endTime = System.currentTimeMillis()
                val actualDuration = endTime - startTime
                Timber.e("FLOW_DEBUG: getAllTaskTodayPrioUseCase - Exception after ${actualDuration}ms: ${e.message}")
                performanceTracker.setDuration("Get All Task Today Priority Duration", actualDuration)
                taskPrioFailed = true
            }
        }

        // Wait for both to complete with timeout
        val maxTimeout = 3000L // Maximum 3 seconds
        // Yields Unit once both awaits finish and null only on timeout, since neither block
        // produces a value.
        val result = withTimeoutOrNull(maxTimeout) {
            // Both jobs were started above, so these sequential awaits still wait in parallel. For
            // example, today done at 800 ms and prio at 1200 ms gives about 1200 ms in total, with
            // no timeout.
            taskTodayDeferred.await()
            taskPrioDeferred.await()
        }

        // If timeout occurred, record the max timeout for operations that did not fail
        if (result == null) {
            Timber.d("FLOW_DEBUG: Flow tracking timed out after 3 seconds")
            // Example: today failed after 500 ms and prio is still pending at 3000 ms; today keeps
            // 500 and prio is recorded as 3000.
            if (!taskTodayFailed) {
                performanceTracker.setDuration("Get All Task Today Duration", maxTimeout)
            }
            if (!taskPrioFailed) {
                performanceTracker.setDuration("Get All Task Today Priority Duration", maxTimeout)
            }
        }

        Timber.d("FLOW_DEBUG: Flow tracking completed. TaskToday: ${performanceTracker.getDuration("Get All Task Today Duration")}ms, TaskPrio: ${performanceTracker.getDuration("Get All Task Today Priority Duration")}ms")

        // Launch async tasks in background after flow tracking is complete
        asyncTask()

        // Refreshes user, last sync and point summary after the wait; getTodayTasks then keeps
        // tasks updated beyond the one-shot tracking above.
        getUser()
        getTodayTasks()
        getLastSync()
        getPointSummary()
    }

    // Writes go to closingPreferences; the UI reads the status back through workingHoursStatus,
    // which is built from closingPreferences.getWorkingHoursStatus().
    fun updateWorkingHoursStatusDisplay(workingHoursStatusDisplay: WorkingHoursStatusDisplay) {
        viewModelScope.launch {
            closingPreferences.saveWorkingHoursStatus(workingHoursStatusDisplay)
        }
    }

    // The ShowMessage branch assigns the LiveData value directly, so this must be called on the
    // main thread.
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.ShowMessage -> {
                mutableViewEffectLiveData.value = SingleEvent(ViewEffect.ShowMessage(event.message))
            }

            // A finished sync reruns the Firestore task loading and starts the listeners again.
            ViewEvent.OnFinishSync -> asyncTask()
            ViewEvent.OnSwipeRefresh -> onSwipeRefresh()
            ViewEvent.ForceConfig -> forceConfig()
        }
    }

}
