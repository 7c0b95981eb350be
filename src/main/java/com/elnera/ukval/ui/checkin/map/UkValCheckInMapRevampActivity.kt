/*
 * Shows a check-in target on a Google map and checks whether the device's current fix lies within
 * a radius of it, returning the location type to the caller on success. The target comes from one
 * of two sources. With a task id, or with the journey-tracking override and a document id, it
 * comes from the view model's state, which supplies the home or work location, address and radius.
 * Otherwise it comes from the intent extras built by createIntent. Drawing needs both a permitted
 * map and a selected location, so whichever arrives second calls initLocation. A fix outside the
 * radius reveals a bypass link to a reason sheet, and a successful result from that sheet also
 * finishes the screen.
 */
package com.elnera.ukval.ui.checkin.map

import android.Manifest
import com.elnera.common.extensions.showMockLocationWarning
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.dpToPx
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.MapHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.R
import com.elnera.ukval.databinding.ActivityUkValCheckInMapRevampBinding
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.helper.UkValEventTracker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own map-ready callback, and googleMap is assigned only inside initMapConfig.
 */
@Instrumented
class UkValCheckInMapRevampActivity :
    BaseLocationV2Activity<ActivityUkValCheckInMapRevampBinding>(),
    OnMapReadyCallback {
    private val viewModel by viewModel<UkValCheckInMapRevampViewModel>()
    private val eventTracker by inject<UkValEventTracker>()

    /**
     * Assigned only when a location permission is granted, which is why drawing paths check
     * isInitialized first.
     */
    private lateinit var googleMap: GoogleMap

    /**
     * The target both drawn and measured against: the home or work location renamed with its type
     * value, or the LatLng extra.
     */
    private var selectedLocation: LocationData? = null
    /** Kept over a rotation or a restore, so a reason sheet shown again still reports it. */
    private var actualLocation: LocationData? = null

    /**
     * Replaced by the check-in radius once state arrives, and the intent path never changes it.
     */
    private var radius = 100

    private val configManager by inject<ConfigManager>()

    /**
     * Empty when the extra is absent, and that alone keeps the override branch in setupView from
     * being taken.
     */
    private val documentId: String by lazy { getIntent().getStringExtra("documentId") ?: "" }

    override fun getViewBinding(): ActivityUkValCheckInMapRevampBinding {
        return ActivityUkValCheckInMapRevampBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored ahead of super.onCreate so the value is set before any work the base class runs
        // during creation.
        actualLocation = savedInstanceState?.getSerializableOrNull(KEY_ACTUAL_LOCATION)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key read in onCreate, and it is null when no fix has been taken
        // yet.
        outState.putSerializable(KEY_ACTUAL_LOCATION, actualLocation)
    }

    override fun onMapReady(map: GoogleMap) {
        initMapConfig(map)
    }

    override fun setupView() {
        // Zero means no task id was passed.
        val taskId = getIntent().getIntExtra("taskId", 0)

        // If the fragment is missing, no map callback arrives and nothing is ever drawn.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // Load from the check-in task when available, otherwise from the intent extras.
        if ((configManager.isJourneyTrackingOverride && documentId.isNotEmpty()) || taskId != 0) {
            // A missing or mistyped extra returns from setupView, so the click listeners and the
            // state observer are never registered.
            val data = getIntent().getSerializableOrNull<UkValLocationType>("data")
                ?: return
            viewModel.onEvent(
                UkValCheckInMapRevampViewModel.ViewEvent.Init(
                    taskId = taskId,
                    locationType = data,
                    documentId = documentId,
                ),
            )
        } else {
            initFromIntent()
        }

        setupClickListeners(taskId)
        observeViewState()
    }

    private fun setupClickListeners(taskId: Int) {
        // Registered on each creation, so a reason sheet shown again after a rotation still ends
        // the check-in.
        supportFragmentManager.setFragmentResultListener(BottomSheetUkValCheckInRevamp.REQUEST_KEY, this) { _, result ->
            if (result.getBoolean(BottomSheetUkValCheckInRevamp.KEY_IS_SUCCESS)) {
                // Null when no fix was taken in this instance or saved state, in which case the
                // screen finishes without reporting a location.
                actualLocation?.let {
                    viewModel.onEvent(
                        UkValCheckInMapRevampViewModel.ViewEvent.UpdateActualLocation(
                            it,
                        ),
                    )
                }
                finishWithResult()
            }
        }
        binding.apply {
            toolbar.btnBack.setOnClickListener {
                onBackPressed()
            }

            tvOutOfRadius.setOnClickListener {
                // The bypass tap is tracked and the reason sheet opened with both ids, and its
                // outcome returns through the result listener above.
                eventTracker.trackCheckinGeotagBypassSaved()
                BottomSheetUkValCheckInRevamp.newInstance(taskId, documentId).show(supportFragmentManager, null)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewState() {
        viewModel.stateLiveData.observe(this) { state ->
            val checkIn = state.ukValCheckIn
            // Enabled only while the state holds check-in data.
            binding.btnCheckIn.isEnabled = checkIn != null
            if (checkIn == null) return@observe

            val locationType = viewModel.state.locationType
            // Every value other than HOME, null included, falls to the work location.
            selectedLocation = when (locationType) {
                UkValLocationType.HOME ->
                    checkIn.homeLocation.copy(name = UkValLocationType.HOME.value)

                else ->
                    checkIn.workLocation.copy(name = UkValLocationType.WORK.value)
            }
            radius = checkIn.radius.toIntOrZero()

            val address = when (locationType) {
                UkValLocationType.HOME -> checkIn.homeAddress
                else -> checkIn.workAddress
            }
            // Formats the raw radius value rather than the converted int used for measuring.
            val radiusText = getString(R.string.radius_format, checkIn.radius)

            binding.apply {
                toolbar.tvTitle.text = selectedLocation?.name
                tvRadius.text = radiusText
                tvAddress.text = address
                tvCoordinate.text = "${selectedLocation?.latitude}, ${selectedLocation?.longitude}"
            }

            // Draws now if the map is already ready; otherwise initMapConfig draws once it is.
            if (::googleMap.isInitialized) initLocation()

            // Set again on each emission, so the newest listener replaces the earlier one.
            binding.btnCheckIn.setOnClickListener {
                eventTracker.trackCheckinSaved()
                // Does nothing while no location is selected.
                selectedLocation?.let { requestLocationCheck(it, radius) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initFromIntent() {
        val latLng = getIntent().getParcelableOrNull<LatLng>("LatLng")
        val address = getIntent().getStringExtra("data")
        val label = getIntent().getStringExtra("type")

        selectedLocation = LocationData(
            latLng?.latitude.toDoubleOrZero(),
            latLng?.longitude.toDoubleOrZero(),
        )
        binding.apply {
            toolbar.tvTitle.text = label
            tvAddress.text = address
            // A missing LatLng renders as "null, null", since Kotlin templates print null
            // literally.
            tvCoordinate.text = "${latLng?.latitude}, ${latLng?.longitude}"
            // Hides the footer in this path.
            footer.setGone()
        }

        if (::googleMap.isInitialized) initLocation()
    }

    private fun requestLocationCheck(data: LocationData, radius: Int) {
        // A null fix is ignored, leaving the screen unchanged with no message.
        LocationHelper.requestLocation(this, { location ->
            if (location == null) return@requestLocation

            if (LocationHelper.isLocationMocked(location)) {
                showMockLocationWarning()
                return@requestLocation
            }

            val locLatest = LocationHelper.createLocation(location.latitude, location.longitude)
            val locCitizen = LocationHelper.createLocation(data.latitude, data.longitude)
            // With radius 100, a fix measured 80 away counts as inside and one 150 away as
            // outside.
            val inRadius = MapHelper.isWithinDistance(locLatest, locCitizen, radius)

            // Set before branching so that a later bypass success can still report where the
            // device actually was.
            actualLocation = LocationData(location.latitude, location.longitude)
            if (inRadius) {
                // The match flag is set first, then the reason is cleared and the actual location
                // recorded, all before finishing.
                viewModel.onEvent(UkValCheckInMapRevampViewModel.ViewEvent.UpdateIsLocationMatched(true))
                viewModel.onEvent(UkValCheckInMapRevampViewModel.ViewEvent.UpdateReasonCheckInNull)
                viewModel.onEvent(
                    UkValCheckInMapRevampViewModel.ViewEvent.UpdateActualLocation(
                        actualLocation!!,
                    ),
                )
                finishWithResult()
            } else {
                // Reveals the bypass link, and nothing shown here hides it again.
                binding.tvOutOfRadius.setVisible()
            }
        })
    }

    private fun initLocation() {
        // Needed because both the map-ready path and the state path call this, each possibly
        // before the other's data exists.
        if (selectedLocation == null) return

        MapHelper.showLocation(this, googleMap, selectedLocation!!, radius)
    }

    private fun initMapConfig(map: GoogleMap) {
        // The map is kept when either location permission is granted; otherwise googleMap
        // stays uninitialized and the isInitialized guards skip drawing.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            googleMap = map
            googleMap.setPadding(0, 88.dpToPx(this), 12.dpToPx(this), 8.dpToPx(this))
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            // The Maps SDK rejects this without a location permission, which the check above
            // guarantees.
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.isZoomControlsEnabled = true
            googleMap.uiSettings.isCompassEnabled = true
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.uiSettings.isZoomGesturesEnabled = true
            // Draws only if a location was selected before the map became ready.
            initLocation()
        }
    }

    private fun finishWithResult() {
        val intent = Intent().apply {
            val locationType = viewModel.state.locationType
            // The caller reads the location type back under "data".
            putExtra("data", locationType)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        private const val KEY_ACTUAL_LOCATION = "actualLocation"

        /**
         * Puts neither a task id nor a document id, so an activity started with this intent always
         * loads through initFromIntent.
         */
        fun createIntent(
            context: Context,
            address: String,
            latLng: LatLng,
            label: String,
        ): Intent {
            return Intent(context, UkValCheckInMapRevampActivity::class.java).apply {
                putExtra("LatLng", latLng)
                putExtra("data", address)
                putExtra("type", label)
            }
        }
    }
}
