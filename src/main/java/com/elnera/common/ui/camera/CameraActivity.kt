/*
 * Runs a camera screen that asks for camera permission, and also location when the watermark extra
 * is set, then binds a CameraX preview and still-capture use case to this activity and passes each
 * captured photo on to a follow-up screen. Permission effects from PermissionManagerV2 lead
 * through checkLocationPermission to startCameraFlow. The started flag lets that flow run once,
 * and it starts location polling, the camera provider and the click listeners. CameraViewModel
 * drives loading, flash mode and capture results, while CameraLocationViewModel supplies the
 * snapshot shown on the overlay and embedded as a watermark. Lifecycle callbacks pause and resume
 * polling and schedule a debounced check that location services are still on.
 */
package com.elnera.common.ui.camera

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elnera.common.R
import com.elnera.common.base.BaseActivity
import com.elnera.common.commontracker.journey.CameraActionParam
import com.elnera.common.commontracker.journey.CameraPageParam
import com.elnera.common.commontracker.journey.CommonCameraJourneyEventTracker
import com.elnera.common.data.local.enums.Permission
import com.elnera.common.databinding.ActivityCameraBinding
import com.elnera.common.extensions.showToastFromActivity
import com.elnera.common.extensions.vibrate2
import com.elnera.common.helper.FileHelper
import com.elnera.common.helper.LocationHelper
import com.elnera.common.ui.camera.CameraViewModel.ViewEffect
import com.elnera.common.ui.camera.CameraViewModel.ViewEvent
import com.elnera.common.ui.widget.PermissionsDialog
import com.elnera.common.utils.PermissionDialogCallback
import com.elnera.common.utils.PermissionManagerV2
import com.google.common.util.concurrent.ListenableFuture
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also serves as the PermissionDialogCallback that PermissionManagerV2 calls to show its rationale
 * dialog.
 */
class CameraActivity : BaseActivity<ActivityCameraBinding>(), PermissionDialogCallback {

    companion object {
        /**
         * Intent extra keys read by this activity; EXTRA_FILENAME is required, and the others fall
         * back to defaults where they are read.
         */
        const val EXTRA_FILENAME = "filename"
        const val EXTRA_PHOTO_TITLE = "photo_title"
        const val EXTRA_HIDE_CAMERA_BORDER = "hide_camera_border"
        const val EXTRA_EVENT_JOURNEY = "event_journey"
        const val EXTRA_ENABLE_LOCATION_WATERMARK = "enable_location_watermark"
        const val EXTRA_LOCATION_CARD_TITLE = "location_card_title"
        const val EXTRA_ORIENTATION = "orientation"

        /**
         * Matched in onActivityResult: RESULT_OK there starts the camera flow, and any other
         * result code finishes the screen.
         */
        const val REQUEST_ENABLE_LOCATION = 100
        /**
         * Delay used by postLocationCheck; resume and focus events arriving within this window
         * collapse into a single ensureLocationEnabled call.
         */
        const val LOCATION_CHECK_DEBOUNCE_MS = 200L
    }

    /**
     * Assigned in setupView before any use.
     */
    private lateinit var permissionManager: PermissionManagerV2
    /**
     * Kept so that showing a new dialog can first dismiss the one already on screen.
     */
    private var permissionsDialog: PermissionsDialog? = null
    override fun getViewBinding(): ActivityCameraBinding =
        ActivityCameraBinding.inflate(layoutInflater)

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Null until the provider future resolves; hasBackCamera and hasFrontCamera return false until
     * then.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Set by bindToLifecycle and used only for tap-to-focus.
     */
    private var camera: androidx.camera.core.Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Created in setupView and shut down in onDestroy; takePicture does nothing while it is null.
     */
    private var executor: ExecutorService? = null
    /**
     * Guards startCameraFlow so repeated grant, pass or settings callbacks do not bind the camera
     * or add listeners twice; onStart and ensureLocationEnabled also wait for it.
     */
    private var started = false
    /**
     * Default only; initCameraProvider picks the facing again from the available cameras, and the
     * flip button toggles it.
     */
    private var cameraFacing = CameraSelector.LENS_FACING_BACK

    private val journeyTracker by inject<CommonCameraJourneyEventTracker>()
    private val fileHelper by inject<FileHelper>()
    private val cameraViewModel: CameraViewModel by viewModel()
    private val locationViewModel: CameraLocationViewModel by viewModel()

    private val locationEnabled by lazy {
        intent.getBooleanExtra(EXTRA_ENABLE_LOCATION_WATERMARK, false)
    }

    /**
     * Location is requested together with camera only when the watermark is enabled.
     */
    private val permissions by lazy {
        when {
            locationEnabled -> listOf(
                Permission.CAMERA,
                Permission.LOCATION
            )

            else -> listOf(
                Permission.CAMERA
            )
        }
    }

    /**
     * Lazy, so a missing extra throws IllegalStateException at first use, such as a capture, not
     * at launch.
     */
    private val filename by lazy { intent.getStringExtra(EXTRA_FILENAME) ?: error("required filename") }

    private val photoTitle by lazy {
        intent.getStringExtra(EXTRA_PHOTO_TITLE) ?: getString(R.string.s)
    }

    private val locationCardTitle by lazy {
        intent.getStringExtra(EXTRA_LOCATION_CARD_TITLE)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val locationCheckRunnable = Runnable { runLocationCheck() }

    /**
     * Registered during construction because activity result launchers must be registered before
     * the activity starts. A null result leaves this screen open; a non-null one clears the
     * temporary folder, copies the result into this activity's own result and finishes.
     */
    private val resultLauncher = registerForActivityResult(
        CameraResultContract()
    ) { result ->
        result?.let { data: CameraContractResult ->
            deleteCache()

            val returnIntent = Intent().apply {
                putExtra("result_path", data.imagePath)

                // Location extras are added only when present, so callers must treat them as
                // optional.
                data.latitude?.let { putExtra("result_latitude", it) }
                data.longitude?.let { putExtra("result_longitude", it) }
                data.addressLine?.let { putExtra("result_address_line", it) }
            }
            setResult(RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun setupView() {
        // Portrait unless the caller passes an ActivityInfo orientation constant.
        requestedOrientation = intent.getIntExtra(EXTRA_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // Clears leftover temporary captures from earlier sessions.
        deleteCache()
        executor = Executors.newSingleThreadExecutor()

        permissionManager = PermissionManagerV2(
            context = this,
            registry = activityResultRegistry,
            lifecycleOwner = this,
            dialogCallback = this
        )

        // Collection stops below STARTED and restarts on the next start; getContentIfNotHandled
        // returns null for an event already consumed, and the else branch ignores it.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                permissionManager.state.collect { event ->
                    when (event.getContentIfNotHandled()) {
                        is PermissionManagerV2.PermissionEffect.Granted -> onPermissionGranted()
                        is PermissionManagerV2.PermissionEffect.Denied -> onPermissionDenied()
                        is PermissionManagerV2.PermissionEffect.Pass -> onPermissionPassed()
                        is PermissionManagerV2.PermissionEffect.Finish -> finish()
                        else -> {}
                    }
                }
            }
        }
        // Granted and Pass both lead to checkLocationPermission; Denied only shows a toast and
        // stops polling, leaving the screen open.
        permissionManager.requestPermissions(*permissions.toTypedArray())

        observeState()
        observeViewEffects()
        observeLocationSnapshot()

        if (intent.getBooleanExtra(EXTRA_HIDE_CAMERA_BORDER, false)) {
            binding.groupView.visibility = View.GONE
        }

        // Shows the overlay with a placeholder title until the first snapshot arrives.
        if (locationEnabled) {
            binding.cameraWatermarkOverlay.root.visibility = View.VISIBLE
            binding.cameraWatermarkOverlay.titleText.text = getString(R.string.i)
        }
    }

    private fun onPermissionGranted() {
        checkLocationPermission()
    }

    /**
     * Despite its name, this checks device location settings, not the permission; without the
     * watermark it goes straight to the camera.
     */
    private fun checkLocationPermission() {
        if (!locationEnabled) {
            startCameraFlow()
            return
        }

        LocationHelper.checkLocationSettings(
            activity = this,
            onLocationEnabled = {
                onLocationGranted()
            },
            onLocationDenied = {
                onLocationDenied()
            }
        )
    }

    private fun onLocationGranted() {
        startCameraFlow()
    }

    private fun onLocationDenied() {
        showToastFromActivity(getString(R.string.e))
        finish()
    }

    /**
     * Any previous dialog is dismissed first. An exception while creating or showing the dialog is
     * only logged, so that request then shows no dialog.
     */
    override fun showPermissionDialog(
        onActivate: () -> Unit,
        onCancel: () -> Unit,
        title: String,
        description: String,
        buttonText: String
    ) {
        try {
            permissionsDialog?.dismiss()
            permissionsDialog = PermissionsDialog.create(
                title = title,
                subtitle = description,
                buttonText = buttonText,
                onActivate = onActivate,
                onDismiss = onCancel
            )
            permissionsDialog?.show(supportFragmentManager, permissionsDialog?.tag)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    /**
     * Stops polling so no location work continues while the permission is missing.
     */
    private fun onPermissionDenied() {
        locationViewModel.stopPolling()

        val message =
            if (locationEnabled) getString(R.string.h) else getString(R.string.d)

        showToastFromActivity(message)
    }

    private fun onPermissionPassed() {
        checkLocationPermission()
    }

    /**
     * Runs on the IO dispatcher; the folder name must match the one passed in takePicture.
     */
    private fun deleteCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            fileHelper.clearCacheFolder(cacheDir, "Temporary Capture")
        }
    }

    private fun observeViewEffects() {
        cameraViewModel.viewEffect.observe(this) {
            it.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is ViewEffect.ShowToast -> showToastFromActivity(effect.message)
                    is ViewEffect.CaptureSuccess -> {
                        // The snapshot is read again here, so it is the latest value when the
                        // capture finishes. The watermark flag is true only when location is on
                        // and a snapshot exists; with location off it is false.
                        val snapshot =
                            if (locationEnabled) locationViewModel.snapshot.value else null

                        resultLauncher.launch(
                            DataCameraResult(
                                photoTitle = photoTitle,
                                temporaryPath = effect.imgPath,
                                filename = filename,
                                eventJourney = intent.getStringExtra(EXTRA_EVENT_JOURNEY).orEmpty(),
                                locationSnapshot = snapshot,
                                watermarkEmbeddedInImage = locationEnabled && snapshot != null,
                                locationCardTitle = locationCardTitle
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A null snapshot restores the placeholder text. Every update calls updateControls, so the
     * shutter's enabled state follows snapshot availability.
     */
    private fun observeLocationSnapshot() {
        if (!locationEnabled) return

        locationViewModel.snapshot.observe(this) { snapshot ->
            val overlay = binding.cameraWatermarkOverlay
            if (snapshot != null) {
                overlay.titleText.text = snapshot.addressLine
                overlay.detailText.text = snapshot.dateTimeDisplayWib
                overlay.subtitleText.text = getString(R.string.j, snapshot.latitude, snapshot.longitude)
            } else {
                overlay.titleText.text = getString(R.string.i)
                overlay.detailText.text = ""
                overlay.subtitleText.text = ""
            }
            updateControls()
        }
    }

    /**
     * Flash mode is applied to the current ImageCapture; bindCamera reads the same state for new
     * instances, so the flash setting survives a lens flip.
     */
    private fun observeState() {
        cameraViewModel.stateLiveData.observe(this) { state ->
            if (state.isLoading) {
                progressBar.show(this)
            } else {
                progressBar.dialog?.dismiss()
            }

            updateControls()

            imageCapture?.flashMode = state.flashMode
            binding.imageSeven.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    if (state.flashMode == ImageCapture.FLASH_MODE_ON) R.drawable.K else R.drawable.L
                )
            )
        }
    }

    /**
     * Example: with location on, no snapshot and no loading, the shutter (imageSix) is disabled
     * while flip (imageFive) and flash (imageSeven) stay enabled.
     */
    private fun updateControls() {
        val isProcessing = cameraViewModel.state.isLoading
        // Capturing needs a location snapshot only when the watermark is enabled
        val readyForCapture = !locationEnabled || locationViewModel.snapshot.value != null

        binding.imageSix.isEnabled = !isProcessing && readyForCapture
        binding.imageFive.isEnabled = !isProcessing
        binding.imageSeven.isEnabled = !isProcessing
    }

    /**
     * The listener runs on the main executor, so it may touch views and call finish. The back lens
     * is preferred, the front lens is used if there is no back lens, and with neither the screen
     * finishes.
     */
    private fun initCameraProvider() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(this).apply {
            addListener({
                try {
                    cameraProvider = get()
                    cameraFacing = when {
                        hasBackCamera() -> CameraSelector.LENS_FACING_BACK
                        hasFrontCamera() -> CameraSelector.LENS_FACING_FRONT
                        else -> {
                            Timber.w("Back and front camera are unavailable")
                            this@CameraActivity.showToastFromActivity(getString(R.string.f))
                            finish()
                            // Leaves the listener without binding after finish was requested.
                            return@addListener
                        }
                    }
                    bindCamera()
                } catch (e: Exception) {
                    Timber.e(e, "Camera provider failed to initialize")
                    this@CameraActivity.showToastFromActivity(getString(R.string.f))
                    finish()
                }
            }, ContextCompat.getMainExecutor(this@CameraActivity))
        }
    }

    /**
     * Builds a fresh Preview and ImageCapture on every call, and unbindAll makes a flip replace
     * the use cases rather than add to them.
     */
    private fun bindCamera() {
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(cameraFacing)
            .build()

        // Avoids binding to a lifecycle that is ending.
        if (isDestroyed || isFinishing) return

        preview = Preview.Builder().build()

        // Uses ROTATION_0 when the preview is not yet attached to a display.
        imageCapture = ImageCapture.Builder()
            .setTargetRotation(binding.cameraPreview.display?.rotation ?: Surface.ROTATION_0)
            .setFlashMode(cameraViewModel.state.flashMode)
            .build()

        try {
            cameraProvider?.unbindAll()
            preview?.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            camera = cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            // Attached again after each bind because camera now refers to the newly bound
            // instance.
            setupFocusTouch(binding.cameraPreview)
        } catch (e: Exception) {
            Timber.e(e, "Use case binding failed")
            showToastFromActivity(getString(R.string.c))
        }
    }

    private fun setupClickListeners() {
        binding.run {
            imageSix.setOnClickListener { onTakePictureClick(it) }
            imageFive.setOnClickListener { onFlipClick(it) }
            imageSeven.setOnClickListener { onFlashClick(it) }
        }
    }

    private fun onTakePictureClick(view: View) {
        trackCameraAction(CameraActionParam.TAKE_PICTURE)
        vibrate2()
        takePicture()
    }

    private fun onFlipClick(view: View) {
        vibrate2()
        try {
            // Toggles between back and front; a failure during binding is caught inside
            // bindCamera.
            cameraFacing = if (cameraFacing == CameraSelector.LENS_FACING_BACK) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                CameraSelector.LENS_FACING_BACK
            }
            bindCamera()
        } catch (e: Exception) {
            Timber.w("Camera flip $e")
        }
    }

    private fun onFlashClick(view: View) {
        vibrate2()
        cameraViewModel.handleEvent(ViewEvent.OnFlashModeClicked)
    }

    /**
     * Repeats the snapshot check from updateControls, so a tap that lands before the shutter is
     * disabled still cannot capture without location.
     */
    private fun takePicture() {
        val localExecutor = executor ?: return
        val snapshot = if (locationEnabled) locationViewModel.snapshot.value else null

        if (locationEnabled && snapshot == null) {
            showToastFromActivity(getString(R.string.g))
            return
        }

        cameraViewModel.handleEvent(
            ViewEvent.OnCapturing(
                folderName = "Temporary Capture",
                filename = filename,
                imageCapture = imageCapture,
                cameraExecutor = localExecutor,
                watermark = snapshot?.toPhotoWatermarkSpec()
            )
        )
    }

    private fun trackCameraAction(action: CameraActionParam) {
        journeyTracker.onCameraJourneyEvent(
            intent.getStringExtra(EXTRA_EVENT_JOURNEY).orEmpty(),
            CameraPageParam.CAMERA,
            action
        )
    }

    /**
     * Reached from the permission, settings and activity-result paths; only the first call
     * proceeds.
     */
    private fun startCameraFlow() {
        if (started) return
        started = true

        if (locationEnabled) {
            locationViewModel.startPolling()
        }

        initCameraProvider()
        setupClickListeners()
    }

    /**
     * Removing before posting gives a debounce: onResume and onWindowFocusChanged(true) fired
     * together produce one check 200 ms after the last of them.
     */
    private fun postLocationCheck() {
        handler.removeCallbacks(locationCheckRunnable)
        handler.postDelayed(locationCheckRunnable, LOCATION_CHECK_DEBOUNCE_MS)
    }


    private fun runLocationCheck() {
        ensureLocationEnabled()
    }

    /**
     * Returns silently without permission. Only when location services are off does it prompt
     * again: enabling restarts polling, and refusing finishes the screen.
     */
    private fun ensureLocationEnabled() {
        if (!locationEnabled || !started) return

        if (!LocationHelper.hasLocationPermission(this)) {
            return
        }

        if (!LocationHelper.isLocationEnabled(this)) {
            LocationHelper.checkLocationSettings(
                activity = this,
                onLocationEnabled = {
                    startLocationUpdates()
                },
                onLocationDenied = {
                    onLocationRequestDenied()
                }
            )
        }
    }

    private fun startLocationUpdates() {
        locationViewModel.startPolling()
    }

    private fun onLocationRequestDenied() {
        showToastFromActivity(getString(R.string.e))
        finish()
    }

    /**
     * ACTION_DOWN returns true so the view also receives ACTION_UP. The factory normalises the
     * touch by view size, so a tap at (540, 960) on a 1080×1920 preview becomes the point (0.5,
     * 0.5). Autofocus only, cancelled after 3 seconds.
     */
    private fun setupFocusTouch(previewView: PreviewView) {
        previewView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    val factory = SurfaceOrientedMeteringPointFactory(
                        previewView.width.toFloat(),
                        previewView.height.toFloat()
                    )
                    val point = factory.createPoint(event.x, event.y)
                    try {
                        val action =
                            FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                                .setAutoCancelDuration(3, TimeUnit.SECONDS)
                                .build()
                        camera?.cameraControl?.startFocusAndMetering(action)
                    } catch (e: CameraInfoUnavailableException) {
                        Timber.w("Cannot access camera for focusing")
                    }
                    // Keeps click semantics for accessibility, because the touch is consumed here.
                    view.performClick()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Both lens checks return false until cameraProvider is set.
     */
    private fun hasFrontCamera(): Boolean =
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

    private fun hasBackCamera(): Boolean =
        cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled; a non-OK result ends the screen just like a refused
        // settings prompt.
        if (requestCode == REQUEST_ENABLE_LOCATION) {
            if (resultCode == RESULT_OK) {
                startCameraFlow()
            } else {
                showToastFromActivity(this.getString(R.string.e))
                finish()
            }
        }
    }

    override fun onDestroy() {
        handler.removeCallbacks(locationCheckRunnable)
        locationViewModel.stopPolling()
        // The executor is shut down after super; shutdown lets queued capture tasks finish but
        // accepts no new ones.
        super.onDestroy()
        executor?.shutdown()
    }

    override fun onPause() {
        // Cancels any pending check so it does not run while the screen is paused.
        handler.removeCallbacks(locationCheckRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        postLocationCheck()
    }

    override fun onStart() {
        super.onStart()
        // Restarts polling only after the flow has begun; before that, startCameraFlow starts it.
        if (locationEnabled && started) {
            locationViewModel.startPolling()
        }
    }

    override fun onStop() {
        // Polling runs only between onStart and onStop.
        if (locationEnabled) {
            locationViewModel.stopPolling()
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a system dialog closes, schedules a new
        // location-services check.
        if (hasFocus) {
            postLocationCheck()
        }
    }
}
