/*
 * Hosts the app's main bottom-navigation screen. It swaps one fragment per tab into a shared
 * content container, sends user actions to NavigationVm as view events, and renders the view
 * states and one-shot view effects that come back. Sync feedback reaches the screen in two ways. A
 * progress indicator is driven by view-model effects. A stack of banner cards is driven by the
 * persisted background sync state and the network status, and the cancellation card is rebuilt
 * only when its cause, held in cancellationBannerSource, changes. Location access is asked for in
 * order, foreground first and then background, and the location worker is enqueued only once
 * background access is granted.
 */
package com.elnera.superapp.ui.navigation

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.createBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elnera.analytics.tracker.journey.HomePageJourneyEventTracker
import com.elnera.borrowerGroup.presentation.MainMenuMitraFragment
import com.elnera.borrowerGroup.presentation.majelis.MajelisFragment
import com.elnera.borrowerGroup.presentation.mitra.MitraFragment
import com.elnera.common.base.BaseActivity
import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.setHtmlText
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.navigation.BorrowerGroupNavigationContract
import com.elnera.common.ui.customview.CustomSnackBarView
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.utils.MaintenanceHelper
import com.elnera.common.utils.NetworkStatus
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.requestStoragePermission
import com.elnera.superapp.data.preferences.BackgroundSyncStatePreferences
import com.elnera.superapp.databinding.ActivityNavigationBinding
import com.elnera.superapp.databinding.BottomSheetCacheConfirmationBinding
import com.elnera.superapp.domain.model.SyncState
import com.elnera.superapp.domain.model.SyncStatus
import com.elnera.superapp.extensions.getStringResource
import com.elnera.superapp.release.R
import com.elnera.superapp.ui.fragmentbantuan.BantuanFragment
import com.elnera.superapp.ui.fragmenthome.HomeFragment
import com.elnera.superapp.ui.fragmenthome.HomeFragmentV2Listener
import com.elnera.superapp.ui.fragmentprofile.ProfileFragment
import com.elnera.superapp.ui.fragmenttask.TaskFragment
import com.elnera.superapp.ui.navigation.vm.NavigationVm
import com.elnera.superapp.ui.onboarding.BottomSheetOnBoardingHomeFragment
import com.elnera.superapp.ui.onboarding.OnBoardingScheduleActivity
import com.elnera.superapp.ui.webview.NavigationBarController
import com.elnera.superapp.ui.webview.WebViewFragment
import com.elnera.superapp.utils.SyncManager
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.worker.LocationWorkerScheduler
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.elnera.ui.data.enum_.Orientation
import com.elnera.uk.ui.taskdetail.DetailUkBottomSheetListener
import com.elnera.ukval.ui.task.detail.DetailUkValBottomSheetListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.util.Locale

/**
 * Besides being the screen, the activity implements the home, borrower-group, detail bottom-sheet
 * and navigation-bar contracts. Fragments shown here can therefore call back into it, for example
 * to open the group tab or to hide the bottom bar.
 */
@Suppress("TooManyFunctions", "LargeClass")
class NavigationActivity :
    BaseActivity<ActivityNavigationBinding>(),
    HomeFragmentV2Listener,
    BorrowerGroupNavigationContract,
    DetailUkValBottomSheetListener,
    DetailUkBottomSheetListener,
    NavigationBarController {
    private var tabIndex: Int? = null
    /**
     * Holds the one sync-failure dialog. A new failure dismisses the previous dialog before
     * replacing it, and onDestroy dismisses whatever is still held.
     */
    private var syncFailureDialog: Dialog? = null
    /**
     * This field is non-null only between building a cache sheet and its dismissal, because the
     * sheet's dismiss listener sets it back to null.
     */
    private var cacheBottomSheet: BottomSheetDialog? = null

    internal val viewModel: NavigationVm by viewModel()
    private val journeyTracker: HomePageJourneyEventTracker by inject()
    private val configManager: ConfigManager by inject()
    /**
     * Holds the persisted SyncState. It is read as a live stream in observeBackgroundSyncState and
     * as one-off snapshots through first() in the banner code.
     */
    internal val backgroundSyncPreferences: BackgroundSyncStatePreferences by inject()
    private val commonPreferences: CommonPreferences by inject()
    /**
     * The pending auto-hide timer for the success card. The sync-success banner and the
     * network-restored banner share it, so showing either one cancels the other's timer.
     */
    private var bannerJob: Job? = null

    // Network status tracking
    private var networkStatusObserver: Observer<NetworkStatus>? = null
    /**
     * Stays null until the first network emission. Because of this, the first status received is
     * never treated as a reconnect.
     */
    private var lastNetworkStatus: NetworkStatus? = null

    /**
     * Records whether the activity is being recreated from saved state. Setup uses it to skip
     * adding fragments the fragment manager will restore itself.
     */
    private var hasSavedState: Boolean = false

    /**
     * The retry buttons on the failed and cancellation banners schedule a new background sync
     * through this manager.
     */
    internal val syncManager: SyncManager by inject()

    private val locationWorkerScheduler: LocationWorkerScheduler by inject()

    /**
     * Enabled from construction, so every back press goes to the view model instead of the default
     * finish. The view model may answer with ExitApp. The callback is removed in onDestroy.
     */
    private val backPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.handleViewEvent(NavigationVm.ViewEvent.OnBackPressed)
            }
        }


    /**
     * Only a change from OFFLINE to ONLINE shows the restored banner. For example, OFFLINE then
     * ONLINE shows it, while a first ONLINE after null, or ONLINE then ONLINE, does not.
     */
    private fun handleNetworkStatus(currentStatus: NetworkStatus) {
        if (lastNetworkStatus == NetworkStatus.OFFLINE && currentStatus == NetworkStatus.ONLINE) {
            showNetworkSuccessBanner()
        }

        lastNetworkStatus = currentStatus
        // Runs for every status. After a reconnect the cancellation source usually moves from
        // NETWORK_OFFLINE to NONE. That hides only the cancellation card and leaves the success
        // card just shown.
        updateCancellationBanner()
    }

    /**
     * Both LiveData streams are bound to this activity's lifecycle, so they deliver only while it
     * is at least started. setupView calls this once.
     */
    private fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state -> handleViewState(state) }
        viewModel.viewEffect.observe(this) { event -> handleViewEffect(event) }
    }

    /**
     * Success and Failure are handled the same way: the home fragment is told the sync finished
     * and the progress animation is hidden. Any state not matched here leaves the screen
     * unchanged.
     */
    private fun handleViewState(state: NavigationVm.ViewState) {
        when (val syncState = state.syncState) {
            ResultState.Loading -> showSyncLoading()

            is ResultState.Success -> {
                refreshHomeFragment()
                hideSyncSuccessLayout()
            }

            is ResultState.Failure -> {
                refreshHomeFragment()
                hideSyncSuccessLayout()
            }

            else -> Unit
        }
    }

    private fun handleViewEffect(event: SingleEvent<NavigationVm.ViewEffect>?) {
        // getContentIfNotHandled hands each effect out once. When LiveData re-delivers its last
        // value, for example after the observer re-registers, navigation or dialogs are not
        // repeated.
        event?.getContentIfNotHandled()?.let { effect ->
            when (effect) {
                is NavigationVm.ViewEffect.UpdateSyncProgress -> updateSyncProgress(effect)

                is NavigationVm.ViewEffect.ShowDialogSyncPopUp -> showSyncFailureDialog(effect.superAppFailure)

                is NavigationVm.ViewEffect.ShowSuccessMessage -> showSnackBar(effect.message)

                is NavigationVm.ViewEffect.NavigateToSyncProcess -> startSync()

                is NavigationVm.ViewEffect.ShowingBottomSheetCache -> showCacheConfirmationSheet(effect.time)

                // The dialog is shown when the view model reports a date problem.
                NavigationVm.ViewEffect.ShowDateValidationDialog -> showDateValidationDialog()

                NavigationVm.ViewEffect.NavigateToOnBoardingHomeRevampScreen -> showOnBoardingSheet()

                NavigationVm.ViewEffect.NavigateToOnboardingScheduleScreen -> openOnBoardingSchedule()

                NavigationVm.ViewEffect.ShowLocationTrackingSheet -> requestForegroundLocation()

                // When a HomeFragment is already in the fragment manager, replaceFragment
                // reattaches that instance and the new one created here is discarded.
                NavigationVm.ViewEffect.AddHomeFragment -> {
                    replaceFragment(HomeFragment.newInstance())
                }

                NavigationVm.ViewEffect.AddMitraFragment -> {
                    showMitraFragment()
                }

                // Goes through openBorrowerGroup, which also moves the bottom bar's selection to
                // the group tab.
                NavigationVm.ViewEffect.AddMajelisFragment -> {
                    openBorrowerGroup()
                }

                NavigationVm.ViewEffect.AddProfileFragment -> {
                    replaceFragment(ProfileFragment())
                }

                NavigationVm.ViewEffect.AddTaskFragment -> {
                    replaceFragment(TaskFragment())
                }

                NavigationVm.ViewEffect.AddHelpFragment -> {
                    replaceFragment(BantuanFragment())
                }

                NavigationVm.ViewEffect.ShowBiometricActivationDialog -> showBiometricSheet()

                // Finishes this activity together with the activities below it in the task that
                // share its affinity.
                NavigationVm.ViewEffect.ExitApp -> finishAffinity()

                is NavigationVm.ViewEffect.ShowToastMessage -> showToastFromActivity(effect.message)
            }
        }
    }

    /**
     * Resets the label, the percentage text and the bar to zero before progress effects arrive.
     * The bar's maximum is taken from the view model's maxProgress.
     */
    private fun showSyncLoading() {
        showLoadingIndicator()
        binding.tvSyncLabel.text = getString(R.string.sinkronisasi)
        binding.tvProgress.text = "0%"
        binding.pbwtSync.message = "sync ..."
        binding.pbwtSync.updateProgress(
            0,
            viewModel.maxProgress.toInt(),
        )

        Timber.d("=== Requesting sync from home shadow fragment")
    }

    // Launcher for foreground (fine) location permission
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { grants ->
            handlePermissionResult(grants)
        }

    // Launcher for opening app settings (where user can grant background permission)
    private val settingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleSettingsResult(result)
        }

    /**
     * The settings screen returns no grant data, so the result itself is ignored. The permission
     * is checked again directly after the user comes back.
     */
    private fun handleSettingsResult(result: ActivityResult) {
        // After returning from settings, check if background permission was granted
        if (LocationHelper.hasBackgroundLocationPermission(this)) {
            Timber.tag("location_tracking").d("Background location granted from settings, enqueuing worker")
            locationWorkerScheduler.enqueueWork()
        } else {
            Timber.tag("location_tracking").d("Background location still denied after settings")
            // Don't enqueue worker - background location is required
        }
    }

    /**
     * A missing key reads as null, and null is not equal to true, so it counts as denied. For
     * example, {FINE=false, COARSE=true} still goes on to the background step, because approximate
     * access is enough.
     */
    private fun handlePermissionResult(grants: Map<String, Boolean>) {
        val fineGranted = grants[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarseGranted = grants[Manifest.permission.ACCESS_COARSE_LOCATION] == true

        if (fineGranted || coarseGranted) {
            Timber.tag("location_tracking").d("Foreground location granted, checking background…")
            requestBackgroundLocation()
        } else {
            Timber.tag("location_tracking").d("Foreground location denied, worker not enqueued")
            // Don't enqueue worker - foreground location is required
        }
    }

    /**
     * Draws the agent's name, after DisplayHelper processing, into a round bitmap and puts it on
     * the profile menu item. If the menu has no such item, nothing changes.
     */
    private fun updateProfileIcon() {
        val initialsString = DisplayHelper.uppercaseWords(viewModel.getAgentName())
        val avatarDrawable: BitmapDrawable = createInitialAvatar(initialsString)

        val profileItem = binding.navView.menu.findItem(R.id.navigation_profile)
        profileItem?.icon = avatarDrawable
    }

    /**
     * The return value tells BottomNavigationView whether to mark the tapped item as selected.
     * When false is returned, the previous tab stays highlighted.
     */
    private fun handleNavItemSelected(
        view: BottomNavigationView,
        item: MenuItem,
    ): Boolean {
        // Tapping the tab that is already selected sends no event, so the current fragment is not
        // rebuilt.
        if (view.selectedItemId == item.itemId) return false

        return when (item.itemId) {
            R.id.navigation_home -> {
                viewModel.handleViewEvent(NavigationVm.ViewEvent.OnHomeNavItemClicked)
                true
            }

            R.id.navigation_majelis -> {
                // The config is read on every tap, so a value refreshed in onResume takes effect
                // straight away. A blocked page shows the maintenance sheet and keeps the current
                // tab.
                val config = configManager.getMaintenanceConfig()
                if (config.isFeatureBlocked("majelis_page")) {
                    showMaintenanceDialog(config)
                    false
                } else {
                    viewModel.handleViewEvent(NavigationVm.ViewEvent.OnGroupNavItemClicked)
                    true
                }
            }

            R.id.navigation_mitra -> {
                // The borrower, home and profile tabs have no maintenance gate.
                viewModel.handleViewEvent(NavigationVm.ViewEvent.OnBorrowerNavItemClicked)
                true
            }

            R.id.navigation_profile -> {
                viewModel.handleViewEvent(NavigationVm.ViewEvent.OnProfileNavItemClicked)
                true
            }

            R.id.navigation_task -> {
                // The same check as the group tab, under the task page's own feature key.
                val config = configManager.getMaintenanceConfig()
                if (config.isFeatureBlocked("task_page")) {
                    showMaintenanceDialog(config)
                    false
                } else {
                    viewModel.handleViewEvent(NavigationVm.ViewEvent.OnTaskNavItemClicked)
                    true
                }
            }

            else -> false
        }
    }

    /**
     * Not cancellable, so the user has to choose between opening settings and deferring. The guard
     * avoids touching the fragment manager of an activity that is ending.
     */
    private fun showBackgroundLocationSheet() {
        if (isFinishing || isDestroyed) return

        FunDSBottomSheet
            .show(
                fragmentManager = supportFragmentManager,
                lifecycleOwner = this,
                params =
                    FunDSBottomSheetPresets.createTwoButtonSheet(
                        title = getString(R.string.location_permission_bg_title),
                        subtitle = getString(R.string.location_permission_bg_desc),
                        iconRes = R.drawable.funds_img_warning,
                        positiveText = getString(R.string.location_permission_open_settings),
                        negativeText = getString(R.string.location_permission_later),
                        onPositive = { sheet -> openAppSettings(sheet) },
                        onNegative = { sheet -> deferBackgroundLocation(sheet) },
                        isCancelable = false,
                    ),
            )
    }

    /**
     * The sheet is dismissed before settings open. If the settings screen cannot be started, the
     * failure is only logged and the worker stays unscheduled.
     */
    private fun openAppSettings(sheet: FunDSBottomSheet) {
        sheet.dismiss()
        try {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A package URI opens the app-details page for this app, where the user can
                    // change its location access.
                    data = Uri.fromParts("package", packageName, null)
                }
            // Use launcher so we can check result and enqueue worker after user returns
            settingsLauncher.launch(intent)
        } catch (e: Exception) {
            Timber.tag("location_tracking").w(e, "Failed to open app settings")
        }
    }

    /**
     * Deferring only closes the sheet. The next ShowLocationTrackingSheet effect starts the
     * permission flow again from the foreground step.
     */
    private fun deferBackgroundLocation(sheet: FunDSBottomSheet) {
        sheet.dismiss()
        Timber.tag("location_tracking").d("User deferred background location, worker not enqueued")
        // Don't enqueue worker - background location is required
    }

    /**
     * Not cancellable and with no dismiss callback, so the view model learns the choice only
     * through one of the two button events.
     */
    private fun showBiometricSheet() {
        FunDSBottomSheet.show(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this,
            params =
                FunDSBottomSheetPresets.createTwoButtonSheet(
                    title = getString(R.string.title_biometric_permission),
                    subtitle = getString(R.string.desc_biometric_permission),
                    iconRes = R.drawable.funds_img_biometric,
                    positiveText = getString(R.string.gunakan),
                    negativeText = getString(R.string.nanti_saja),
                    orientation = Orientation.HORIZONTAL,
                    onPositive = { sheet ->
                        onBiometricUseNow(sheet)
                    },
                    onNegative = { sheet ->
                        onBiometricUseLater(sheet)
                    },
                    isCancelable = false,
                    onDismiss = null,
                ),
        )
    }

    /**
     * The event is sent before the sheet is dismissed, so the view model's reaction does not
     * depend on the sheet's dismissal.
     */
    private fun onBiometricUseNow(sheet: FunDSBottomSheet) {
        viewModel.handleViewEvent(NavigationVm.ViewEvent.OnBiometricUseNowClicked)
        sheet.dismiss()
    }

    private fun onBiometricUseLater(sheet: FunDSBottomSheet) {
        viewModel.handleViewEvent(NavigationVm.ViewEvent.OnBiometricUseLaterClicked)
        sheet.dismiss()
    }

    /**
     * Shows the cache notice with the given time inserted into an HTML string resource. Any
     * earlier cache sheet is dismissed first, so at most one is on screen.
     */
    @SuppressLint("MissingPermission")
    private fun showCacheConfirmationSheet(time: String) {
        if (isFinishing || isDestroyed) return
        cacheBottomSheet?.dismiss()

        // A page-view event is recorded each time the notice is about to be shown, before the
        // sheet is built.
        journeyTracker.trackHomePageJourney(
            page = HomePageJourneyEventTracker.PageParam.MAIN,
            action = HomePageJourneyEventTracker.ActionParam.TAMPIL_MESSAGE_CACHING,
        )

        val bottomSheetBinding = BottomSheetCacheConfirmationBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)

        bottomSheetBinding.tvDescDeletion.setHtmlText(
            getString(R.string.txt_cache_information, time),
        )
        // The confirm button only closes the sheet. The dismiss listener set below then clears the
        // field.
        bottomSheetBinding.btnConfirmCache.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener { cacheBottomSheet = null }
        dialog.setContentView(bottomSheetBinding.root)
        cacheBottomSheet = dialog

        // The activity state is checked again just before show(), because showing a dialog on an
        // ending activity fails.
        if (!isFinishing && !isDestroyed) {
            cacheBottomSheet?.show()
        }
    }

    /**
     * The dialog has no title bar and a transparent window background, so only the layout's own
     * shape is visible. It cannot be cancelled, so only the OK button closes it. The dialog is not
     * stored in a field.
     */
    private fun showDateValidationDialog() {
        val dialog =
            Dialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setCancelable(false)
                setContentView(R.layout.popup_validasi_tanggal)
                window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
                findViewById<LinearLayout>(R.id.btn_ok).setOnClickListener {
                    dismiss()
                }
            }
        dialog.show()
    }

    /**
     * Fills the failure dialog's message and title from the SuperAppFailure. Any exception while
     * building or showing it is logged, and the field is cleared.
     */
    private fun showSyncFailureDialog(superAppFailure: SuperAppFailure) {
        // Early safety check
        try {
            if (isFinishing || isDestroyed) {
                return
            }

            // Dismiss any existing dialog
            syncFailureDialog?.dismiss()
            // The error page-view event is recorded before the dialog is built, so it is logged
            // even if construction fails later.
            journeyTracker.trackHomePageJourney(
                page = HomePageJourneyEventTracker.PageParam.MAIN,
                action = HomePageJourneyEventTracker.ActionParam.TAMPIL_MESSAGE_ERROR_SYNC,
            )

            // Create new dialog
            syncFailureDialog =
                Dialog(this).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setCancelable(false)
                    setContentView(R.layout.popup_failed_sync)
                    window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))

                    // Use safe view lookup
                    findViewById<TextView>(R.id.tv_error_message)?.text = superAppFailure.message
                    findViewById<TextView>(R.id.dialog_sync_title)?.text = superAppFailure.processName
                    findViewById<LinearLayout>(R.id.btn_confirm)?.setOnClickListener {
                        dismiss()
                    }
                }

            // Final safety check before showing
            if (!isFinishing && !isDestroyed) {
                syncFailureDialog?.show()
            }
        } catch (
            @Suppress("TooGenericExceptionCaught")
            e: Exception,
        ) {
            // Catch-all for any unexpected exceptions
            Timber.w("Error showing sync dialog")
            // Clearing the field means onDestroy will not try to dismiss a half-built dialog.
            syncFailureDialog = null
        }
    }

    // Step 1: Request foreground location
    private fun requestForegroundLocation() {
        // Both branches reach requestBackgroundLocation once foreground access exists: directly
        // here, or through handlePermissionResult after the system prompt.
        if (LocationHelper.hasLocationPermission(this)) {
            Timber.tag("location_tracking").d("Foreground location already granted, checking background…")

            requestBackgroundLocation()
        } else {
            Timber.tag("location_tracking").d("Requesting foreground location permission")

            // Fine and coarse are requested together so the user can grant approximate access
            // only. handlePermissionResult accepts either one.
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ),
            )
        }
    }

    // Step 2: Request background location
    private fun requestBackgroundLocation() {
        // Besides handleSettingsResult, this is the only place that enqueues the location worker,
        // and both require background permission.
        if (LocationHelper.hasBackgroundLocationPermission(this)) {
            Timber.tag("location_tracking").d("Background location already granted, enqueuing worker")
            locationWorkerScheduler.enqueueWork()
        } else {
            Timber.tag("location_tracking").d("Background location not granted, showing explanation sheet")
            showBackgroundLocationSheet()
        }
    }

    /**
     * A FAILED state with error code 1012 is shown on the cancellation card. Every other failure
     * uses the regular failed card.
     */
    private fun showSyncFailedBanner(state: SyncState) {
        if (state.error?.code == 1012) {
            // The card may have been hidden by another banner, so the source is reset to rebuild it.
            cancellationBannerSource = CancellationBannerSource.NONE
            // For example, if the source is already SYNC_ERROR_CANCELLED but the card was hidden
            // by hideAllSyncStates, updateCancellationBanner would see no change and skip the
            // rebuild. With the source reset to NONE, it compares NONE with the new value and
            // shows the card again.
            updateCancellationBanner()
        } else {
            val layoutBinding = binding.layoutBackgroundSyncStateFailed
            layoutBinding.card.visibility = View.VISIBLE

            // Set error message and details
            layoutBinding.tvSyncFailedTitle.text = state.error?.message ?: getString(R.string.sync_error_title)
            // The detail line prefers processName, then the message, then an empty string. The
            // title falls back to a generic string only when the message is null.
            layoutBinding.tvSyncFailedDetail.text = state.error?.processName ?: state.error?.message ?: ""

            // Show last update time if available
            val lastSyncTime = commonPreferences.getDeviceId()
            if (lastSyncTime != null) {
                layoutBinding.tvSyncFailedLastUpdate.visibility = View.VISIBLE
                // The stored value is parsed as an ISO local date-time by formatLastSyncTime. A
                // value that cannot be parsed gives an empty time inside the label.
                layoutBinding.tvSyncFailedLastUpdate.text =
                    getString(R.string.sync_last_update, formatLastSyncTime(lastSyncTime))
            } else {
                layoutBinding.tvSyncFailedLastUpdate.visibility = View.GONE
            }

            // Set retry button text and action
            layoutBinding.btnSyncRetry.text = getString(R.string.try_again)
            layoutBinding.btnSyncRetry.setOnClickListener {
                // Retry schedules a sync with the isAfterLogin flag of the state that failed,
                // captured when the banner was built.
                syncManager.scheduleSync(state.isAfterLogin)
            }
        }
    }

    /**
     * Parses an ISO local date-time and formats it as a two-digit day, a short month name in the
     * Indonesian locale, and a 24-hour time. Any parse or format error is logged, and an empty
     * string is returned.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun formatLastSyncTime(isoTime: String): String =
        try {
            val dateTime = LocalDateTime.parse(isoTime, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            val formatter = DateTimeFormatter.ofPattern("dd MMM, HH:mm", Locale("id", "ID"))
            formatter.format(dateTime)
        } catch (e: Exception) {
            Timber.e(e, "Error formatting last sync time: ${e.message}")
            ""
        }

    /**
     * Cancels any running auto-hide timer, clears every card, then shows the success card. A new
     * five-second timer then hides it again, but only if the persisted state is still SUCCESS when
     * the timer fires.
     */
    private fun showSyncSuccessState(state: SyncState) {
        Timber.d("NavigationActivity: showSuccessState called")

        // Cancel any existing banner job to prevent duplicates
        bannerJob?.cancel()

        // First hide all other sync states
        hideAllSyncStates()

        // Show the container and success layout
        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        Timber.d(
            "NavigationActivity: Success - Container found: ${containerView != null}, visibility before: ${containerView?.visibility}",
        )

        containerView?.visibility = View.VISIBLE
        Timber.d("NavigationActivity: Success - Container visibility after: ${containerView?.visibility}")

        val successLayout = binding.layoutBackgroundSyncStateSuccess
        Timber.d("NavigationActivity: Success - Layout found: ${true}")
        Timber.d("NavigationActivity: Success - Card visibility before: ${successLayout.card.visibility}")

        successLayout.card.visibility = View.VISIBLE

        // Set success state content
        successLayout.tvSyncSuccessMessage.text = getString(R.string.sync_success_message)
        successLayout.tvSyncSuccessSubtitle.text = getString(R.string.sync_success_subtitle)

        // Set up close button listener
        successLayout.imgSyncSuccessClose.setOnClickListener {
            onSuccessStateClosed(it)
        }
        Timber.d("NavigationActivity: Success - Card visibility after: ${successLayout.card.visibility}")

        // Launch coroutine to auto-hide success state after 5 seconds
        bannerJob =
            lifecycleScope.launch {
                delay(5000L)
                // Verify current state is still success before hiding
                val currentState =
                    backgroundSyncPreferences.observeSyncState().first()
                // If another sync started during the five seconds, the status is no longer
                // SUCCESS. The card is then left for the later state updates to replace.
                if (currentState.status == SyncStatus.SUCCESS) {
                    Timber.d("NavigationActivity: Auto-hiding success state after 5 seconds")
                    successLayout.card.visibility = View.GONE

                    // Check if any other banner is still visible
                    if (binding.layoutBackgroundSyncStateRunning.card.visibility != View.VISIBLE &&
                        binding.layoutBackgroundSyncStateFailed.card.visibility != View.VISIBLE &&
                        binding.layoutBackgroundSyncStateFailedCancellation.card.visibility != View.VISIBLE
                    ) {
                        // The shared container is hidden only if no other card became visible in
                        // the meantime. Otherwise a running or failed card would disappear with
                        // it.
                        binding.root.findViewById<View>(R.id.container_sync_banners)?.visibility = View.GONE
                    }

                    // Clear the error from preferences
                    backgroundSyncPreferences.clearSyncError()
                }
                // Runs whether or not the card was hidden, so a finished timer never stays in the
                // field. A cancelled timer does not reach this line, because delay throws on
                // cancellation.
                bannerJob = null
            }
    }

    /**
     * Closing the success card stops its timer and hides every sync card, not only the success
     * card.
     */
    private fun onSuccessStateClosed(view: View) {
        Timber.d("NavigationActivity: Success banner close button clicked")
        bannerJob?.cancel()
        bannerJob = null
        hideAllSyncStates()
    }

    private fun showOnBoardingSheet() {
        BottomSheetOnBoardingHomeFragment().show(supportFragmentManager, null)
    }

    private fun openOnBoardingSchedule() {
        Intent(this, OnBoardingScheduleActivity::class.java).also {
            startActivity(it)
        }
    }

    /**
     * The NavigateToSyncProcess effect is turned straight back into an OnSyncStarted event, so the
     * view model runs the sync itself.
     */
    private fun startSync() {
        viewModel.handleViewEvent(NavigationVm.ViewEvent.OnSyncStarted)
    }

    /**
     * The first emission is whatever state was persisted before this screen opened. It only
     * reaches the UI when checkInitialSyncState() is true. Every later emission always does.
     */
    private fun observeBackgroundSyncState() {
        try {
            Timber.d("NavigationActivity: Starting to observe background sync state")
            // Clears any cards left from the layout before the first emission decides what to
            // show.
            hideAllSyncStates()

            lifecycleScope.launch {
                try {
                    // The outer coroutine waits for this result before collecting. It is therefore
                    // fixed before the first state is checked.
                    val initialSyncAsync =
                        async {
                            checkInitialSyncState()
                        }

                    // checkInitialSyncState() finishes before collection starts, so isInitialSyncDo is
                    // fixed before the first emission is checked.
                    val isInitialSyncDo = initialSyncAsync.await()
                    // This flag is captured by the onEach lambda. Only the first state the flow
                    // delivers can be skipped.
                    var isFirstEmission = true

                    // flowOn moves only the upstream reading to Dispatchers.Default. onEach runs
                    // in lifecycleScope on the main dispatcher, so updateSyncStateUi changes views
                    // on the main thread.
                    backgroundSyncPreferences
                        .observeSyncState()
                        .flowOn(Dispatchers.Default)
                        .onEach { state ->
                            // Handles error sync banner ui; the first emission is shown only for an initial sync.
                            if (!isFirstEmission || isInitialSyncDo) {
                                updateSyncStateUi(state)
                            }
                            isFirstEmission = false
                        }.launchIn(lifecycleScope)
                } catch (e: Exception) {
                    Timber.e(e, "NavigationActivity: Error in observeBackgroundSyncState")
                }
            }
        } catch (error: Exception) {
            // The outer catch covers errors thrown while starting the coroutine. Only the
            // exception's message is logged, wrapped in a new Throwable.
            Timber.d(Throwable(error.message))
        }
    }

    /**
     * The observer is kept in a field so onDestroy can remove exactly this instance. It is
     * registered with the activity as lifecycle owner.
     */
    private fun observeNetworkStatus() {
        networkStatusObserver =
            Observer<NetworkStatus> { currentStatus ->
                handleNetworkStatus(currentStatus)
            }.also { observer ->
                viewModel.networkStatus.observe(this@NavigationActivity, observer)
            }
    }

    /**
     * GONE rather than INVISIBLE, so the content area takes the space the bar used.
     */
    override fun setNavigationBarVisible(isVisible: Boolean) {
        binding.navView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The home fragment's action button maps to the same sync-button event the view model handles
     * for manual syncs.
     */
    override fun onHomeAction() {
        viewModel.handleViewEvent(NavigationVm.ViewEvent.OnClickButtonSync)
    }

    /**
     * On a touch-down outside the bounds of the focused EditText, focus is cleared and the
     * keyboard is hidden. For example, with a field spanning y 100 to 200 and a touch at y 500,
     * the keyboard closes. The event is always passed on, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText) {
                val outRect = android.graphics.Rect()
                focusedView.getGlobalVisibleRect(outRect)
                // Raw coordinates are used because getGlobalVisibleRect returns screen-space
                // bounds.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The group fragment is created with a null argument and the bar's selection is moved to the
     * group tab. Setting selectedItemId behaves like a tap, so the item listener also runs.
     */
    override fun openBorrowerGroup() {
        replaceFragment(MajelisFragment.newInstance(null))
        binding.navView.selectedItemId = R.id.navigation_majelis
    }

    override fun getViewBinding(): ActivityNavigationBinding = ActivityNavigationBinding.inflate(layoutInflater)

    /**
     * Uses the older activity-result callback. Only request code 100 with RESULT_OK shows the
     * password-changed snackbar, and all other results are ignored.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            showSnackBar(getString(R.string.title_success_change_password))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so every setup step that runs during or after it already
        // knows whether the activity is being recreated.
        hasSavedState = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    /**
     * Dismisses the stored dialogs, removes the back callback and the stored network observer, and
     * resets the cancellation source. LiveData observers tied to this activity as owner are
     * removed by the lifecycle anyway.
     */
    override fun onDestroy() {
        super.onDestroy()
        syncFailureDialog?.dismiss()
        cacheBottomSheet?.dismiss()
        cacheBottomSheet = null
        backPressedCallback.remove()
        networkStatusObserver?.let { viewModel.networkStatus.removeObserver(it) }
        networkStatusObserver = null

        cancellationBannerSource = CancellationBannerSource.NONE
    }

    override fun onPause() {
        Timber.tag("HomeTaskSnapshot").d("NavigationActivity onPause releasing listener")
        // Listeners are stopped before super.onPause. onResume restarts them, but only while the
        // home tab is selected.
        viewModel.stopSnapshotListeners()
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs only when the activity was recreated from saved state. The post delays
        // showSelectedTab until the bar has restored its selection and laid out.
        if (hasSavedState) {
            binding.navView.post {
                showSelectedTab()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("HomeTaskSnapshot").d(
            "NavigationActivity onResume with selected=%s",
            resources.getResourceEntryName(binding.navView.selectedItemId),
        )
        // The home-task and schedule-plan listeners run only while the home tab is selected, which
        // mirrors the stop call in onPause.
        if (binding.navView.selectedItemId == R.id.navigation_home) {
            viewModel.startHomeTaskListenerIfEligible()
            viewModel.startSchedulePlanListenerIfEligible()
        }
        // The config is refreshed on every resume, so the per-tab maintenance checks in
        // handleNavItemSelected read current values.
        viewModel.refreshMaintenanceConfig()
    }

    override fun setupView() {
        lifecycleScope.launch {
            // The check runs again each time the activity reaches STARTED. A block-all maintenance
            // sheet therefore reappears when the user returns from the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                checkMaintenanceBlockAll()
            }
        }
        // Handle back press via central VM routing
        onBackPressedDispatcher.addCallback(backPressedCallback)

        val version = packageManager?.getPackageInfo(packageName, 0)?.versionName
        val isNeedToSync = intent.getBooleanExtra("isNeedToSync", false)
        val isAfterLogin = intent.getBooleanExtra("isAfterLogin", false)
        val isNeedToPrefetch = intent.getBooleanExtra("isNeedToPrefetch", false)
        // getBoolean returns false for a missing key. The results are nullable only because the
        // extras bundle itself may be absent.
        val setModeratorFromMajelis = intent?.extras?.getBoolean("SET_MODERATOR_FROM_MAJELIS")
        val isMitraPage = intent?.extras?.getBoolean("isMitraPage")

        binding.tvAppVersion.text = getString(R.string.super_app_version, version.toString())
        // Passes the launch flags to the view model, which decides whether to sync or prefetch.
        viewModel.handleViewEvent(
            NavigationVm.ViewEvent.OnSetupViewStarted(isNeedToSync, isNeedToPrefetch, isAfterLogin),
        )

        // Add home fragment
        if (!hasSavedState) {
            // After recreation the fragment manager restores the tab fragments itself. Adding home
            // again is skipped, so no duplicate is created.
            replaceFragment(HomeFragment.newInstance())
        }

        // Ask permission to storage
        requestStoragePermission()

        // Observe view model events
        observeViewModel()

        // Observe sync status in the background.
        if (configManager.isQrScanEnabled) {
            // The sync banners and network tracking run only when QR scan is enabled. Otherwise no
            // banner is shown and lastNetworkStatus stays null.
            observeBackgroundSyncState()
            observeNetworkStatus()
        }

        // Hide the sync success container on initial load
        binding.root.findViewById<View>(R.id.sb_success)?.visibility = View.GONE

        if (!hasSavedState) {
            // On a fresh launch, a request to open the group or borrower area replaces the home
            // fragment added just above. Both transactions are committed in that order.
            val shouldOpenMajelisTab = setModeratorFromMajelis.isTrue() || isMitraPage.isTrue()
            if (shouldOpenMajelisTab) {
                // Both values default to 0 when the key is missing, and are null when there are no
                // extras.
                val groupId = intent.extras?.getInt("groupId", 0)
                val mitraTabKey = intent.extras?.getInt("tabLayout", 0)
                replaceFragment(MainMenuMitraFragment.newInstance(mitraTabKey, groupId))
                // This selection happens before the item listener is installed below, so it does
                // not run handleNavItemSelected.
                binding.navView.selectedItemId = R.id.navigation_majelis
            }
        }

        // Disable icon tint to use vector drawable original colors
        binding.navView.itemIconTintList = null

        // Installed only after the initial selection has been set, so only later taps and later
        // programmatic selections go through handleNavItemSelected.
        binding.navView.setOnItemSelectedListener { item ->
            handleNavItemSelected(binding.navView, item)
        }

        // Set profile icon with user initials
        updateProfileIcon()
    }

    /**
     * Shows the task fragment directly, then moves the selection. Because setting selectedItemId
     * acts like a tap, the item listener and its maintenance check also run.
     */
    fun showTaskFragment() {
        replaceFragment(TaskFragment())
        binding.navView.selectedItemId = R.id.navigation_task
    }

    /**
     * The borrower tab is either a web view for the configured region or the native fragment,
     * depending on the override flag. Their tags differ, so each keeps its own instance in the
     * fragment manager.
     */
    private fun showMitraFragment() {
        replaceFragment(
            if (configManager.isKeyFeatureOverride) {
                WebViewFragment.newInstance(configManager.regionCode)
            } else {
                MitraFragment()
            },
        )
        tabIndex = 0
    }

    /**
     * Looks up home by its class-name tag, the same tag replaceFragment uses. If home was never
     * added, nothing happens.
     */
    private fun refreshHomeFragment() {
        (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as? HomeFragment)?.onSyncFinished()
    }

    /**
     * Detaches every fragment, then attaches the one whose tag matches or adds the given one. For
     * example, going home, then task, then home: task is added on first use, and later the
     * existing HomeFragment is reattached while the new instance passed in is discarded.
     */
    @SuppressWarnings("NestedBlockDepth")
    private fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // The class simple name is the tag, so each fragment class has at most one instance here.
        // getFragmentTagForItem must produce the same names.
        val tag = fragment::class.java.simpleName
        ft.setCustomAnimations(
            R.anim.design_bottom_sheet_slide_in,
            R.anim.design_bottom_sheet_slide_out,
        )

        // Detach all currently shown fragments
        fragmentManager.fragments.forEach { frag ->
            ft.detach(frag)
        }

        // Then, show (or add) the new one
        val existingFragment = fragmentManager.findFragmentByTag(tag)
        val targetFragment =
            if (existingFragment == null) {
                ft.add(R.id.content, fragment, tag)
                fragment
            } else {
                ft.attach(existingFragment)
                existingFragment
            }

        // show also undoes any earlier hide on a reattached fragment.
        ft.show(targetFragment)
        // commit is asynchronous. The new fragment is attached on a later main-thread pass, not
        // when this method returns.
        ft.commit()
    }

    /**
     * Brings the fragment shown back in line with the bar's restored selection. The existing
     * fragment is reattached with commitNow so the change is applied at once.
     */
    private fun showSelectedTab() {
        if (isFinishing || isDestroyed) return

        val selectedItemId = binding.navView.selectedItemId
        val fragmentTag = getFragmentTagForItem(selectedItemId)

        if (fragmentTag != null) {
            val selectedFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
            val transaction = supportFragmentManager.beginTransaction()

            if (selectedFragment != null) {
                // Detach all others, then attach and show the selected one
                supportFragmentManager.fragments.forEach { fragment ->
                    transaction.detach(fragment)
                }
                transaction.attach(selectedFragment)
                transaction.show(selectedFragment)
                transaction.commitNow()
            } else {
                // If no fragment with the expected tag survived, a new one is built for the item
                // and added through replaceFragment.
                val fallbackFragment = createFragmentForItem(selectedItemId)
                fallbackFragment?.let { replaceFragment(it) }
            }
        }
    }

    /**
     * Has to match getFragmentTagForItem item for item, including the borrower-tab switch.
     * Otherwise the fallback would add a fragment under a tag the lookup never finds.
     */
    private fun createFragmentForItem(itemId: Int): Fragment? =
        when (itemId) {
            R.id.navigation_home -> HomeFragment.newInstance()
            R.id.navigation_mitra -> {
                if (configManager.isKeyFeatureOverride) {
                    WebViewFragment.newInstance(configManager.regionCode)
                } else {
                    MitraFragment()
                }
            }

            R.id.navigation_majelis ->
                MajelisFragment.newInstance(null)

            R.id.navigation_task -> TaskFragment()
            R.id.navigation_profile -> ProfileFragment()
            else -> null
        }

    /**
     * Returns null for items with no tab fragment. In that case showSelectedTab does nothing.
     */
    private fun getFragmentTagForItem(itemId: Int): String? {
        return when (itemId) {
            R.id.navigation_home -> HomeFragment::class.java.simpleName
            R.id.navigation_mitra -> if (configManager.isKeyFeatureOverride) {
                WebViewFragment::class.java.simpleName
            } else {
                MitraFragment::class.java.simpleName
            }

            R.id.navigation_majelis -> MajelisFragment::class.java.simpleName
            R.id.navigation_task -> TaskFragment::class.java.simpleName
            R.id.navigation_profile -> ProfileFragment::class.java.simpleName
            else -> null
        }
    }

    /**
     * Names the cause that currently fills the cancellation card. NONE means the card should be
     * hidden.
     */
    internal enum class CancellationBannerSource {
        NONE,
        SYNC_ERROR_CANCELLED,
        NETWORK_OFFLINE,
    }

    /**
     * The last source applied to the card. updateCancellationBanner rebuilds the card only when
     * the newly computed source differs from this value.
     */
    internal var cancellationBannerSource = CancellationBannerSource.NONE

    /**
     * Renders the card for the given source. SYNC_ERROR_CANCELLED with a null state shows nothing.
     */
    private fun applyCancellationBanner(
        source: CancellationBannerSource,
        latestSyncState: SyncState?,
    ) {
        if (isFinishing || isDestroyed) return

        when (source) {
            CancellationBannerSource.SYNC_ERROR_CANCELLED -> {
                latestSyncState?.let { state ->
                    showSyncCancelledBanner(state)
                }
            }

            CancellationBannerSource.NETWORK_OFFLINE -> {
                showNetworkOfflineBanner(latestSyncState)
            }

            CancellationBannerSource.NONE -> {
                hideCancellationBanner()
            }
        }
    }

    /**
     * Takes one snapshot of the sync state and the current network status, then picks a source. A
     * cancelled sync wins over being offline. For example, a FAILED state with code 1012 while
     * offline gives SYNC_ERROR_CANCELLED, and an IDLE state while offline gives NETWORK_OFFLINE.
     */
    internal fun updateCancellationBanner() {
        if (isFinishing || isDestroyed) return

        lifecycleScope.launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                val state = backgroundSyncPreferences.observeSyncState().first()

                // With no network value yet, the status counts as ONLINE, so only the sync state
                // can select a source.
                val networkStatus = viewModel.networkStatus.value ?: NetworkStatus.ONLINE

                // Checked again after first() suspended, because the activity may have started
                // finishing while it waited.
                if (isFinishing || isDestroyed) return@launch

                val newSource =
                    when {
                        state.status == SyncStatus.FAILED && state.error?.code == 1012 ->
                            CancellationBannerSource.SYNC_ERROR_CANCELLED

                        networkStatus == NetworkStatus.OFFLINE -> CancellationBannerSource.NETWORK_OFFLINE

                        else -> CancellationBannerSource.NONE
                    }

                if (newSource != cancellationBannerSource) {
                    applyCancellationBanner(newSource, state)
                    // Recorded after the card is built, so the field describes what is on screen.
                    cancellationBannerSource = newSource
                }
            } catch (e: CancellationException) {
                // Cancelled together with the lifecycle; nothing to update
            } catch (e: Exception) {
                Timber.e(e, "NavigationActivity: Error in updateCancellationBanner")
            }
        }
    }

    /**
     * Reuses the success card and its texts for a restored connection, with the same five-second
     * auto-hide. Unlike the sync version, the timer does not check the persisted sync state before
     * hiding.
     */
    internal fun showNetworkSuccessBanner() {
        if (isFinishing || isDestroyed) return

        Timber.d("NavigationActivity: showNetworkConnectionSuccessBanner called")

        // Cancel any existing banner job to prevent duplicates
        bannerJob?.cancel()

        // First hide all other sync states
        hideAllSyncStates()

        // Show the container and success layout
        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        containerView?.visibility = View.VISIBLE

        val successLayoutBinding = binding.layoutBackgroundSyncStateSuccess
        successLayoutBinding.card.visibility = View.VISIBLE

        // Set success state content
        successLayoutBinding.tvSyncSuccessMessage.text = getString(R.string.sync_success_message)
        successLayoutBinding.tvSyncSuccessSubtitle.text = getString(R.string.sync_success_subtitle)

        // Set up close button listener
        successLayoutBinding.imgSyncSuccessClose.setOnClickListener {
            onSuccessBannerClosed(it)
        }

        // Launch coroutine to auto-hide success state after 5 seconds
        bannerJob =
            lifecycleScope.launch {
                delay(5000L)

                // Hides only while the activity is alive. The shared container is then hidden only
                // if no other card is visible.
                if (!isFinishing && !isDestroyed) {
                    successLayoutBinding.card.visibility = View.GONE

                    // Check if any other banner is still visible
                    if (binding.layoutBackgroundSyncStateRunning.card.visibility != View.VISIBLE &&
                        binding.layoutBackgroundSyncStateFailed.card.visibility != View.VISIBLE &&
                        binding.layoutBackgroundSyncStateFailedCancellation.card.visibility != View.VISIBLE
                    ) {
                        binding.root.findViewById<View>(R.id.container_sync_banners)?.visibility = View.GONE
                    }
                }

                bannerJob = null
            }
    }

    /**
     * Stops the auto-hide timer and hides every sync card, not only the success card.
     */
    private fun onSuccessBannerClosed(view: View) {
        Timber.d("NavigationActivity: Network connection success banner close button clicked")
        bannerJob?.cancel()
        bannerJob = null
        hideAllSyncStates()
    }

    /**
     * Draws a 96-pixel round avatar. The circle has radius 48, and the text is 38.4 pixels and
     * centred.
     */
    private fun createInitialAvatar(initials: String): BitmapDrawable {
        val size = 96
        // The bitmap starts transparent, so the corners outside the circle stay see-through.
        val bitmap = createBitmap(size, size)
        val canvas = android.graphics.Canvas(bitmap)
        val backgroundPaint =
            android.graphics.Paint().apply {
                isAntiAlias = true
                color = ContextCompat.getColor(this@NavigationActivity, R.color.funds_neutral_100)
            }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, backgroundPaint)

        val textPaint =
            android.graphics.Paint().apply {
                isAntiAlias = true
                color = ContextCompat.getColor(this@NavigationActivity, R.color.funds_text_disable)
                textSize = size * 0.4f
                textAlign = android.graphics.Paint.Align.CENTER
                typeface = ResourcesCompat.getFont(this@NavigationActivity, R.font.inter_bold)
            }
        val xPos = size / 2f
        // This centres the text on its middle, not its baseline, because ascent is negative. For
        // example, with ascent -35 and descent 9, yPos = 48 - (-26 / 2) = 61.
        val yPos = size / 2f - (textPaint.descent() + textPaint.ascent()) / 2

        canvas.drawText(initials.uppercase(Locale.ROOT), xPos, yPos, textPaint)

        return BitmapDrawable(resources, bitmap)
    }

    /**
     * The chain stops quietly if makeDefault returns null. The action button has an empty handler.
     */
    private fun showSnackBar(message: String) {
        CustomSnackBarView
            .makeDefault(binding.coordinatorRoot, message)
            ?.setAction(
                text = getStringResource(R.string.okay),
                action = { },
            )?.show()
    }

    private fun showLoadingIndicator() {
        binding.gifProgress.visibility = View.VISIBLE
    }

    /**
     * Hides the same progress animation that showLoadingIndicator shows.
     */
    private fun hideSyncSuccessLayout() {
        binding.gifProgress.visibility = View.GONE
    }

    /**
     * Every progress update hides all cards and shows the running card again with the new
     * percentage. The running card therefore replaces any success or failure card.
     */
    private fun showRunningSyncState(state: SyncState) {
        // Hide other states first
        hideAllSyncStates()

        // Make sure container is visible first
        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        Timber.d(
            "NavigationActivity: Container found: ${containerView != null}, visibility before: ${containerView?.visibility}",
        )
        containerView?.visibility = View.VISIBLE
        Timber.d("NavigationActivity: Container visibility after: ${containerView?.visibility}")

        // Access the layout binding
        val runningLayout = binding.layoutBackgroundSyncStateRunning

        Timber.d("NavigationActivity: Running layout found: ${true}")
        Timber.d("NavigationActivity: Card visibility before: ${runningLayout.card.visibility}")

        runningLayout.card.visibility = View.VISIBLE

        // Update progress text
        val displayProgress = state.progressPercentage
        runningLayout.tvSyncRunningMessage.text =
            getString(R.string.sync_loading_message, displayProgress)
        runningLayout.tvSyncRunningSubtitle.text = getString(R.string.sync_loading_subtitle)

        // Verify visibility after setting
        Timber.d("NavigationActivity: Card visibility after: ${runningLayout.card.visibility}")
        Timber.d("NavigationActivity: ShowRunningState - Progress: $displayProgress%, Message: ${runningLayout.tvSyncRunningMessage.text}")
    }

    /**
     * Fills the cancellation card from a cancelled sync, using the state's message or a generic
     * title.
     */
    private fun showSyncCancelledBanner(state: SyncState) {
        if (isFinishing || isDestroyed) return

        hideAllSyncStates()

        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        containerView?.visibility = View.VISIBLE

        val cancellationLayout = binding.layoutBackgroundSyncStateFailedCancellation
        cancellationLayout.card.visibility = View.VISIBLE

        // Update error message and details for sync
        cancellationLayout.tvSyncFailedCancellationTitle.text = state.error?.message ?: getString(R.string.sync_error_title)

        // Show last update time if available
        val lastSyncTime = commonPreferences.getDeviceId()
        if (lastSyncTime != null) {
            cancellationLayout.tvSyncFailedCancellationLastUpdate.visibility = View.VISIBLE
            cancellationLayout.tvSyncFailedCancellationLastUpdate.text =
                getString(R.string.sync_last_update, formatLastSyncTime(lastSyncTime))
        } else {
            cancellationLayout.tvSyncFailedCancellationLastUpdate.visibility = View.GONE
        }

        // Set retry button text - remove old listeners first
        cancellationLayout.btnSyncRetryCancellation.text = getString(R.string.try_again)
        // The old listener is cleared and a new one set, so the retry uses this state's
        // isAfterLogin.
        cancellationLayout.btnSyncRetryCancellation.setOnClickListener(null) // Remove any previous listeners

        // Add fresh listener
        cancellationLayout.btnSyncRetryCancellation.setOnClickListener {
            if (!isFinishing && !isDestroyed) {
                syncManager.scheduleSync(state.isAfterLogin)
            }
        }
    }

    /**
     * Reuses the cancellation card with the no-connection title.
     */
    private fun showNetworkOfflineBanner(latestSyncState: SyncState?) {
        if (isFinishing || isDestroyed) return

        hideAllSyncStates()

        // Ensure the sync banner container is visible
        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        containerView?.visibility = View.VISIBLE

        val cancellationLayout = binding.layoutBackgroundSyncStateFailedCancellation
        cancellationLayout.card.visibility = View.VISIBLE

        // Set network connection error message
        cancellationLayout.tvSyncFailedCancellationTitle.text = getString(R.string.no_connection_internet)

        // Use last sync time from shared preferences if available
        cancellationLayout.tvSyncFailedCancellationLastUpdate.visibility = View.GONE

        val lastSyncTime = commonPreferences.getDeviceId()
        if (lastSyncTime != null) {
            cancellationLayout.tvSyncFailedCancellationLastUpdate.visibility = View.VISIBLE
            cancellationLayout.tvSyncFailedCancellationLastUpdate.text =
                getString(R.string.sync_last_update, formatLastSyncTime(lastSyncTime))
        } else {
            cancellationLayout.tvSyncFailedCancellationLastUpdate.visibility = View.GONE
        }

        // Set retry button
        cancellationLayout.btnSyncRetryCancellation.text = getString(R.string.try_again)
        cancellationLayout.btnSyncRetryCancellation.setOnClickListener(null) // Remove any previous listeners

        cancellationLayout.btnSyncRetryCancellation.setOnClickListener {
            // Retrying from the offline card always schedules with isAfterLogin set to false, and
            // does so from a coroutine in lifecycleScope.
            if (!isFinishing && !isDestroyed) {
                lifecycleScope.launch {
                    syncManager.scheduleSync(false)
                }
            }
        }
    }

    /**
     * Maps each status to its card. Exceptions are caught here, so one failed update does not stop
     * the state collection that calls this method.
     */
    internal fun updateSyncStateUi(state: SyncState) {
        if (isFinishing || isDestroyed) {
            Timber.d("NavigationActivity: Activity destroyed, skipping updateSyncStateUI")
            return
        }

        @Suppress("TooGenericExceptionCaught")
        try {
            Timber.d("NavigationActivity: updateSyncStateUI called with status: ${state.status}")

            when (state.status) {
                SyncStatus.IDLE -> {
                    Timber.d("NavigationActivity: Hiding all sync states (IDLE)")
                    hideAllSyncStates()
                }

                SyncStatus.RUNNING -> {
                    Timber.d("NavigationActivity: Showing running state with progress: ${state.progressPercentage}%")
                    showRunningSyncState(state)
                }

                SyncStatus.SUCCESS -> {
                    Timber.d("NavigationActivity: Showing success state")
                    showSyncSuccessState(state)
                }

                SyncStatus.FAILED -> {
                    Timber.d("NavigationActivity: Showing failed state")
                    showSyncFailedBanner(state)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "NavigationActivity: Error updating sync state UI")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSyncProgress(progressEffect: NavigationVm.ViewEffect.UpdateSyncProgress) {
        val displayProgress =
            if (progressEffect.progress > 0) progressEffect.progress.toInt() else progressEffect.percentage
        binding.tvProgress.text = "$displayProgress%"
        binding.pbwtSync.updateProgress(displayProgress, 100)

        // A blank message leaves the previous text on the bar.
        if (progressEffect.message.isBlank().not()) {
            binding.pbwtSync.message = progressEffect.message
        }
    }

    /**
     * Hides all four cards and their container. It does not cancel bannerJob or reset
     * cancellationBannerSource, so the source can still name a card that is no longer visible.
     */
    internal fun hideAllSyncStates() {
        Timber.d("NavigationActivity: hideAllSyncStates called")

        // Hide running state
        binding.layoutBackgroundSyncStateRunning.card.visibility = View.GONE

        // Hide success state
        binding.layoutBackgroundSyncStateSuccess.card.visibility = View.GONE

        // Hide failed state (both for error and cancellation)
        binding.layoutBackgroundSyncStateFailed.card.visibility = View.GONE
        binding.layoutBackgroundSyncStateFailedCancellation.card.visibility = View.GONE

        // Hide the container
        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        containerView?.visibility = View.GONE

        Timber.d("NavigationActivity: All sync states hidden. Container visibility: ${containerView?.visibility}")
    }

    private fun hideCancellationBanner() {
        // Hides only the cancellation card. The container stays visible while any other card is
        // shown, so the four-card check passes whenever the cancellation card is the only one up.
        if (isFinishing || isDestroyed) return

        // Hide cancellation layout
        binding.layoutBackgroundSyncStateFailedCancellation.card.visibility = View.GONE

        // Only hide the container if all other banners are also hidden
        val containerView = binding.root.findViewById<View>(R.id.container_sync_banners)
        if (binding.layoutBackgroundSyncStateRunning.card.visibility != View.VISIBLE &&
            binding.layoutBackgroundSyncStateSuccess.card.visibility != View.VISIBLE &&
            binding.layoutBackgroundSyncStateFailed.card.visibility != View.VISIBLE &&
            binding.layoutBackgroundSyncStateFailedCancellation.card.visibility != View.VISIBLE
        ) {
            containerView?.visibility = View.GONE
        }
    }

    // Blocks the whole app when maintenance is enabled for everything
    @Suppress("TooGenericExceptionCaught")
    internal fun checkMaintenanceBlockAll() {
        // The sheet appears only when maintenance is both enabled and set to block everything. Its
        // button closes the app's task activities. A failure to read or show the config is logged
        // and leaves the app usable.
        try {
            val config = configManager.getMaintenanceConfig()
            if (config.isEnabled && config.blockAll) {
                MaintenanceHelper.show(
                    fragmentManager = this.supportFragmentManager,
                    lifecycleOwner = this,
                    config = config,
                    buttonText = this.getString(R.string.maintenance_close_app),
                    iconRes = R.drawable.funds_img_maintenance,
                    onButtonClick = { finishAffinity() },
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "NavigationActivity – checkMaintenanceBlockAll failed")
        }
    }

    /**
     * Used for the per-tab blocks. Unlike the block-all sheet, it passes no button action and does
     * not close the app.
     */
    private fun showMaintenanceDialog(config: MaintenanceConfig) {
        MaintenanceHelper.show(
            fragmentManager = this.supportFragmentManager,
            lifecycleOwner = this,
            config = config,
            buttonText = this.getString(R.string.kembali),
            iconRes = R.drawable.funds_img_maintenance,
        )
    }

    companion object
}
