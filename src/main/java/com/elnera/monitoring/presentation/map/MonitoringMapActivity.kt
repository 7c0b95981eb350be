/*
 * Shows the check-in target on a Google Map and checks the device's current location against it
 * before returning a result. The data source depends on configManager.isDpdOverride. With the
 * override, it sends Init(documentId) and observes stateLiveData. Without it, it posts the task
 * and loan ids and observes checkInData. Both observers fill the same views, choose the home or
 * business geotag, draw through showLocationOnMap and wire btnCheckIn to checkLocation. Drawing
 * waits in pendingMapDraw until onMapReady stores gMap. The activity closes through
 * finishWithResult with extras, or through a plain setResult and finish.
 */
package com.elnera.monitoring.presentation.map

import android.app.Activity
import com.elnera.common.extensions.showMockLocationWarning
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.view.View
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.dpToPx
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SnackBarHelper
import com.elnera.monitoring.R
import com.elnera.monitoring.helper.MonusEventTracker
import com.elnera.monitoring.presentation.sheet.BottomSheetMonitoringCheckIn
import com.elnera.monitoringpublic.domain.enums.LocationType
import com.elnera.superapppublic.config.ConfigManager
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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Google Maps activity for the check-in flow.
 *
 * Shows the target location of the chosen location type with a 500 m radius. When the user
 * starts the check-in, the current location is fetched and compared against the target:
 *   - within the radius, the result is sent back via [setResult] and the activity closes;
 *   - outside the radius, an out-of-range message is shown.
 *
 *  Intent extras read:
 *  - taskId: [Int]
 *  - loanId: [Int]
 *  - documentId: [String]
 *  - locationType: [String] name of a [LocationType]
 *
 *  Result extras:
 *  - latitude: [Double]
 *  - longitude: [Double]
 *  - reasonPoint: [Int]
 *  - reason: [String]
 *  - photoUrl: [String]
 *  - locationType: [String]
 *  - isLocationMatched: [Boolean]
 */
class MonitoringMapActivity :
    BaseLocationV2Activity<ActivityUkValCheckInLocMapBinding>(),
    OnMapReadyCallback {

    /**
     * Only one of its LiveData streams is observed, depending on the override flag checked in
     * setupView.
     */
    private val viewModel by viewModel<MonitoringCheckInMapViewModel>()
    private val eventTracker by inject<MonusEventTracker>()
    private val configManager by inject<ConfigManager>()

    /**
     * Holds the target coordinates, not the device's, and is set only by checkLocation, even when
     * out of range. It stays null until a check-in attempt gets a usable location.
     */
    private var lastLocation: Location? = null
    /**
     * Set by whichever observer runs. It is used for tracking and for the locationType result
     * extra, and stays null until data arrives.
     */
    private var locationType: LocationType? = null
    /**
     * Non-null only after onMapReady ran with a location permission granted.
     */
    private var gMap: GoogleMap? = null
    /**
     * Holds just the latest deferred draw; a later call before the map is ready overwrites an
     * earlier one.
     */
    private var pendingMapDraw: (() -> Unit)? = null

    override fun getViewBinding(): ActivityUkValCheckInLocMapBinding {
        return ActivityUkValCheckInLocMapBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Configures the map, then draws any pin and circle whose data arrived before the map was
     * ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        initMapConfig(googleMap)
        // Cleared before invoking: if gMap is still null, the replayed showLocationOnMap stores a
        // new closure, and clearing afterwards would wipe it.
        val pending = pendingMapDraw
        pendingMapDraw = null
        pending?.invoke()
    }

    override fun setupView() {
        // Missing extras fall back to 0 and an empty string.
        val taskId = intent.getIntExtra("taskId", 0)
        val loanId = intent.getIntExtra("loanId", 0)
        val documentId = intent.getStringExtra("documentId") ?: ""

       ( supportFragmentManager.findFragmentById(R.id.mapFragment) as? SupportMapFragment)?.getMapAsync(this)

        if (configManager.isDpdOverride) {
            viewModel.onEvent(MonitoringCheckInMapViewModel.ViewEvent.Init(documentId))
            observeViewState()
        } else {
            // taskId goes to postSelectedId and loanId to setSelectedId.
            viewModel.postSelectedId(taskId)
            viewModel.setSelectedId(loanId)
            observeCheckIn()
        }

        // Wires only back and bypass; the check-in button is wired by the observers once data
        // arrives.
        setupClickListeners()
    }

    private fun initMapConfig(googleMap: GoogleMap) {
        // Fine or coarse permission is required. Without either gMap stays null, the
        // my-location layer is never enabled and nothing is drawn on the map.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)
        ) {
            gMap = googleMap
            googleMap.apply {
                // 60 dp is converted to pixels; map padding moves the built-in controls and the
                // camera centre down by that much.
                setPadding(0, 60.dpToPx(this@MonitoringMapActivity), 0, 0)
                mapType = GoogleMap.MAP_TYPE_NORMAL
                isMyLocationEnabled = true
                uiSettings.apply {
                    isCompassEnabled = true
                    isMyLocationButtonEnabled = true
                    isZoomControlsEnabled = true
                    isMapToolbarEnabled = false
                    isZoomGesturesEnabled = true
                }
            }
        }
    }

    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            with(binding) {
                state.data?.let { data ->
                    val param = intent.getStringExtra("locationType")
                    // The type comes from the intent extra, not from data. parseLocationType turns
                    // a missing or unknown name into HOME. The notification text below uses
                    // data.chosenLocation instead, so the two can differ.
                    locationType = parseLocationType(param)

                    tvWeAreHerePlaceholder.text = "Check In - ${locationType?.value}"
                    tvDistance.text = locationType?.value
                    btnCheckIn.visibility = View.VISIBLE
                    layoutTopError.root.visibility = View.GONE

                    val locationTypeName = data.chosenLocation?.value ?: ""
                    tvNotificationRef.text = getString(R.string.check_in_location_info, locationTypeName)

                    // Any type other than HOME takes the business geotag and the business address.
                    val geoTag = if (locationType == LocationType.HOME) {
                        data.geoTagHome
                    } else {
                        data.geoTagBusiness
                    }
                    val address = if (locationType == LocationType.HOME) {
                        data.address
                    } else {
                        data.businessAddress
                    }

                    tvAddressOfTheBranchToVisit.text = address

                    locationType?.let { type ->
                        showLocationOnMap(
                            locType = type,
                            geoTag = geoTag,
                            checkInDistance = 500
                        )
                    }

                    // Reassigned on every emission, so the button always checks against the latest
                    // geotag.
                    btnCheckIn.setOnClickListener {
                        eventTracker.trackCheckInTrial(locationType)
                        checkLocation(geoTag, 500)
                    }
                } ?: run {
                    // With no data, the check-in button is hidden and the top error layout is
                    // shown.
                    btnCheckIn.visibility = View.GONE
                    layoutTopError.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun observeCheckIn() {
        viewModel.checkInData.observe(this) { checkIn ->
            with(binding) {
                if (checkIn != null) {
                    // Here the type comes from the server's chosenLocation and may be null. In
                    // that case the button still shows, but nothing is drawn.
                    locationType = checkIn.chosenLocation
                    tvWeAreHerePlaceholder.text = "Check In - ${checkIn.chosenLocation?.value}"
                    tvDistance.text = checkIn.chosenLocation?.value
                    btnCheckIn.visibility = View.VISIBLE
                    layoutTopError.root.visibility = View.GONE

                    val locationTypeName = checkIn.chosenLocation?.value ?: ""
                    tvNotificationRef.text = getString(R.string.check_in_location_info, locationTypeName)

                    val geoTag = if (checkIn.chosenLocation == LocationType.HOME) {
                        checkIn.clientGeotagging
                    } else {
                        checkIn.clientJobGeotagging
                    }
                    val address = if (checkIn.chosenLocation == LocationType.HOME) {
                        checkIn.clientAddress
                    } else {
                        checkIn.clientJobAddress
                    }

                    tvAddressOfTheBranchToVisit.text = address

                    checkIn.chosenLocation?.let { chosenLocation ->
                        showLocationOnMap(chosenLocation, geoTag, 500)
                    }

                    btnCheckIn.setOnClickListener {
                        eventTracker.trackCheckInTrial(checkIn.chosenLocation)
                        checkLocation(geoTag, 500)
                    }
                } else {
                    btnCheckIn.visibility = View.GONE
                    layoutTopError.root.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showLocationOnMap(locType: LocationType, geoTag: LocationData?, checkInDistance: Int) {
        val data = geoTag

        // A missing geotag only shows a message in the top error view; no draw is queued, so the
        // map stays empty.
        if (data == null) {
            SnackBarHelper.bindMessageView(
                isSingle = false,
                view = binding.layoutTopError.sbTopError,
                message = getString(R.string.location_not_found)
            )
            return
        }
        // The map is not ready yet, so the call is stored for onMapReady to replay. Without
        // permission gMap stays null, and each replay stores the closure again.
        val googleMap = gMap ?: run {
            pendingMapDraw = { showLocationOnMap(locType, geoTag, checkInDistance) }
            return
        }

        // Zoom 15 is street level, so a 500 m circle fits on screen.
        val coordinate = LatLng(data.latitude, data.longitude)

        val cameraPosition = CameraPosition.Builder()
            .target(coordinate)
            .zoom(15f)
            .build()

        // If the drawable cannot be loaded, pinIcon stays null and is passed to the marker as is.
        val pinIcon = ContextCompat.getDrawable(
            this,
            R.drawable.ic_map_pin
        )?.let {
            drawableToDescriptor(
                drawable = it
            )
        }

        googleMap.apply {
            moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            // The map is not cleared first, so each call adds one more marker and circle.
            addMarker(
                MarkerOptions()
                    .position(coordinate)
                    .title(locType.value)
                    .icon(pinIcon)
            )
            // The radius is in metres; the observers pass 500, giving a 500 m circle.
            addCircle(
                CircleOptions()
                    .center(coordinate)
                    .radius(checkInDistance.toDouble())
                    .fillColor(ContextCompat.getColor(this@MonitoringMapActivity, R.color.circle_fill))
                    .strokeWidth(5f)
                    .strokeColor(ContextCompat.getColor(this@MonitoringMapActivity, R.color.circle_stroke))
            )
        }
    }

    private fun checkLocation(checkedData: LocationData, checkInDistance: Int) {
        // A null location returns silently without changing the screen, and the button can be
        // tapped again.
        LocationHelper.requestCurrentLocation(this, onSuccess = { curLoc ->
            if (curLoc == null) return@requestCurrentLocation

            if (LocationHelper.isLocationMocked(curLoc)) {
                // A mocked location only shows a warning; no result is set and lastLocation is not
                // updated.
                showMockLocationWarning()
            } else {
                val currentLocation = LocationHelper.createLocation(curLoc.latitude, curLoc.longitude)
                val targetLocation = LocationHelper.createLocation(checkedData.latitude, checkedData.longitude)

                // Stored before the range test, so a later bypass can still return these target
                // coordinates.
                lastLocation = targetLocation

                // For example, a distance of 430.2 m against 500 passes, while 500.4 m fails.
                if (isWithinDistance(currentLocation, targetLocation, checkInDistance)) {
                    // The override path returns extras with the target location, isLocationMatched
                    // set to true and null reason fields.
                    if (configManager.isDpdOverride) {
                        // Return the matched location to the caller
                        finishWithResult(null, null, null, targetLocation, true)
                    } else {
                        // The non-override path saves through the view model and returns RESULT_OK
                        // without extras.
                        viewModel.updateCheckInData(targetLocation)

                        setResult(Activity.RESULT_OK)

                        finish()
                    }
                } else {
                    binding.apply {
                        // Out of range, the distance container and the manual check-in choices are
                        // revealed instead of closing.
                        containerDistance.visibility = View.VISIBLE
                        clManualCheckInBottomSelection.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun isWithinDistance(location1: Location, location2: Location, maxDistance: Int): Boolean {
        // distanceTo gives metres as a Float; the Int limit is widened for the comparison, so
        // exactly 500.0 passes.
        return location1.distanceTo(location2) <= maxDistance
    }

    private fun setupClickListeners() {
        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            tvBypass.setOnClickListener {
                eventTracker.trackCheckInBypass(locationType)
                // taskId is read from the intent again with the same default of 0.
                showCheckInSheet(taskId = intent.getIntExtra("taskId", 0))
            }
        }
    }

    private fun showCheckInSheet(taskId: Int) {
        val loanId = intent.getIntExtra("loanId", 0)

        // The sheet gets two callbacks: a Boolean success flag, and reason data that ends the
        // activity with extras.
        val bottomSheet = BottomSheetMonitoringCheckIn.newInstance(
            taskId = taskId,
            loanId = loanId,
            onDismissCallback = { isSuccess ->
                if (isSuccess == true) {
                    eventTracker.trackBypassDone(locationType)
                    lastLocation?.let { viewModel.updateCheckInData(it) }
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            },
            onSheetDismissedCallback = { data ->
                if (data != null) {
                    eventTracker.trackBypassDone(locationType)
                    // Passing a null location makes finishWithResult fall back to lastLocation, so
                    // the extras carry target coordinates from an earlier attempt, or nulls if
                    // none was made.
                    finishWithResult(
                        reasonPoint = data.reasonPoint,
                        reason = data.reason,
                        photoUrl = data.photoUrl,
                        location = null,
                        isLocationMatched = false
                    )
                }
            }
        )
        bottomSheet.show(supportFragmentManager, null)
    }

    private fun finishWithResult(reasonPoint: Int?, reason: String?, photoUrl: String?, location: Location?, isLocationMatched: Boolean?) {
        // An explicit location wins; otherwise the last target coordinates from checkLocation are
        // used.
        val finalLocation = location ?: lastLocation

        val intent = Intent().apply {
            // Nullable values are boxed; a null is stored as null, so a reader using getIntExtra
            // or getDoubleExtra gets its default.
            putExtra("reasonPoint", reasonPoint)
            putExtra("reason", reason)
            putExtra("photoUrl", photoUrl)
            // This is the result of toString(), which is the text "null" when no type has been
            // set.
            putExtra("locationType", locationType.toString())
            putExtra("isLocationMatched", isLocationMatched)
            putExtra("latitude", finalLocation?.latitude)
            putExtra("longitude", finalLocation?.longitude)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun drawableToDescriptor(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        // The bitmap takes the drawable's intrinsic size, so the pin keeps its resource
        // dimensions.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        // Bounds must match the bitmap, or the drawable draws into its default empty bounds.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    companion object {
        /**
         * valueOf needs the exact constant name. For example, null becomes "", valueOf throws and
         * the result is HOME; any other unmatched name also falls back to HOME.
         */
        fun parseLocationType(type: String?): LocationType {
            return try {
                LocationType.valueOf(type.orEmpty())
            } catch (e: Exception) {
                LocationType.HOME
            }
        }
    }
}
