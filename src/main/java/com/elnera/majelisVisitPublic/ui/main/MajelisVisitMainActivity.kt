/*
 * Shows the participants of one group visit task, records their presence, and keeps submission
 * locked until every participant is present and, depending on configuration flags, a check-in
 * location or a check-in photo is in place. User actions become ViewEvents sent to
 * MajelisVisitMainViewModel. Its ViewState comes back through stateLiveData into renderState,
 * which redraws the list, counters, cards and submit buttons, while one-shot ViewEffects arrive
 * through viewEffect. Tapping a participant opens the detail screen, and the result updates that
 * participant's presence locally. Check-in runs a permission check, a location-settings check and
 * a location fetch before sending OnCheckIn, and the photo path ends in OnPhotoCaptured.
 */
package com.elnera.majelisVisitPublic.ui.main

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.buildAppSettingsIntent
import com.elnera.common.extensions.launchSafely
import com.elnera.common.extensions.setCardClickAction
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.SnackBarHelper
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.ui.widget.PermissionsDialog
import com.elnera.common.utils.PermissionManager
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.databinding.ActivityMajelisVisitMainBinding
import com.elnera.majelisVisitPublic.helper.MvEventTracker
import com.elnera.majelisVisitPublic.ui.detail.MajelisVisitDetailMitraActivity
import com.elnera.majelisVisitPublic.ui.summary.BottomSheetMvSummaryFragment
import com.elnera.majelisVisitPublic.ui.summary.MajelisVisitSummaryActivity
import com.elnera.repaymentPublic.data.analytics.ModalRepaymentTracker
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.component.card.FunDsCheckInCard
import com.elnera.ui.component.card.PhotoUploadState
import com.elnera.ui.data.enum_.Orientation
import com.elnera.ui.data.model.BottomSheetCTA
import com.elnera.ui.data.model.BottomSheetParams
import com.elnera.ui.data.model.ButtonParams
import com.elnera.ui.data.model.ImageParams
import com.elnera.ui.data.model.TextParams
import com.elnera.ui.databinding.FundsBottomSheetLocationRowBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import timber.log.Timber

@Instrumented
class MajelisVisitMainActivity : BaseLocationV2Activity<ActivityMajelisVisitMainBinding>() {

    /**
     * Screen state lives in the view model, so renderState can redraw everything from the latest
     * ViewState alone, and handlers read current values such as user, checkInLocation and
     * photoUploadData from viewModel.state.
     */
    private val viewModel: MajelisVisitMainViewModel by viewModel()

    private val mvEventTracker: MvEventTracker by inject()
    private val modalRepaymentTracker:ModalRepaymentTracker by inject()
    private val configManager: ConfigManager by inject()
    private val cashHandlingEventTracker: CashHandlingEventTracker by inject()
    private val fileLoaderHelper: AuthenticatedFileLoaderHelper by inject()

    /**
     * Set by refreshCheckInState and read by onLocationPermissionReady after the permission and
     * settings steps finish. It records whether a check-in location already existed when the card
     * action was tapped, which picks between the confirm-sheet path and the first check-in path.
     */
    private var hasLocation: Boolean = false

    /**
     * The returned binding is what the rest of this class reaches through binding.
     */
    override fun getViewBinding(): ActivityMajelisVisitMainBinding {
        return ActivityMajelisVisitMainBinding.inflate(layoutInflater)
    }

    /**
     * Lazy so the adapter, and its click lambda that captures detailLauncher and intent, is built
     * on first use in setupRecyclerView or renderState rather than during construction.
     */
    private val adapter by lazy {
        MajelisVisitMainAdapter { data ->
            mvEventTracker.trackPresenceClicked()
            // If the intent has no extras, the chained safe call on a null Int gives the string
            // "null" here, whereas the tracker below and the detail extra go through toIntOrZero.
            cashHandlingEventTracker.recordRepaymentPresence(
                "Click Borrower Presence",
                intent.extras?.getInt("taskId").toString(),
                data.id.toString()
            )
            modalRepaymentTracker.trackVisitPresence(
                viewModel.state.user,
                taskId = intent.extras?.getInt("taskId").toIntOrZero()
            )
            // The detail screen gets the task id and this participant's id. Its result is handled
            // by detailLauncher, which updates presence without a refresh.
            detailLauncher.launch(
                Intent(this, MajelisVisitDetailMitraActivity::class.java).apply {
                    putExtra(
                        "taskId",
                        intent.extras?.getInt("taskId").toIntOrZero()
                    )
                    putExtra("participantId", data.id.toIntOrZero())
                }
            )
        }
    }

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED, and initializers run at construction.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // -1 marks a missing participantId and blocks the update below, so a RESULT_OK
                // without that extra changes nothing. A missing presence extra is read as false.
                val participantId = result.data?.getIntExtra("participantId", -1) ?: -1
                val presence = result.data?.getBooleanExtra("presence", false) ?: false
                if (participantId != -1) {
                    viewModel.onEvent(
                        MajelisVisitMainViewModel.ViewEvent.UpdateParticipantPresenceLocally(participantId, presence)
                    )
                }
            }
        }

    /**
     * Runs the screen setup in order: tracking, sending Init with the task id (0 if absent),
     * registering observers, then wiring views. The same taskId value is captured by the card and
     * button handlers.
     */
    override fun setupView() {
        mvEventTracker.trackTaskViewed()
        cashHandlingEventTracker.recordRepaymentPresencePage()
        val taskId = intent.extras?.getInt("taskId", 0) ?: 0
        val groupName = intent.extras?.getString("groupName","") ?: ""
        viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.Init(taskId))

        observeViewState()
        observeViewEffects()
        setupRecyclerView()
        setupSwipeRefresh()
        setupCheckInCard()
        setupPhotoUploadCard()
        // Each of the three card callbacks only records a tracking event with the task id. None of
        // them opens anything from this class.
        binding.btnNearestAgent.card.setCardClickAction(
            context = this,
            activity = supportFragmentManager,
            lifecycleOwner = this,
            onClick = { onMajelisLocationClick(taskId)},
            onBrowse = { onNearestAgentFirstClick(taskId)},
            onStore = { onNearestAgentSecondClick(taskId)},
        )
        binding.textView6.text = groupName

        setupButtons(taskId)
        modalRepaymentTracker.trackVisitStart(
            viewModel.state.user,
            taskId = taskId)
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) { handleViewEffect(it) }
    }

    /**
     * getContentIfNotHandled lets each effect run once even if the LiveData re-delivers the same
     * SingleEvent, for example after a configuration change. The cast assumes every event on
     * viewEffect carries a MajelisVisitMainViewModel.ViewEffect or null.
     */
    private fun handleViewEffect(event: SingleEvent<*>) {
        (event.getContentIfNotHandled() as MajelisVisitMainViewModel.ViewEffect?)?.let { effect ->
            when (effect) {
                MajelisVisitMainViewModel.ViewEffect.CheckInLocation -> checkInWithLocation()
            }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state -> renderState(state) }
    }

    /**
     * Called for every state emission and redraws the whole screen, so each branch must set both
     * the shown and the hidden variant of a view rather than only changing one.
     */
    private fun renderState(state: MajelisVisitMainViewModel.ViewState) {
        binding.swipeRefresh.isRefreshing = state.isLoading
        binding.rvList.isVisible = !state.isLoading
        adapter.submitList(state.participants)
        // A null participants list counts as 0 total and 0 present. An empty or null list
        // therefore already meets the presentCount == totalParticipants test, and only
        // locationReady decides the submit button.
        val totalParticipants = state.participants?.size ?: 0
        // A participant counts as present when data.presence is non-null, whatever its value. For
        // example, 5 participants with 3 non-null presences give "3 of 5" inputs to the counter
        // and keep submission locked.
        val presentCount = state.participants?.count { it.data.presence != null } ?: 0
        if (presentCount == 0) {
            binding.textView4.background = ContextCompat.getDrawable(this, R.drawable.bg_present_count_empty)
        } else {
            binding.textView4.background = ContextCompat.getDrawable(this, R.drawable.bg_present_count_filled)
        }
        // The condition that unlocks submission depends on flags. With isYearlyStatementEnabled
        // off it is always met. With the photo feature on, it needs any photo state other than
        // IDLE. Otherwise it needs a check-in location with no check-in load in progress.
        val locationReady = when {
            !configManager.isYearlyStatementEnabled -> true
            isPhotoFeatureEnabled() -> state.photoUploadState != PhotoUploadState.IDLE
            else -> state.checkInLocation != null && !state.isCheckInLoading
        }

        // Exactly one of the two submit buttons is visible at a time, and only the active one has
        // a click listener (set in setupButtons).
        if (presentCount == totalParticipants && locationReady) {
            binding.btnSubmitActive.setVisible()
            binding.btnSubmitInactive.setGone()
        } else {
            binding.btnSubmitActive.setGone()
            binding.btnSubmitInactive.setVisible()
        }

        // The same flag combination as setupCheckInCard, so the card is only updated while it is
        // visible. Loading takes priority over an existing location when choosing the card state.
        if (configManager.isYearlyStatementEnabled && !isPhotoFeatureEnabled()) {
            when {
                state.isCheckInLoading ->
                    binding.cardCheckIn.setCardState(FunDsCheckInCard.CardState.LOADING)
                state.checkInLocation != null ->
                    binding.cardCheckIn.setCardState(FunDsCheckInCard.CardState.FILLED)
                else ->
                    binding.cardCheckIn.setCardState(FunDsCheckInCard.CardState.UNFILLED)
            }
            val locationText = state.checkInLocation?.let { "${it.latitude}, ${it.longitude}" }
                ?: getString(com.elnera.common.R.string.check_in_location_empty)
            binding.cardCheckIn.setInfoSubtitle(locationText)
        }
        if (isPhotoFeatureEnabled()) {
            binding.cardPhotoUpload.updateState(state.photoUploadState)
            val errorMessage = state.photoErrorMessage
            binding.cardPhotoUpload.setErrorText(errorMessage)
            // bindData is skipped while photoUploadData is null, so the card keeps whatever it
            // last showed apart from the state and error text set above.
            state.photoUploadData?.let { data ->
                binding.cardPhotoUpload.bindData(data) { imageView, url ->
                    loadPhotoImage(imageView, url)
                }
            }
        }
        binding.textView4.text = getString(
            R.string.present_count_format,
            presentCount,
            totalParticipants
        )
        // Both flags are evaluated on every render, so each re-emission of a state with them set
        // repeats the finish or summary-sheet action.
        if (state.shouldCloseActivity) {
            setResult(Activity.RESULT_OK)
            finish()
        }
        if (state.shouldShowBottomSheetSummary) {
            showSummarySheet()
        }
    }

    private fun loadPhotoImage(imageView: ImageView, photoUri: Uri) {
        fileLoaderHelper.loadImage(photoUri.toString(), imageView)
    }

    /**
     * The photo flow replaces the check-in card: it needs both isYearlyStatementEnabled and
     * isNotificationOverride. The check-in card is used when only the first is on, and neither is
     * used when the first is off.
     */
    private fun isPhotoFeatureEnabled(): Boolean {
        return configManager.isYearlyStatementEnabled && configManager.isNotificationOverride
    }

    private fun setupRecyclerView() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        // Pull-to-refresh only sends OnRefresh. The spinner is stopped by renderState through
        // state.isLoading, not here.
        binding.swipeRefresh.setOnRefreshListener { viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnRefresh) }
    }

    private fun setupCheckInCard() {
        val isVisible = configManager.isYearlyStatementEnabled && !isPhotoFeatureEnabled()
        binding.cardCheckIn.isVisible = isVisible
        if (isVisible) {
            binding.cardCheckIn.apply {
                setOnActionClick { refreshCheckInState() }
                setOnLocationClick {
                    // Opens the maps app at the stored check-in location. The value may be null if
                    // no check-in has been made yet.
                    with(MapHelper) { openInMapsApp(viewModel.state.checkInLocation) }
                }
            }
        }
    }

    // ── Check-in flow ────────────────────────────────────────────────────────

    private fun refreshCheckInState() {
        // Captured before the permission flow starts because the flow finishes through
        // asynchronous callbacks, which read this flag once they resolve.
        hasLocation = viewModel.state.checkInLocation != null
        checkLocationPermission()
    }

    private fun checkLocationPermission() {
        // Three outcomes: when a rationale should be shown, a dialog is shown first and its button
        // triggers the system request; otherwise the system request is launched directly; if
        // permissions are already held, the flow goes straight to the settings check.
        PermissionManager.runWithPermissions(
            this,
            PermissionManager.getLocationPermissions(),
            onRationale = { showPermissionsDialog { launchPermissionRequest() } },
            onDefault = { launchPermissionRequest() },
            onGranted = { requestLocation() }
        )
    }

    private fun launchPermissionRequest() {
        permissionLauncher.launchSafely(PermissionManager.getLocationPermissions())
    }

    private fun requestLocation() {
        // Location must be both permitted and enabled in device settings. If settings are off and
        // not turned on, the user gets a toast and the flow stops.
        LocationHelper.checkLocationSettings(
            this,
            onLocationEnabled = { onLocationPermissionReady() },
            onLocationDenied = { onLocationUnavailable() }
        )
    }

    private fun onLocationPermissionReady() {
        // A repeat check-in fetches a fresh location and asks for confirmation in a bottom sheet.
        // A first check-in goes through the view model, whose CheckInLocation effect reaches
        // checkInWithLocation through handleViewEffect.
        if (hasLocation) {
            loadCheckInLocation()
        } else {
            viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnCheckInLocation)
        }
    }

    private fun onLocationUnavailable() {
        showToastFromActivity(getString(com.elnera.common.R.string.location_settings_unavailable))
    }

    /**
     * Used on a first check-in. On a null location or a failure, OnDismissLocationLoading is sent
     * so the loading state set by the view model is cleared. The snackbar's retry restarts from
     * the permission check, not just the fetch.
     */
    private fun checkInWithLocation() {
        LocationHelper.requestCurrentLocation(
            context = this,
            onSuccess = { location ->
                if (location == null) {
                    mvEventTracker.trackLocationResult(false, "Location null")
                    viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnDismissLocationLoading)
                    showToastFromActivity(getString(R.string.location_failed_message))
                } else {
                    val locationData = LocationData(
                        location.latitude,
                        location.longitude
                    )
                    mvEventTracker.trackLocationResult(true, "")
                    // Same tracking and event as dispatchCheckIn, but sent without a confirmation
                    // sheet.
                    viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnCheckIn(locationData))
                }
            },
            onFailure = { error ->
                mvEventTracker.trackLocationResult(false, error.message ?: "Failure Get Location")
                viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnDismissLocationLoading)
                SnackBarHelper.showSnackBar(
                    binding.root,
                    message = getString(R.string.location_failed_message),
                    actionText = getString(com.elnera.common.R.string.retry),
                    iconRes = R.drawable.ic_location_error,
                    backgroundColor = R.color.snackbar_background,
                    actionTextColor = R.color.snackbar_action,
                    textColor = R.color.snackbar_action,
                    action = { _ ->
                        checkLocationPermission()
                    }
                )
            }
        )
    }

    /**
     * Used on a repeat check-in. The card is set to LOADING directly here, then set back to FILLED
     * on every outcome because a check-in location already exists. The new location is only sent
     * once the user confirms it in the bottom sheet.
     */
    private fun loadCheckInLocation() {
        binding.cardCheckIn.setCardState(FunDsCheckInCard.CardState.LOADING)
        LocationHelper.requestCurrentLocation(
            context = this,
            onSuccess = { location ->
                binding.cardCheckIn.setCardState(FunDsCheckInCard.CardState.FILLED)
                if (location == null) {
                    mvEventTracker.trackLocationResult(false, "Location null")
                    showToastFromActivity(getString(R.string.location_failed_message))
                } else {
                    showLocationBottomSheet(LocationData(location.latitude, location.longitude))
                }
            },
            onFailure = { error ->
                mvEventTracker.trackLocationResult(false, error.message ?: "Failure Get Location")
                binding.cardCheckIn.setCardState(FunDsCheckInCard.CardState.FILLED)
                SnackBarHelper.showSnackBar(
                    binding.root,
                    message = getString(R.string.location_failed_message),
                    actionText = getString(com.elnera.common.R.string.retry),
                    iconRes = R.drawable.ic_location_error,
                    backgroundColor = R.color.snackbar_background,
                    actionTextColor = R.color.snackbar_action,
                    textColor = R.color.snackbar_action,
                    action = { _ ->
                        checkLocationPermission()
                    }
                )
            }
        )
    }

    /**
     * Called only from the confirm button of showLocationBottomSheet. It records a successful
     * location result and sends the new coordinates to the view model.
     */
    private fun dispatchCheckIn(locationData: LocationData) {
        mvEventTracker.trackLocationResult(true, "")
        viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnCheckIn(locationData))
    }

    // ── Photo flow ───────────────────────────────────────────────────────────

    private fun setupPhotoUploadCard() {
        // Returns early when the feature is off, so the card's listeners are never set in that
        // configuration.
        val isVisible = isPhotoFeatureEnabled()
        binding.cardPhotoUpload.isVisible = isVisible
        if (!isVisible) return
        binding.cardPhotoUpload.apply {
            // Both taking and editing a photo start a new capture. The edit path does not reuse
            // the previous file, because launchCamera builds a new filename each time.
            setOnTakePhotoClickListener { launchCamera() }
            setOnEditClickListener { launchCamera() }
            setOnRetryClickListener { viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.RetryPhotoUpload) }
            setOnOpenMapClickListener {
                val photoData = viewModel.state.photoUploadData
                // Prefers the coordinates stored with the photo and falls back to the check-in
                // location, which may be null.
                val latLong = if (photoData != null) {
                    LocationData(photoData.latitude, photoData.longitude)
                } else {
                    viewModel.state.checkInLocation
                }
                with(MapHelper) { openInMapsApp(latLong) }
            }
        }
    }

    /**
     * A null result or a blank image path counts as a cancelled capture and sends nothing.
     */
    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
        result?.let { contractResult ->
            val imagePath = contractResult.imagePath
            if (imagePath.isNullOrBlank()) return@let

            // Fallback to check-in location if camera didn't provide GPS
            val lat = contractResult.latitude
                ?: viewModel.state.checkInLocation?.latitude ?: 0.0
            // Each coordinate falls back on its own: camera value, then check-in location, then
            // 0.0. For example, camera latitude null with a check-in latitude of -6.2 gives -6.2,
            // and with no check-in it gives 0.0.
            val lng = contractResult.longitude
                ?: viewModel.state.checkInLocation?.longitude ?: 0.0
            // This text uses the fallback values, while the latitude and longitude fields sent
            // below keep the raw camera values, which may be null.
            val gpsText = "$lat, $lng"
            // A null or blank address from the camera is replaced by the coordinate text, so
            // locationName is never blank.
            val addressText = contractResult.addressLine?.takeIf { it.isNotBlank() } ?: gpsText

            // orEmpty turns a null formatter result into an empty timestamp rather than skipping
            // the event.
            val timestamp = DateHelper.formatDateTimeOffset().orEmpty()

            viewModel.onEvent(
                MajelisVisitMainViewModel.ViewEvent.OnPhotoCaptured(
                    filePath = imagePath,
                    locationName = addressText,
                    datetime = timestamp,
                    coordinates = gpsText,
                    latitude = contractResult.latitude,
                    longitude = contractResult.longitude,
                )
            )
        }
    }

    private fun launchCamera() {
        // nanoTime in the filename makes each capture for the same task get a distinct name, so a
        // retake does not reuse the earlier file name.
        val taskId = intent.extras?.getInt("taskId").toIntOrZero()
        val dataCamera = DataCamera(
            filename = "majelis_visit_check_in_${taskId}_${System.nanoTime()}",
            photoTitle = getString(R.string.camera_check_in_text),
            enableLocationWatermark = true,
        )
        cameraLauncher.launch(dataCamera)
    }

    private fun showSummarySheet() {
        // Not cancelable, so the sheet can only close through its own actions. Its outcome comes
        // back through the "mvBottomSheetResult" fragment result listener set in setupButtons.
        val fragment = BottomSheetMvSummaryFragment().apply {
            isCancelable = false
            arguments = Bundle().apply {
                putInt(
                    "taskId",
                    intent.extras?.getInt("taskId", 0) ?: 0
                )
            }
        }
        fragment.show(supportFragmentManager, fragment.tag)
    }

    /**
     * Confirm dismisses the sheet and then dispatches the check-in. Cancel only dismisses, leaving
     * the previous check-in location in place.
     */
    private fun showLocationBottomSheet(locationData: LocationData) {
        FunDSBottomSheet.show(
            supportFragmentManager,
            this,
            BottomSheetParams(
                illustration = ImageParams(drawableInt = R.drawable.ic_check_in_location),
                title = TextParams(text = getString(R.string.check_in_sheet_title)),
                description = TextParams(text = getString(R.string.check_in_sheet_description)),
                callToAction = BottomSheetCTA(
                    orientation = Orientation.HORIZONTAL,
                    positiveButton = ButtonParams(
                        text = getString(R.string.check_in_sheet_confirm),
                        onClick = {
                            it.dismiss()
                            dispatchCheckIn(locationData)
                        }
                    ),
                    negativeButton = ButtonParams(
                        text = getString(R.string.check_in_sheet_cancel),
                        onClick = { it.dismiss() }
                    ),
                ),
                customContent = { inflater, container, isLandscape, _ ->
                    FundsBottomSheetLocationRowBinding
                        .inflate(inflater, container, false)
                        .apply {
                            // The coordinate row and its map icon show the newly fetched location,
                            // not the stored one.
                            titleText.text = "${locationData.latitude}, ${locationData.longitude}"
                            startIcon.setOnClickListener {
                                with(MapHelper) { openInMapsApp(locationData) }
                            }
                        }
                },
                isCancelable = true
            )
        )
    }

    // ── Result launchers & dialogs ───────────────────────────────────────────

    private fun showPermissionsDialog(onBtnClicked: () -> Unit) {
        // Any exception from creating or showing the dialog is logged at debug level and
        // swallowed, so the flow simply stops without a dialog.
        try {
            PermissionsDialog.create(
                getString(R.string.permission_dialog_title),
                getString(R.string.permission_dialog_message),
                getString(R.string.permission_dialog_button),
                onActivate = onBtnClicked,
                onDismiss = { }
            ).show(supportFragmentManager, null)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs whatever result the settings screen returns, because permission changes are
            // only visible by re-checking them. If permissions are still missing, nothing further
            // happens.
            if (PermissionManager.hasPermissions(this, PermissionManager.getLocationPermissions())) {
                requestLocation()
            }
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.isNotEmpty() && results.values.all { it }) {
                requestLocation()
            } else {
                showPermissionsDialog {
                    locationSettingsLauncher.launchSafely(buildAppSettingsIntent())
                }
            }
        }

    /**
     * Used only on the legacy summary path in setupButtons. A RESULT_OK from the summary activity
     * finishes this screen with RESULT_OK as well.
     */
    private val summaryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    private fun setupButtons(taskId: Int) {
        binding.btnSubmitActive.setOnClickListener {
            mvEventTracker.trackTaskCompleted()
            modalRepaymentTracker.trackTaskSaved(viewModel.state.user, taskId = taskId)
            // The majelisVisit flag of the new-summary config picks the flow. When it is off, a
            // separate summary activity is launched; when it is on, the view model saves with a
            // location, and the summary bottom sheet is shown once
            // state.shouldShowBottomSheetSummary is set.
            if (!configManager.getEnableNewSummaryConfig().majelisVisit) {
                summaryLauncher.launch(
                    Intent(this, MajelisVisitSummaryActivity::class.java).apply {
                        putExtra("taskId", taskId)
                    }
                )
            } else {
                viewModel.onEvent(MajelisVisitMainViewModel.ViewEvent.OnSaveNewSummary(
                    actualLocation = runFetchLocationForSummary()
                ))
            }
        }

        binding.imageView.setOnClickListener {
            cashHandlingEventTracker.recordRepaymentPresence(
                "Click Back To Previous Page",
                intent.extras?.getInt("taskId").toString()
            )
            // Routes through the back dispatcher so any registered back callbacks run, rather than
            // calling finish directly.
            onBackPressedDispatcher.onBackPressed()
        }
        // Tied to this activity's lifecycle, so results delivered after destruction are dropped.
        // Only the value "success" closes the screen; any other value, including a missing one,
        // resets the view model.
        supportFragmentManager.setFragmentResultListener(
            "mvBottomSheetResult",
            this
        ) { _, bundle ->
            val value = bundle.getString("value")
            if (value == "success") {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                viewModel.reset()
            }
        }
    }

    /**
     * Starts at (0.0, 0.0) and returns whatever the local variable holds when fetchLastLocation
     * returns. It carries real coordinates only if onSuccess has already stored a non-null
     * location by then. Failures and exceptions are tracked and leave the zeros in place.
     */
    private fun runFetchLocationForSummary(): LocationData {
        var location = LocationData(0.0, 0.0)
        try {
            LocationHelper.fetchLastLocation(
                this,
                onSuccess = { loc: Location? ->
                    loc?.let {
                        mvEventTracker.trackLocationResult(true, "")
                        location = LocationData(it.latitude, it.longitude)
                    } ?: mvEventTracker.trackLocationResult(false, "Location null")
                },
                onFailure = { e ->
                    mvEventTracker.trackLocationResult(false, e.message ?: "Failure Get Location")
                }
            )
        } catch (e: Exception) {
            mvEventTracker.trackLocationResult(false, e.message ?: "")
        }
        return location
    }

    private fun onMajelisLocationClick(taskId: Int) {
        cashHandlingEventTracker.recordRepaymentPresence(
            "Click Majelis Location",
            intent.extras?.getInt("taskId").toString()
        )
        modalRepaymentTracker.trackAgentLocationClicked(
            viewModel.state.user, taskId = taskId
        )
    }

    private fun onNearestAgentFirstClick(taskId: Int) {
        modalRepaymentTracker.trackAgentLocationClicked(
            viewModel.state.user, taskId = taskId
        )
    }

    private fun onNearestAgentSecondClick(taskId: Int) {
        modalRepaymentTracker.trackAgentLocationFailed(
            viewModel.state.user, taskId = taskId
        )
    }
}
