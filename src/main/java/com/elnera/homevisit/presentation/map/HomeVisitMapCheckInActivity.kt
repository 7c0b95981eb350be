/*
 * Shows a scheduled home-visit address on a Google Map with a 500 m circle, and lets the user
 * check in only when a fresh device fix lies within 500 m of that address, or else report a
 * problem through a bottom sheet. setupView asks for the map and location permissions, gives the
 * task id to the view model, then observes the check-in LiveData. The map and the check-in can
 * arrive in either order: the checkIn field and the gMap initialization check let whichever comes
 * second draw the marker. A successful in-radius check-in or a confirmed problem sets RESULT_OK
 * and finishes the activity.
 */
package com.elnera.homevisit.presentation.map

import android.Manifest
import com.elnera.common.extensions.showMockLocationWarning
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.elnera.common.base.BaseActivity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.dpToPx
import com.elnera.common.extensions.orEmptyLocation
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.homevisit.databinding.ActivityHomeVisitMapCheckInBinding
import com.elnera.homevisit.domain.model.CheckInProblemModel
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.helper.HomeVisitEventTracker
import com.elnera.homevisit.presentation.map.sheet.BottomSheetHomeVisitOutRadius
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
import com.elnera.homevisit.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The activity is its own map callback, so getMapAsync in initializeMap delivers the map to
 * onMapReady.
 */
class HomeVisitMapCheckInActivity : BaseActivity<ActivityHomeVisitMapCheckInBinding>(), OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, and only when both location permissions are held, so any reader
     * must check isInitialized first.
     */
    private lateinit var gMap: GoogleMap
    /**
     * The last device fix measured by handleCurrentLocation, kept even when it is out of radius;
     * it stays null until a location check has run.
     */
    private var lastLocation: Location? = null
    /**
     * Latest check-in from the view model, also read by onMapReady and showOutRadiusSheet.
     */
    private var checkIn: HomeVisitCheckIn? = null

    private val viewModel: HomeVisitMapCheckInViewModel by viewModel()
    @get:JvmName("homeVisitTaskId")
    private val taskId: Int by lazy { readTaskIdExtra() }
    private val eventTracker: HomeVisitEventTracker by inject()
    /**
     * Registered while the activity is constructed, as the Activity Result API requires; the
     * results are only logged and do not trigger a redraw.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { logPermissionResults(it) }

    override fun setupView() {
        initializeMap()
        configureViewModel()
        setupClickListeners()
        observeCheckIn()
    }

    override fun getViewBinding(): ActivityHomeVisitMapCheckInBinding {
        return ActivityHomeVisitMapCheckInBinding.inflate(layoutInflater)
    }

    /**
     * Both permissions are needed because configureGoogleMap turns on the my-location layer;
     * without them gMap stays uninitialized and nothing is drawn.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        val hasFine = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val hasCoarse = ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (hasFine && hasCoarse && googleMap != null) {
            gMap = googleMap
            // Offsets the map's controls and camera centre 60 dp down from the top edge.
            gMap.setPadding(0, 60.dpToPx(this), 0, 0)
            configureGoogleMap()
            // A check-in that arrived before the map was ready is drawn now.
            checkIn?.scheduleLocation?.let(::showScheduleLocation)
        }
    }

    /**
     * The map is requested before any permission prompt; if the fragment is missing, onMapReady
     * never runs.
     */
    private fun initializeMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.x) as SupportMapFragment?

        mapFragment?.getMapAsync(this)

        if (!hasLocationPermission()) {
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun configureViewModel() {
        viewModel.setTaskId(taskId)
    }

    /**
     * imageView1 goes back; textView1 starts the bypass flow with its problem sheet.
     */
    private fun setupClickListeners() = with(binding) {
        imageView1.setOnClickListener(::onBackClick)
        textView1.setOnClickListener(::onCheckInButtonClick)
    }

    private fun observeCheckIn() {
        viewModel.getHomeVisitCheckIn().observe(this) { checkIn ->
            updateCheckInUi(checkIn)
        }
    }

    /**
     * With a check-in, button1 checks in against that check-in's location; with null, only button2
     * is shown and nothing is drawn.
     */
    private fun updateCheckInUi(checkIn: HomeVisitCheckIn?) {
        this.checkIn = checkIn

        if (checkIn != null) {
            binding.apply {
                button1.visibility = View.VISIBLE
                button2.visibility = View.GONE
            }
            val location = checkIn.scheduleLocation
            binding.textView2.text = checkIn.address
            showScheduleLocation(location)
            binding.button1.setOnClickListener {
                onCheckInClick(location, it)
            }
            return
        }

        binding.apply {
            button1.visibility = View.GONE
            button2.visibility = View.VISIBLE
        }
    }

    private fun showScheduleLocation(location: LocationData?) {

        // A missing location shows an error snackbar instead of a marker.
        if (location == null) {
            SnackBarHelper.bindMessageView(false, binding.snackbarTopError.root, getString(R.string.m))
            return
        }

        // gMap is set only when onMapReady saw both permissions. If the check-in arrives before
        // that, onMapReady draws the marker and circle.
        if (!::gMap.isInitialized) return

        val latLng = LatLng(location.latitude, location.longitude)
        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(15f)
            .build()

        val drawable = ContextCompat.getDrawable(this, R.drawable.b)
        val icon = drawable?.let { createMarkerIcon(it) }

        gMap.apply {
            moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

                // If the drawable is missing, icon is null and the default marker is used.
                gMap.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .title(getString(R.string.E))
                        .icon(icon)
                )

            // The 500 m radius matches checkInRadius in handleCurrentLocation, but the two are
            // separate literals and must be changed together.
            addCircle(
                CircleOptions()
                    .center(latLng)
                    .radius(500.0)
                    .strokeColor(ContextCompat.getColor(this@HomeVisitMapCheckInActivity, R.color.c))
                    .strokeWidth(5f)
                    .fillColor(ContextCompat.getColor(this@HomeVisitMapCheckInActivity, R.color.d))
            )
        }
    }

    /**
     * Rasterizes the drawable at its intrinsic size into an ARGB bitmap, because the map marker
     * needs a BitmapDescriptor.
     */
    private fun createMarkerIcon(drawable: Drawable): BitmapDescriptor {
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun configureGoogleMap() {
        gMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // This is safe to enable here only because onMapReady checked the permissions; the
        // built-in button is hidden.
        gMap.isMyLocationEnabled = true
        gMap.uiSettings.apply {
            isCompassEnabled = true
            isMapToolbarEnabled = true
            isZoomGesturesEnabled = true
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = true
        }
    }

    /**
     * The trial event is tracked only if the view model already holds one; the location check runs
     * either way.
     */
    private fun onCheckInClick(location: LocationData?, view: View) {
        val event = viewModel.getPropertyTrackEvent().value
        event?.let { eventTracker.trackLocationCheckInTrial(it) }
        checkLocationAndCheckIn(location.orEmptyLocation())
    }

    private fun logPermissionResults(results: Map<String, Boolean>) {
        results.forEach { (permission, granted) ->
            Timber.d("Permission $permission is $granted")
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Tracks the bypass when an event exists, then opens the problem sheet without any distance
     * check.
     */
    private fun onCheckInButtonClick(view: View) {
        val event = viewModel.getPropertyTrackEvent().value
        event?.let { eventTracker.trackLocationCheckInBypass(it) }
        showOutRadiusSheet()
    }

    private fun showOutRadiusSheet() {
        // The problem id falls back through toIntOrZero, and the text becomes empty when there is
        // no check-in.
        BottomSheetHomeVisitOutRadius.newInstance(
            taskId,
            CheckInProblemModel(
                checkIn?.checkInProblemId.toIntOrZero(),
                checkIn?.checkInProblem ?: ""
            )
        ) {
            onProblemConfirmed(it)
        }.show(supportFragmentManager, null)
    }

    private fun onProblemConfirmed(confirmed: Boolean?) {
        // Only an explicit true closes the activity; false or null leaves it open. lastLocation is
        // sent only if a location check ran earlier.
        if (confirmed == true) {
            lastLocation?.let(viewModel::updateActualLocationCheckIn)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun readTaskIdExtra(): Int {
        return intent.getIntExtra("taskId", 0)
    }

    private fun hasLocationPermission(): Boolean {
        return PermissionChecker.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PermissionChecker.PERMISSION_GRANTED &&
            PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PermissionChecker.PERMISSION_GRANTED
    }

    private fun checkLocationAndCheckIn(location: LocationData) {
        // The scheduled location is captured so the callback can compare it with the fix it
        // receives.
        LocationHelper.requestLocation(this, { currentLocation: Location? ->
            handleCurrentLocation(location, currentLocation)
        })
    }

    private fun handleCurrentLocation(
        location: LocationData,
        currentLocation: Location?
    ) {
        // With no fix, nothing happens and the user sees no message.
        currentLocation ?: return
        val isMocked = LocationHelper.isLocationMocked(currentLocation)

        // A mocked fix shows a warning and never reaches the distance check.
        if (isMocked) {
            showMockLocationWarning()
            return
        }

        val currentLoc = LocationHelper.createLocation(
            currentLocation.latitude,
            currentLocation.longitude
        )

        // Allowed distance in meters between the device and the scheduled address
        val checkInRadius = 500.0
        val registeredLoc = LocationHelper.createLocation(
            location.latitude,
            location.longitude
        )

        // Stored before the radius test, so a later bypass can still report this fix.
        this.lastLocation = currentLoc
        // Uses <=, so 499.9 m or exactly 500.0 m passes, while 500.1 m fails.
        val check = currentLoc.isWithinRadius(registeredLoc, checkInRadius)

        if (check) {
            viewModel.updateCheckInData(currentLoc)
            setResult(Activity.RESULT_OK)
            finish()
            return
        }

        // Out of radius, these views are revealed and the activity stays open for a retry or a
        // bypass.
        binding.linearLayout2.visibility = View.VISIBLE
        binding.textView6.visibility = View.VISIBLE
    }

    /**
     * distanceTo returns metres, so radius must be given in metres.
     */
    private fun Location.isWithinRadius(other: Location, radius: Double): Boolean {
        return this.distanceTo(other) <= radius
    }

}
