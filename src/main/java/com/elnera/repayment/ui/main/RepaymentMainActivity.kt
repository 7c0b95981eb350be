/*
 * Shows one repayment task's borrower list, payment totals and attendance count, and collects a
 * check-in location or a geotagged photo before the group task can be finished. Data moves one
 * way: the activity sends ViewEvents to RepaymentMainViewModel, and render redraws the screen from
 * each ViewState, while one-shot ViewEffects start a location fetch or show an error. Location
 * access runs as a chain: permission request, then the rationale dialog or app settings, then the
 * device location setting, then either a direct check-in or a refreshed fix that the user confirms
 * in a bottom sheet. ConfigManager flags decide which cards appear and where a borrower tap leads.
 */
package com.elnera.repayment.ui.main

import android.content.Intent
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.buildAppSettingsIntent
import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.launchSafely
import com.elnera.common.extensions.setCardClickAction
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.MapHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.common.ui.camera.CameraContract
import com.elnera.common.ui.camera.DataCamera
import com.elnera.common.ui.widget.PermissionsDialog
import com.elnera.common.utils.NetworkStatus
import com.elnera.common.utils.PermissionManager
import com.elnera.repayment.R
import com.elnera.repayment.databinding.ActivityRepaymentMainBinding
import com.elnera.repayment.databinding.BottomSheetSyncWarningBinding
import com.elnera.repayment.domain.model.AttendanceCountDomain
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repayment.helper.RepaymentEventTracker
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewEffect
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewEvent
import com.elnera.repayment.ui.main.RepaymentMainViewModel.ViewState
import com.elnera.repayment.ui.method.BottomSheetPaymentMethod
import com.elnera.repayment.ui.method.BottomSheetRepaymentAttendance
import com.elnera.repayment.ui.method.PaymentMethodActivity
import com.elnera.repayment.ui.method.dialog.PaymentLocationDialog
import com.elnera.repayment.ui.method.dialog.PaymentLocationListener
import com.elnera.repayment.ui.summary.RepaymentSummaryActivity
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements PaymentLocationListener so that PaymentLocationDialog(this) can report the chosen
 * location back through onLocationSelected.
 */
class RepaymentMainActivity : BaseLocationV2Activity<ActivityRepaymentMainBinding>(), PaymentLocationListener {

    private val eventTracker: RepaymentEventTracker by inject()
    private val fileLoader: AuthenticatedFileLoaderHelper by inject()
    private val configManager: ConfigManager by inject()
    private val dateHelper:DateHelperWrapper by inject()

    /**
     * The screen's taskId, copied here on each borrower tap and forwarded to the payment screens
     * and sheets.
     */
    private var selectedTaskId = 0
    /**
     * Assigned only in the item click callback. openPaymentMethod and onLocationSelected read it,
     * and reading it before any borrower tap throws UninitializedPropertyAccessException.
     */
    private lateinit var model: RepaymentBorrowerDomain
    /**
     * Attend flag of the last tapped borrower, forwarded with model to the payment method screen
     * and the sheets.
     */
    private var attended = false
    private var idCardNo = ""
    private var borrowerName = ""
    /**
     * Read from the intent with 0 as the default. It is used in tracking events, the camera file
     * name and the summary screen.
     */
    private var taskId = 0
    private var groupId = 0
    /**
     * Snapshot taken in onCheckInClick. It tells onLocationGranted whether a location already
     * existed, which selects refresh-with-confirmation over a first check-in.
     */
    private var locationCaptured = false
    private var remark = ""

    /**
     * Upload state from the previous render. render compares the new state against it so that
     * success or failure is tracked once, on the way out of UPLOADING.
     */
    private var photoUploadState = PhotoUploadState.IDLE

    private val viewModel: RepaymentMainViewModel by viewModel()

    /**
     * Created on first access, which happens in setupTaskList.
     */
    private val adapter by lazy {  ListRepaymentAdapter(configManager.quoteUrl) }


    /**
     * A RESULT_OK from the summary screen is passed on to this activity's caller and closes this
     * screen. Any other result leaves the screen open.
     */
    private val summaryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * An empty result map or any denied permission leads to the rationale dialog, whose button
     * opens app settings. Only a result where every permission is granted continues to the
     * location-setting check.
     */
    private val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.isEmpty() || !result.values.all { it }) {
                showPermissionRationale { openAppSettings() }
            } else {
                checkLocationAndLoad()
            }
        }

    /**
     * Hands PermissionManager three callbacks. The last one, checkLocationAndLoad, is the same
     * step the launchers run once permission is held.
     */
    private fun requestLocationPermission() = PermissionManager.runWithPermissions(
            this,
            PermissionManager.getLocationPermissions(),
            ::onPermissionRationaleAccepted,
            ::launchPermissionRequestAgain,
            ::checkLocationAndLoad
    )

    /**
     * The result code from settings is ignored. Permissions are checked again directly, and the
     * flow continues only if all location permissions are now held; otherwise nothing happens.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (PermissionManager.hasPermissions(this, PermissionManager.getLocationPermissions())) {
            checkLocationAndLoad()
        }
    }


    /**
     * Shows the rationale first, and asks for the permissions only after the user confirms it.
     */
    private fun onPermissionRationaleAccepted() {
        showPermissionRationale { launchPermissionRequest() }
    }

    private fun launchPermissionRequest() {
        permissionsLauncher.launchSafely(PermissionManager.getLocationPermissions())
    }

    /**
     * Sends the same request as launchPermissionRequest, but without showing the rationale first.
     */
    private fun launchPermissionRequestAgain() {
        permissionsLauncher.launchSafely(PermissionManager.getLocationPermissions())
    }

    private fun openAppSettings() {
        settingsLauncher.launchSafely(buildAppSettingsIntent())
    }

    /**
     * Holding the permissions is not enough: the device location setting must also be on. If it is
     * refused, only a toast is shown.
     */
    private fun checkLocationAndLoad() {
        LocationHelper.checkLocationSettings(
            activity = this,
            onLocationEnabled = { onLocationGranted() },
            onLocationDenied = { showLocationRequiredMessage() }
        )
    }


    /**
     * With a location already saved, a fresh fix is fetched and must be confirmed in a sheet.
     * Otherwise OnCheckInLocation makes the view model emit CheckInLocation, which runs
     * requestCurrentLocation and saves the fix without confirmation.
     */
    private fun onLocationGranted() {
        if (locationCaptured) {
            refreshCheckInLocation()
        } else {
            viewModel.onEvent(ViewEvent.OnCheckInLocation)
        }
    }

    private fun showLocationRequiredMessage() {
        showToastFromActivity(getString(R.string.Q))
    }

    /**
     * Any exception from creating or showing the dialog is logged at debug level, and the user
     * then sees no dialog. Dismissing the dialog does nothing.
     */
    private fun showPermissionRationale(onConfirm: () -> Unit) {
        try {
            PermissionsDialog.create(
                title = getString(R.string.S),
                subtitle = getString(R.string.R),
                buttonText = getString(R.string.N),
                onActivate = onConfirm,
                onDismiss = ::doNothing
            ).show(supportFragmentManager, null)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private fun doNothing() {}

    override fun getViewBinding(): ActivityRepaymentMainBinding = ActivityRepaymentMainBinding.inflate(layoutInflater)

    /**
     * Init is sent and the adapter is attached before observers are registered, so the first state
     * rendered already has a list to fill. A missing groupName intent extra gives null in the
     * snackbar text.
     */
    override fun setupView() {
        taskId = intent.getIntExtra("taskId", 0)
        val groupName = intent.getStringExtra("groupName")
        groupId = intent.getIntExtra("groupId", 0)
        viewModel.onEvent(ViewEvent.Init(taskId))
        setupTaskList(taskId)
        observeViewModel()

        binding.logoImage.setOnClickListener {
            onBackPressed()
        }

        binding.snackbarBinding.snackbarText.setText(groupName)

        binding.nearestAgentBinding.card.setCardClickAction(
            context = this,
            activity = supportFragmentManager,
            lifecycleOwner = this,
            onClick = { trackNearestAgentClick() },
            onBrowse = { trackLocationLoaded() },
            onStore = { trackCheckInClick() }
        )

        binding.actionButton.setOnClickListener { onAttendanceClick() }
        binding.connectivityBinding.retryButton.setOnClickListener { onSyncWarningClick() }

        // setupCheckInCard and setupPhotoUpload both branch on the same config flags, so the two
        // cards are chosen together.
        setupRefresh()
        setupCheckInCard()
        setupPhotoUpload()
    }



    /**
     * There are three cases. With home on and photo off, the card is shown with a check-in action.
     * With home and photo both on, only the map click is bound and the card's visibility is not
     * changed here. With home off, a single legacy last-known location is fetched instead.
     */
    private fun setupCheckInCard() {
        val isPhotoEnabled = isPhotoFeatureEnabled()

        if (configManager.isHomeEnabled) {
            if (!isPhotoEnabled) {
                binding.checkInCard.setVisible()
                binding.checkInCard.setOnActionClick {
                    onCheckInClick()
                }
            }
            binding.checkInCard.setOnLocationClick {
                onMapAction()
            }
        } else {
            requestLegacyLocation()
        }
    }

    /**
     * Opens the current check-in location from the state, which can still be null.
     */
    private fun onMapAction() {
        with(MapHelper) { openInMapsApp(viewModel.state.actualLocation) }
    }

    /**
     * The group extras are copied unchanged from this activity's own intent, and are null when
     * absent. They are read before the local intent shadows Activity.intent. Launching through
     * summaryLauncher lets an OK result also close this screen.
     */
    private fun openSummary(taskId: Int) {
        val groupName = intent.getStringExtra("groupName")
        val groupDate = intent.getStringExtra("groupDate")
        val groupTime = intent.getStringExtra("groupTime")
        val intent = Intent(this, RepaymentSummaryActivity::class.java).apply {
            putExtra("taskId", taskId)
            putExtra("groupName", groupName)
            putExtra("groupDate", groupDate)
            putExtra("groupTime", groupTime)
        }
        summaryLauncher.launch(intent)
    }

    /**
     * Photo mode requires home mode as well, so photo mode always implies that the check-in card
     * logic applies.
     */
    private fun isPhotoFeatureEnabled(): Boolean {
        return configManager.isHomeEnabled && configManager.isOfferFeatureEnabled

    }

    /**
     * When photo mode is off, the photo card is hidden and nothing else changes. When it is on,
     * layoutNotice is hidden and the four card actions are bound. Taking a photo and editing one
     * both open the camera.
     */
    private fun setupPhotoUpload() {
        val isEnabled = isPhotoFeatureEnabled()
        binding.photoUploadCard.visibility = if (isEnabled) View.VISIBLE else View.GONE
        if (!isEnabled) return
        binding.layoutNotice.setGone()
        binding.photoUploadCard.setOnTakePhotoClickListener { onTakePhotoClick() }
        binding.photoUploadCard.setOnEditClickListener { onEditPhotoClick() }
        binding.photoUploadCard.setOnRetryClickListener { onRetryUploadClick() }
        binding.photoUploadCard.setOnOpenMapClickListener { onOpenMapFromPhoto() }
    }

    private fun onTakePhotoClick() = launchCamera()
    private fun onEditPhotoClick() = launchCamera()
    private fun onRetryUploadClick() {
        viewModel.onEvent(ViewEvent.RetryPhotoUpload)
    }

    /**
     * Uses the coordinates stored with the uploaded photo, and falls back to the check-in location
     * when no photo data exists.
     */
    private fun onOpenMapFromPhoto() {
        val location = viewModel.state.photoUploadData?.let {
            LocationData(latitude = it.latitude, longitude = it.longitude)
        } ?: viewModel.state.actualLocation

        with(MapHelper) { openInMapsApp(location) }
    }


    /**
     * Does nothing while the state is loading. The file name is made unique from taskId and the
     * clock, for example taskId 12 gives "repayment_check_in_12_" followed by System.nanoTime().
     */
    private fun launchCamera() {
        if (viewModel.state.isLoading) return
        val cameraConfig = DataCamera(
            filename = "repayment_check_in_${taskId}_${System.nanoTime()}",
            photoTitle = getString(R.string.E),
            enableLocationWatermark = true,
        )
        cameraLauncher.launch(cameraConfig)
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. A null result, a null path or an empty path is dropped
     * silently.
     */
    private val cameraLauncher = registerForActivityResult(CameraContract()) { result ->
            if (result == null) return@registerForActivityResult
            val path = result.imagePath ?: return@registerForActivityResult
            if (path.isNotNullOrEmpty()) {
                onPhotoCaptured(path, result.latitude, result.longitude, result.addressLine)
            }
        }

    /**
     * The coordinate string falls back from the camera's fix, to the check-in location, to 0.0.
     * For example, latitude null, longitude 106.8 and a check-in latitude of -6.2 give "-6.2,
     * 106.8". The event still carries the raw, possibly null, latitude and longitude, and a null
     * date is sent as "".
     */
    private fun onPhotoCaptured(
        imagePath: String,
        latitude: Double?,
        longitude: Double?,
        address: String?
    ) {
        val safeLatitude  = latitude ?: viewModel.state.actualLocation?.latitude ?: 0.0
        val safeLongitude = longitude ?: viewModel.state.actualLocation?.longitude ?: 0.0
        val coordinate = "$safeLatitude, $safeLongitude"

        // A null or blank address is replaced by the coordinate string, so locationName is never
        // blank.
        val displayAddress = if (!address.isNullOrBlank()) address else coordinate
        val dateTime = DateHelper.getNowFormatted()

        eventTracker.trackPhotoCaptured(
            taskId,
            groupId,
            viewModel.state.user,
            dateTime
        )

        viewModel.onEvent(
            ViewEvent.OnPhotoCaptured(
                filePath = imagePath,
                locationName = displayAddress,
                datetime = dateTime ?: "",
                coordinates = coordinate,
                latitude = latitude,
                longitude = longitude
            )
        )
    }

    /**
     * A null location is stored as (0.0, 0.0), so actualLocation becomes non-null even without a
     * real fix. No failure callback is passed.
     */
    @Deprecated("Legacy location capture")
    private fun requestLegacyLocation() {
        LocationHelper.fetchLastLocation(
            context = this,
            onSuccess = { location ->
                val locationData = LocationData(latitude = location?.latitude ?: 0.0, longitude = location?.longitude ?: 0.0)
                viewModel.onEvent(ViewEvent.SaveActualLocation(locationData))
            },
        )

    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener { refreshData() }
    }

    /**
     * setHasStableIds is called before the adapter is attached, because RecyclerView refuses to
     * change stable-id mode once the adapter has registered observers.
     */
    private fun setupTaskList(taskId: Int) {
        binding.rvRepayment.layoutManager = LinearLayoutManager(this)
        adapter.setHasStableIds(true)
        binding.rvRepayment.adapter = adapter

        // Routing with onboarding override on: no neobankDate and no paymentChannel opens
        // PaymentMethodActivity; otherwise an attended borrower gets the location dialog; anyone
        // else opens PaymentMethodActivity. With the override off, the same three cases show the
        // payment method sheet, the location dialog and the attendance sheet.
        adapter.setOnItemClickCallback(object : ListRepaymentAdapter.OnItemClickCallback {
            override fun onItemClick(data: RepaymentBorrowerDomain, isAttend: Boolean) {
                // The view model is told about the tap first. The borrower is then kept in fields
                // for the screens and dialog that follow.
                viewModel.onEvent(ViewEvent.OnItemClicked(data.loanId, data.participantId))
                idCardNo = data.idCardNo
                selectedTaskId = taskId
                model = data
                attended = isAttend
                borrowerName = data.name
                eventTracker.trackBorrowerAttendance(idCardNo)

                if (configManager.isOnboardingOverride) {
                    if (data.neobankDate.isEmpty() && data.paymentChannel.isEmpty()) {
                        openPaymentMethod()
                    } else if (isAttend.isTrue()) {
                        showPaymentLocationDialog()
                    }else{
                            openPaymentMethod()
                        }

                } else {
                    if (data.neobankDate.isEmpty() && data.paymentChannel.isEmpty()) {
                        showPaymentMethodSheet(selectedTaskId, model, attended)
                    } else if (isAttend.isTrue()) {
                        showPaymentLocationDialog()
                    } else {
                        showAttendanceSheet(selectedTaskId, model, attended)
                    }
                }
            }
        })
    }

    /**
     * Effects are unwrapped with getContentIfNotHandled, so only content not yet handled is acted
     * on. State and network status are rendered every time they are delivered.
     */
    private fun observeViewModel() {
        viewModel.viewEffect.observe(this) { event ->
            event.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    ViewEffect.CheckInLocation->requestCurrentLocation()

                    is ViewEffect.ShowError -> {
                        showToastFromActivity(effect.message)
                    }

                }
            }
        }

        viewModel.stateLiveData.observe(this) { render(it) }
        viewModel.networkStatus.observe(this) { onNetworkStatusChanged(it) }
    }

    /**
     * Does nothing in photo mode. It records whether a location already existed before the
     * permission flow starts, because the flow's result depends on it.
     */
    private fun onCheckInClick() {
        if (isPhotoFeatureEnabled()) return
        locationCaptured = viewModel.state.actualLocation != null

        requestLocationPermission()
    }

    /**
     * A null fix dismisses the loading state, tracks a failure and shows a toast. A real fix is
     * tracked and saved directly. A fetch error also dismisses loading and shows a snackbar whose
     * action restarts the permission flow.
     */
    private fun requestCurrentLocation() {
        LocationHelper.requestCurrentLocation(
            context = this,
            onSuccess = { location: Location? ->
                if (location == null) {
                    viewModel.onEvent(ViewEvent.OnDismissLocationLoading)
                    eventTracker.trackCheckinFailed(taskId, groupId, viewModel.state.user, DateHelper.getNowFormatted())
                    showToastFromActivity(getString(R.string.P))
                } else {
                    val locationData = LocationData(latitude = location.latitude, longitude = location.longitude)
                    eventTracker.trackCheckinSuccess(taskId, groupId, viewModel.state.user, locationData.latitude, locationData.longitude, DateHelper.getNowFormatted())
                    viewModel.onEvent(ViewEvent.SaveActualLocation(locationData))
                }
            },
            onFailure = {
                viewModel.onEvent(ViewEvent.OnDismissLocationLoading)
                eventTracker.trackCheckinFailed(taskId, groupId, viewModel.state.user, DateHelper.getNowFormatted())
                SnackBarHelper.showSnackBar(
                    binding.root,
                    getString(R.string.P),
                    getString(R.string.e),
                    R.drawable.v,
                    R.color.h,
                    R.color.j,
                    R.color.j
                ) {
                    requestLocationPermission()
                }
            }
        )
    }

    /**
     * Reached only from the confirm button of the location sheet. It tracks the same success event
     * as the direct path, then saves.
     */
    private fun saveLocation(location: LocationData) {
        eventTracker.trackCheckinSuccess(taskId, groupId, viewModel.state.user, location.latitude, location.longitude, DateHelper.getNowFormatted())
        viewModel.onEvent(ViewEvent.SaveActualLocation(location))
    }

    /**
     * Redraws the whole screen from one state. Loading hides the list and shows the progress bar,
     * and null totals display as 0.
     */
    private fun render(state: ViewState) = with(binding) {
        refreshLayout.setRefreshing(state.isLoading)
        progressBar.isVisible = state.isLoading
        rvRepayment.isVisible = !state.isLoading
        label2.text = DisplayHelper.formatCurrencyInteger(state.totalInstallmentShouldBe ?: 0)
        label4.text = DisplayHelper.formatCurrencyInteger(state.sumPaidInstallment ?: 0)

        // An empty participant list does not clear the adapter, so the previous items stay
        // visible.
        if (state.participants.isNotEmpty()) {
            adapter.setItems(state.participants)
        }

        // In home mode, attendance needs a saved location that is not currently loading. Without
        // home mode, this gate always passes.
        val isCheckInEnabled = if (configManager.isHomeEnabled) {
            val hasLocation = state.actualLocation != null
            val locationLoaded = state.isLocationLoading.isFalse()
            hasLocation && locationLoaded
        } else {
            true
        }

        // This gate uses the same flags as the photo card. Any photo state past IDLE counts as ready,
        // including ERROR.
        val isPhotoUploadReady = if (isPhotoFeatureEnabled()) {
            state.photoUploadState != PhotoUploadState.IDLE
        } else {
            true
        }
        // For example, with home and photo on, a saved location, photo state EDITABLE and no
        // loading, this is true. With the photo still IDLE, it is false.
        val canShowAttendance = isCheckInEnabled && isPhotoUploadReady && !state.isLoading
        bindAttendanceCount(state.attendanceCount,canShowAttendance)

        // lastSync is written only when the DPD flag is off, the same condition the connectivity
        // banner requires.
        if (!configManager.isDpdFeatureEnabled) {
            binding.connectivityBinding.messageText.text = state.lastSync
        }

        if (isPhotoFeatureEnabled()) {
            val uploadState = state.photoUploadState
            // Upload results are tracked only when leaving the UPLOADING state
            if(this@RepaymentMainActivity.photoUploadState == PhotoUploadState.UPLOADING) {
                when (uploadState) {
                    PhotoUploadState.EDITABLE -> {
                        eventTracker.trackPhotoUploadSuccess(
                            taskId,
                            groupId,
                            state.user,
                            DateHelper.getNowFormatted(),
                        )
                    }
                    PhotoUploadState.ERROR -> {
                        eventTracker.trackPhotoUploadFailed(
                            taskId,
                            groupId,
                            state.user,
                            state.photoErrorMessage,
                            DateHelper.getNowFormatted()
                        )
                    }
                    else -> Unit
                }
            }
            // Stored after the transition check, so the next render compares against this state.
            // For example, UPLOADING then EDITABLE tracks one success, and a following EDITABLE
            // render tracks nothing.
            this@RepaymentMainActivity.photoUploadState = uploadState
            binding.photoUploadCard.updateState(
                state = uploadState
            )
            binding.photoUploadCard.setErrorText(state.photoErrorMessage)
            // The image is bound only when upload data exists. It is loaded through fileLoader
            // using the photo URI as a string.
            state.photoUploadData?.let { data ->
                binding.photoUploadCard.bindData(data) { imageView, photoUri ->
                    fileLoader.loadImage(photoUri.toString(), imageView)
                }
            }
        }

        // Loading takes priority over a saved location when choosing the card state. The subtitle
        // shows "latitude, longitude", or fixed text when no location exists.
        if (configManager.isHomeEnabled) {
            when {
                state.isLocationLoading.isTrue() -> binding.checkInCard.setCardState(
                    FunDsCheckInCard.CardState.LOADING
                )

                state.actualLocation != null -> binding.checkInCard.setCardState(FunDsCheckInCard.CardState.FILLED)
                else -> binding.checkInCard.setCardState(FunDsCheckInCard.CardState.UNFILLED)
            }
            val subtitle = if (state.actualLocation == null) getString(R.string.O) else "${state.actualLocation.latitude}, ${state.actualLocation.longitude}"
            binding.checkInCard.setInfoSubtitle(subtitle)
        }
    }

    /**
     * The exception itself is not used. The snackbar action re-enters the permission flow from the
     * start.
     */
    private fun onLocationFetchFailed(exception: Exception) {
        eventTracker.trackCheckinFailed(taskId, groupId, viewModel.state.user, DateHelper.getNowFormatted())
        binding.checkInCard.setCardState(FunDsCheckInCard.CardState.FILLED)
        SnackBarHelper.showSnackBar(
            binding.root,
            getString(R.string.P),
            getString(R.string.e),
            R.drawable.v,
            R.color.h,
            R.color.j,
            R.color.j
        ) {
            requestLocationPermission()
        }
    }

    /**
     * The card shows LOADING while the fix is fetched. The result reaches the view model only if
     * the user confirms it in the sheet.
     */
    private fun refreshCheckInLocation() {
        binding.checkInCard.setCardState(FunDsCheckInCard.CardState.LOADING)

        LocationHelper.requestCurrentLocation(
            context = this,
            onSuccess = { location -> onLocationFetched(location) },
            onFailure = { exception -> onLocationFetchFailed(exception) }
        )
    }

    /**
     * A null fix is handled as a failed fetch. Nothing is saved until the user confirms in the sheet.
     */
    private fun onLocationFetched(location: Location?) {
        if (location == null) return onLocationFetchFailed(IllegalStateException("Location null"))
        val data = LocationData(
            latitude = location.latitude,
            longitude = location.longitude
        )

        binding.checkInCard.setCardState(FunDsCheckInCard.CardState.FILLED)
        showLocationConfirmSheet(data)
    }

    /**
     * Cancel only closes the sheet and keeps the old location, while confirm closes it and saves
     * the new one. The custom row shows the coordinates and opens them on a map. The sheet can be
     * cancelled by the user.
     */
    private fun showLocationConfirmSheet(location: LocationData) {
        val illustrationParam = ImageParams(drawableInt = R.drawable.d)
        val titleParam = TextParams(text = getString(R.string.X))
        val descriptionParam = TextParams(text = getString(R.string.U))
        val cancelButton = ButtonParams(
            text = getString(R.string.V),
            onClick = {
                dismissSheet(it)
            }
        )
        val confirmButton = ButtonParams(
            text = getString(R.string.W),
            onClick = {
                onLocationConfirmed(location, it)
            }
        )

        val callToAction = BottomSheetCTA(
            orientation = Orientation.HORIZONTAL,
            positiveButton = confirmButton,
            negativeButton = cancelButton
        )

        val customContent: (LayoutInflater, ViewGroup?, Boolean, FunDSBottomSheet) -> ViewBinding =
            { inflater, parent, attachToParent, sheet ->
                createLocationRowBinding(
                    location = location,
                    inflater = inflater,
                    parent = parent,
                    attachToParent = attachToParent,
                    sheet = sheet
                )
            }

        val bottomSheetParams = BottomSheetParams(
            illustration = illustrationParam,
            title = titleParam,
            description = descriptionParam,
            callToAction = callToAction,
            customContent = customContent,
            isCancelable = true
        )

        FunDSBottomSheet.show(
            fragmentManager = supportFragmentManager,
            lifecycleOwner = this,
            params = bottomSheetParams
        )
    }

    private fun dismissSheet(sheet: FunDSBottomSheet) {
        sheet.dismiss()
    }

    private fun onLocationConfirmed(location: LocationData, sheet: FunDSBottomSheet) {
        sheet.dismiss()
        saveLocation(location)
    }

    /**
     * Always inflates with attachToParent false, whatever value is passed, so the returned root is
     * left unattached.
     */
    private fun createLocationRowBinding(
        location: LocationData,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
        sheet: FunDSBottomSheet
    ): ViewBinding {
        val binding = FundsBottomSheetLocationRowBinding.inflate(
            inflater,
            parent,
            false
        ).apply {
            titleText.text = "${location.latitude}, ${location.longitude}"
            startIcon.setOnClickListener {
                openLocationOnMap(location)
            }
        }

        return binding
    }

    private fun openLocationOnMap(location: LocationData) {
        with(MapHelper) { openInMapsApp(location) }
    }

    /**
     * Reachable only while actionButton is enabled, which bindAttendanceCount controls.
     */
    private fun onAttendanceClick() {
        eventTracker.trackGroupTaskFinished(groupId)
        openSummary(taskId)
    }

    private fun onSyncWarningClick() {
        showSyncWarningSheet()
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. cancelButton sends
     * OnButtonSyncClicked before dismissing, and confirmButton only dismisses.
     */
    private fun showSyncWarningSheet() {
        val binding = BottomSheetSyncWarningBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this, R.style.b).apply {
            setContentView(binding.root)
            window?.findViewById<View>(R.id.z0)?.setBackgroundResource(android.R.color.transparent)
        }

        binding.cancelButton.setOnClickListener {
            onSyncConfirmed(dialog)
        }

        binding.confirmButton.setOnClickListener {
            dismissDialog(dialog)
        }

        dialog.setCancelable(false)
        dialog.show()
    }

    private fun onSyncConfirmed(dialog: BottomSheetDialog) {
        viewModel.onEvent(ViewEvent.OnButtonSyncClicked)
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: BottomSheetDialog) {
        dialog.dismiss()
    }



    /**
     * Called by PaymentLocationDialog. It saves attendance as true for the last tapped borrower,
     * with an empty third argument and the chosen location as the remark.
     */
    override fun onLocationSelected(location: String) {
        remark = location
        viewModel.onEvent(ViewEvent.SaveAttendance(model.participantId, true, "",remark))
    }

    /**
     * Started without waiting for a result, so returning from it does not refresh this screen by
     * itself.
     */
    private fun openPaymentMethod() {
        val paymentMethodIntent = Intent(this, PaymentMethodActivity::class.java)
        paymentMethodIntent.putExtra("data", model)
        paymentMethodIntent.putExtra("taskId", selectedTaskId)
        paymentMethodIntent.putExtra("isAttend", attended)
        startActivity(paymentMethodIntent)
    }

    private fun showPaymentLocationDialog() {
        val locationDialog = PaymentLocationDialog(this)
        locationDialog.show(supportFragmentManager, locationDialog.tag)
    }




    /**
     * Dismissing the sheet sends OnRefresh. Nothing is shown while the activity is finishing, and
     * any exception is printed and logged at debug level.
     */
    private fun showPaymentMethodSheet(taskId: Int, data: RepaymentBorrowerDomain, isAttend: Boolean) {
        try {
            val bottomSheetDialogFragment = BottomSheetPaymentMethod.newInstance(taskId, data, isAttend, onDismissCallback = { refreshPaymentMethod() })
            if (!isFinishing) {
                bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d(Throwable("Got error at ShowPaymentMethodBottomSheet $Unit"))
        }
    }

    private fun refreshPaymentMethod() {
        viewModel.onEvent(ViewEvent.OnRefresh)
    }

    /**
     * Same pattern as the payment method sheet: dismissal refreshes, and nothing is shown while
     * finishing.
     */
    private fun showAttendanceSheet(taskId: Int,data: RepaymentBorrowerDomain,isAttend: Boolean) {
        try {
            val bottomSheetDialogFragment =
                BottomSheetRepaymentAttendance.newInstance(taskId, data, isAttend, onDismissCallback = { refreshAttendance() })
            if (!isFinishing) {
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    bottomSheetDialogFragment.tag
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d(Throwable("Got error when display attendance method $Unit"))
        }
    }

    private fun refreshAttendance() {
        viewModel.onEvent(ViewEvent.OnRefresh)
    }

    private fun trackLocationLoaded() {
        eventTracker.trackAgentLocationSuccess(
            viewModel.state.user,
            groupId,
            taskId,
            DateHelper.getNowFormatted()
        )
    }

    private fun trackCheckInClick() {
        eventTracker.trackAgentLocationFailed(
            viewModel.state.user,
            groupId,
            taskId,
            DateHelper.getNowFormatted()
        )
    }

    private fun trackNearestAgentClick() {
        eventTracker.trackAgentLocationClicked(
            viewModel.state.user,
            groupId,
            taskId,
            DateHelper.getNowFormatted()
        )
    }

    private fun refreshData() {
        viewModel.onEvent(ViewEvent.OnRefresh)
    }

    /**
     * The banner is shown only with the widget override on and DPD off. Nothing here hides it
     * again once shown.
     */
    private fun onNetworkStatusChanged(status: NetworkStatus?) {
        val overrideEnable = configManager.isWidgetOverride
        val dpdEnable = configManager.isDpdFeatureEnabled
        if (overrideEnable && !dpdEnable) {
            val card = binding.connectivityBinding.root
            card.setVisible()

            updateConnectivityBanner(status)
        }
    }

    /**
     * Online shows the retry button and the first colour pair. Any other status, including null,
     * uses the second pair. A null status gives icon resource 0 and a null title.
     */
    private fun updateConnectivityBanner(status: NetworkStatus?) {
        val statusConnectivity = status == NetworkStatus.ONLINE
        binding.connectivityBinding.apply {
            retryButton.isVisible = statusConnectivity
            statusIcon.setImageResource(status?.drawableId.toIntOrZero())
            titleText.text = status?.let { getString(it.message) }
            val (backgroundColorRes, strokeColorRes) = if (statusConnectivity) {
                R.color.n to R.color.m
            } else {
                R.color.l to R.color.k
            }

            root.setCardBackgroundColor(ContextCompat.getColor(this@RepaymentMainActivity, backgroundColorRes))
            root.strokeColor = ContextCompat.getColor(this@RepaymentMainActivity, strokeColorRes)
        }
    }

    /**
     * A null count leaves the label and button as they were. For example, 3/5 disables the button,
     * 5/5 enables it only when shouldEnable is true, and 0/0 disables it. The background set for a
     * positive count is never reset.
     */
    private fun bindAttendanceCount(attendanceCountDomain: AttendanceCountDomain?, shouldEnable: Boolean) =
        binding.apply {
            if (attendanceCountDomain == null) return@apply

            val (count, total) = attendanceCountDomain.count to attendanceCountDomain.numOfParticipants
            label3.text = "$count/$total"

            if (count > 0) {
                label3.setBackgroundResource(R.drawable.w)
                actionButton.isEnabled = (count == total) && shouldEnable
            } else {
                actionButton.isEnabled = false
            }
        }
}
