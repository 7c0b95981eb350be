/*
 * Shows a map around a target location and lets the agent check in only when the device's last
 * location lies within RADIUS_METER of it, or skip that test through a bottom-sheet photo
 * check-in. The target comes from a LocationData extra on the launching intent or, when that extra
 * is absent, from check-in data the view model publishes. When the extra is present, the view
 * model is not observed at all. The map callback and view-model data can arrive in either order,
 * so both paths lead into showLocation. Successful outcomes end with RESULT_OK, either carrying
 * extras for the caller or reporting to the view model, depending on the visit id and
 * configManager.isJourneyTrackingEnabled.
 */
package com.elnera.surprisevisit.presentation.map

import android.Manifest
import com.elnera.common.extensions.showMockLocationWarning
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.dpToPx
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.surprisevisit.R
import com.elnera.surprisevisit.domain.model.SurpriseVisitCheckIn
import com.elnera.surprisevisit.helper.SurpriseVisitEventTracker
import com.elnera.surprisevisit.presentation.map.sheet.BottomSheetSurpriseVisitCheckIn
import com.elnera.ukvalpublic.databinding.ActivityUkValCheckInLocMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements OnMapReadyCallback so the getMapAsync call in setupView hands the map to onMapReady.
 */
@Instrumented
class SurpriseVisitMapActivity : BaseLocationV2Activity<ActivityUkValCheckInLocMapBinding>(), OnMapReadyCallback {

    private val viewModel: SurpriseVisitMapViewModel by viewModel()
    private val configManager: ConfigManager by inject()
    private val eventTracker: SurpriseVisitEventTracker by inject()

    /**
     * Read lazily from the launching intent. A missing id becomes an empty string, and a missing
     * or unreadable data extra becomes null.
     */
    private val documentId: String by lazy { readDocumentId(this) }
    private val visitId: String by lazy { readVisitId(this) }
    private val locationData: LocationData? by lazy { readLocationData(this) }

    /**
     * Set only in initMapConfig once a location permission is granted. While it is null,
     * showLocation draws nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Filled from intent extras in setupView and forwarded to the bypass bottom sheet. A missing
     * branch id becomes 0.
     */
    private var agentName: String = ""
    private var branchName: String = ""
    private var branchId: Int = 0
    /**
     * Set by checkLocationAndFinish to the target location, not the agent's, once a non-mocked fix
     * arrives. It stays null until such a check has run.
     */
    private var lastLocation: Location? = null
    /**
     * Keeps the latest view-model check-in location so initMapConfig can draw it if the map was
     * not ready when it arrived.
     */
    private var checkInLocation: LocationData? = null

    companion object {
        /**
         * Extras the caller puts on the launching intent.
         */
        internal const val KEY_VISIT_ID = "visitId"
        internal const val KEY_DATA = "data"
        internal const val KEY_DOCUMENT_ID = "documentId"
        internal const val KEY_AGENT_NAME = "agentName"
        internal const val KEY_BRANCH_NAME = "branchName"
        internal const val KEY_BRANCH_ID = "branchId"

        /**
         * Result extras returned to the caller through setResult.
         */
        private const val KEY_IMG_PATH = "imgPath"
        private const val KEY_CHOSEN_LOCATION = "chosenLocation"
        private const val KEY_IS_LOCATION_MATCHED = "isLocationMatched"

        /**
         * The same 500 m value sets the map circle, the distance test and the notification text,
         * so changing it changes all three.
         */
        private const val RADIUS_METER = 500
        private const val ZOOM_LEVEL = 15f
    }

    override fun getViewBinding() = ActivityUkValCheckInLocMapBinding.inflate(layoutInflater)

    override fun onMapReady(map: GoogleMap) {
        initMapConfig(map)
    }

    /**
     * Reads caller extras, requests the map asynchronously, starts the view model and binds the
     * check-in panel. The map may become ready before or after view-model data arrives.
     */
    override fun setupView() {
        agentName = intent.getStringExtra(KEY_AGENT_NAME).orEmpty()
        branchName = intent.getStringExtra(KEY_BRANCH_NAME).orEmpty()
        branchId = intent.getIntExtra(KEY_BRANCH_ID, 0)

        (supportFragmentManager.findFragmentById(R.id.mapCheckIn) as SupportMapFragment?)?.getMapAsync(this)

        // With journey tracking on, the view model gets both ids through an Init event. Otherwise
        // only the visit id is posted and documentId goes unused.
        if (configManager.isJourneyTrackingEnabled) {
            viewModel.onEvent(
                SurpriseVisitMapViewModel.ViewEvent.Init(
                    documentId = documentId,
                    visitId = visitId,
                )
            )
        } else {
            viewModel.postVisitId(visitId)
        }

        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvBypass.setOnClickListener(::onBypassClick)

        // observeState and bindLocationData each test locationData in opposite ways, so exactly
        // one of them sets up the check-in panel.
        observeState()
        bindLocationData()
    }

    private fun initMapConfig(map: GoogleMap) {
        // Either permission is enough, because isMyLocationEnabled throws a SecurityException only
        // without both. If both are missing, googleMap stays null and showLocation draws nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap = map

            map.setPadding(0, 60.dpToPx(this), 0, 0)
            map.mapType = GoogleMap.MAP_TYPE_NORMAL
            map.isMyLocationEnabled = true

            map.uiSettings.isCompassEnabled = true
            map.uiSettings.isMapToolbarEnabled = true
            map.uiSettings.isMyLocationButtonEnabled = true
            map.uiSettings.isRotateGesturesEnabled = false
            map.uiSettings.isZoomControlsEnabled = true

            // Pre-supplied location data, or check-in data that arrived before the map was ready,
            // is drawn here. Later check-in data from the view model is drawn in updateCheckIn.
            (locationData ?: checkInLocation)?.let { showLocation(it, RADIUS_METER) }
        }
    }

    private fun onBackClick(view: View) {
        this.onBackPressed()
    }

    /**
     * The bypass event is tracked before the sheet opens, so it is recorded even if the sheet is
     * dismissed.
     */
    private fun onBypassClick(view: View) {
        trackEvent("sv_checkin_group_location_bypass")
        showBottomSheet()
    }

    /**
     * The sheet's callback passes its success flag, image path and third path value straight to
     * onBottomSheetResult, where the third value is sent as the reason.
     */
    private fun showBottomSheet() {
        BottomSheetSurpriseVisitCheckIn.newInstance(
            visitId = visitId,
            branchName = branchName,
            branchId = branchId,
            agentName = agentName
        ) { isSuccess, imagePath, samplePath ->
            onBottomSheetResult(isSuccess, imagePath, samplePath)
        }.show(supportFragmentManager, null)
    }

    /**
     * A null or false success leaves the activity open. Example: (true, "a.jpg", r) with tracking
     * on sends a non-matched check-in event with lastLocation, then returns matched=false, the
     * image path and a location. (true, null, r) forwards lastLocation, if set, to
     * updateCheckInData and returns an intent with no extras.
     */
    private fun onBottomSheetResult(isSuccess:Boolean?, imagePath: String?, samplePath: String?) {
        if (isSuccess == true) {
            val data = Intent()

            if (!imagePath.isNullOrEmpty()) {
                if (configManager.isJourneyTrackingEnabled) {
                    viewModel.onEvent(
                        SurpriseVisitMapViewModel.ViewEvent.OnCheckInClick(
                            isLocationMatched = false,
                            location = lastLocation,
                            imgPath = imagePath,
                            reason = samplePath
                        )
                    )
                }

                data.putExtra(KEY_IS_LOCATION_MATCHED, false)
                data.putExtra(KEY_IMG_PATH, imagePath)
                data.putExtra(KEY_CHOSEN_LOCATION, buildLocationData())
            } else {
                lastLocation?.let(viewModel::updateCheckInData)
            }

            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * Reads names and id from the intent again instead of the fields. A missing name is therefore
     * passed as null here, while the fields hold an empty string.
     */
    private fun trackEvent(eventName: String) {
        eventTracker.trackEvent(
            event = eventName,
            agentName = intent.getStringExtra(KEY_AGENT_NAME),
            branchName = intent.getStringExtra(KEY_BRANCH_NAME),
            branchId = intent.getIntExtra(KEY_BRANCH_ID, 0)
        )
    }

    private fun buildLocationData() = LocationData(
        latitude = lastLocation?.latitude.toDoubleOrZero(),
        longitude = lastLocation?.longitude.toDoubleOrZero()
    )

    /**
     * Runs only for a pre-supplied location. It switches the panel to single-location wording,
     * hides manual selection and routes taps to onLocationCheckInClick. The non-null assertion
     * below relies on the early return.
     */
    private fun bindLocationData() {
        if (locationData == null) return

        binding.tvWeAreHerePlaceholder.text = getString(R.string.i_would_like_to_check_in_at_this)
        binding.btnCheckIn.text = getString(R.string.btn_check_in)
        binding.clCheckIn.visibility = View.VISIBLE
        binding.clManualCheckInBottomSelection.visibility = View.GONE
        binding.tvNotificationRef.text = getString(R.string.check_in_notification_ref, RADIUS_METER)
        binding.tvAddressOfTheBranchToVisit.text = locationData!!.name

        binding.clCheckIn.setOnClickListener(::onLocationCheckInClick)
    }

    /**
     * Null data means there is no check-in target, so the check-in panel is hidden and manual
     * selection is shown. Otherwise the group wording is shown, and the location is stored for
     * initMapConfig and drawn at once. A null data.location reaches showLocation and shows the
     * general error snackbar.
     */
    private fun updateCheckIn(data: SurpriseVisitCheckIn?) {
        if (data == null) {
            binding.clCheckIn.visibility = View.GONE
            binding.clManualCheckInBottomSelection.visibility = View.VISIBLE
        } else {
            binding.tvWeAreHerePlaceholder.text = getString(R.string.i_would_like_to_check_in_to_the_group)
            binding.btnCheckIn.text = getString(R.string.begin_survey)
            binding.clCheckIn.visibility = View.VISIBLE
            binding.clManualCheckInBottomSelection.visibility = View.GONE
            binding.tvNotificationRef.text = getString(R.string.check_in_notification_ref, RADIUS_METER)

            binding.tvAddressOfTheBranchToVisit.text = data.address

            checkInLocation = data.location
            showLocation(data.location, RADIUS_METER)
            // Each update replaces the click listener, so a tap always checks against the latest
            // data.
            binding.clCheckIn.setOnClickListener { onCheckInTrialClick(data) }
        }
    }

    private fun onLocationCheckInClick(view: View) {
        trackEvent("sv_checkin_group_location_trial")
        // Holds only because bindLocationData installs this listener after its own null check.
        val data = locationData!!
        checkLocationAndFinish(data, RADIUS_METER)
    }

    private fun onCheckInTrialClick(checkIn: SurpriseVisitCheckIn) {
        trackEvent("sv_checkin_group_location_trial")
        // A missing location is tested as coordinates 0.0, 0.0 rather than skipping the check.
        checkLocationAndFinish(checkIn.location ?: LocationData(0.0, 0.0), radius = RADIUS_METER)
    }

    /**
     * Fetches the device's last location asynchronously and compares it with data. A null fix is
     * ignored silently and a mocked fix shows a warning; both keep the activity open. Example:
     * with radius 500, a fix 480 m away finishes with RESULT_OK, while one 520 m away shows the
     * distance views instead.
     */
    private fun checkLocationAndFinish(data: LocationData, radius: Int) {
        LocationHelper.fetchLastLocation(this, location@{ locationResult ->
            if (locationResult == null) return@location

            if (LocationHelper.isLocationMocked(locationResult)) {
                showMockLocationWarning()
                return@location
            }
            val agentLocation = LocationHelper.createLocation(locationResult.latitude, locationResult.longitude)
            val targetLocation = LocationHelper.createLocation(data.latitude, data.longitude)
            // Assigned before the radius test, so a failed attempt still leaves the target
            // available to a later bypass result.
            lastLocation = targetLocation

            if (isWithinRadius(agentLocation, targetLocation, radius)) {
                val result = Intent()
                // With a visit id, the outcome goes to the view model and the result intent
                // carries no extras. Without one, the caller gets matched=true and the chosen
                // location.
                if (visitId.isNotEmpty()) {
                    if (configManager.isJourneyTrackingEnabled) {
                        viewModel.onEvent(
                            SurpriseVisitMapViewModel.ViewEvent.OnCheckInClick(
                                isLocationMatched = true,
                                location = targetLocation
                            )
                        )
                    } else {
                        viewModel.updateCheckInData(targetLocation)
                    }
                } else {
                    result.putExtra(KEY_IS_LOCATION_MATCHED, true)
                    result.putExtra(KEY_CHOSEN_LOCATION, buildLocationData())
                }

                setResult(RESULT_OK, result)
                finish()
            } else {
                binding.containerDistance.visibility = View.VISIBLE
                binding.tvDistance.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Location.distanceTo returns meters as a Float. The bound is inclusive, so exactly 500.0 m
     * passes.
     */
    private fun isWithinRadius(agentLocation: Location, location: Location, radius: Int): Boolean {
        val distanceTo = agentLocation.distanceTo(location)
        return distanceTo <= radius
    }

    private fun readDocumentId(activity: SurpriseVisitMapActivity): String {
        return activity.intent.getStringExtra(KEY_DOCUMENT_ID).orEmpty()
    }

    private fun readVisitId(activity: SurpriseVisitMapActivity): String {
        return activity.intent.getStringExtra(KEY_VISIT_ID).orEmpty()
    }

    /**
     * API 33 and later use the typed overload. Older versions use the deprecated call with a safe
     * cast, so a value of another type yields null. Any exception is logged and also yields null.
     */
    private fun readLocationData(activity: SurpriseVisitMapActivity): LocationData? {
        val intent = activity.intent
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_DATA, LocationData::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra(KEY_DATA) as? LocationData
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("Got exception at Intent.getSerializableOrNull. ${Unit}")
            null
        }
    }

    /**
     * Centers the camera on the point at ZOOM_LEVEL and adds a marker and a radius circle. Earlier
     * markers and circles are not removed, so each call adds more. A null location shows the
     * general error snackbar, while a null googleMap skips drawing with no message.
     */
    private fun showLocation(data: LocationData?, radius: Int) {
        if (data != null) {
            googleMap?.apply {
                val latLng = LatLng(data.latitude, data.longitude)

                val camPos = CameraPosition.Builder()
                    .target(latLng)
                    .zoom(ZOOM_LEVEL)
                    .build()

                val cameraUpdate = CameraUpdateFactory.newCameraPosition(camPos)
                val drawable = ContextCompat.getDrawable(this@SurpriseVisitMapActivity, R.drawable.ic_location_recole)
                val marker = drawable?.toBitmapDescriptor()

                animateCamera(cameraUpdate)

                addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(marker)
                )

                addCircle(
                    CircleOptions()
                        .center(latLng)
                        .radius(radius.toDouble()) // Radius is in meters
                        .fillColor(ContextCompat.getColor(this@SurpriseVisitMapActivity, R.color.colorPrimary20P)) // Fill color
                        .strokeWidth(5f) // Stroke width in pixels
                        .strokeColor(ContextCompat.getColor(this@SurpriseVisitMapActivity, R.color.colorPrimary)) // Stroke color
                )
            }
            return
        }
        SnackBarHelper.bindMessageView(false, binding.toolbar.sbTopError, getString(R.string.msg_error_general))
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, because
     * MarkerOptions.icon takes a BitmapDescriptor rather than a Drawable.
     */
    private fun Drawable.toBitmapDescriptor(): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Skipped when a location was passed in. Journey tracking observes the full view state,
     * otherwise the plain check-in LiveData. Both lead to updateCheckIn and are tied to this
     * activity's lifecycle.
     */
    private fun observeState() {
        if (locationData != null) return

        if (configManager.isJourneyTrackingEnabled) {
            viewModel.stateLiveData.observe(this, Observer(::onViewStateChanged))
        } else {
            viewModel.checkInLiveData.observe(this, Observer(::onCheckInChanged))
        }
    }

    private fun onCheckInChanged(data: SurpriseVisitCheckIn?) {
        updateCheckIn(data)
    }

    private fun onViewStateChanged(state: SurpriseVisitMapViewModel.ViewState) {
        updateCheckIn(state.data)
    }
}
