/*
 * Lets the user pick a location by moving a map and saves the map's centre point for a task. Once
 * the map is ready and fine or coarse location permission is granted, initMapConfig stores the map
 * in gMap, sets it up and moves the camera to the last known device location. Each time the camera
 * stops moving while a network is available, the centre is reverse-geocoded into an address label
 * and also shown as coordinates. Saving sends the task id, the camera centre and the document id
 * to the view model. A FinishScreen effect from the view model sets RESULT_OK and closes the
 * screen.
 */
package com.elnera.sosialisasi.presentation.geotagging

import android.Manifest
import com.elnera.common.extensions.showMockLocationWarning
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.view.View
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.dpToPx
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.LocationHelper
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.R
import com.elnera.sosialisasi.databinding.ActivitySosialisasiGeotaggingBinding
import com.elnera.superapppublic.config.ConfigManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Instrumented
class SosialisasiGeotaggingActivity : BaseLocationV2Activity<ActivitySosialisasiGeotaggingBinding>(), OnMapReadyCallback {

    private val viewModel: SosialisasiGeotaggingViewModel by viewModel()
    private val configManager: ConfigManager by inject()
    private lateinit var gMap: GoogleMap
    /**
     * This is read from the intent once, on first use when saving. It becomes an empty string when
     * the extra is missing.
     */
    private val documentId: String by lazy { readDocumentId() }


    override fun getViewBinding(): ActivitySosialisasiGeotaggingBinding {
        return ActivitySosialisasiGeotaggingBinding.inflate(layoutInflater)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        initMapConfig(googleMap)
        // gMap is only assigned when a location permission is granted, so without one no
        // idle listener is attached.
        if (::gMap.isInitialized) {
            gMap.setOnCameraIdleListener { onCameraIdle() }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupClickListeners() {
        binding.layoutFirst.setOnClickListener { view -> toggleHelpText(view) }

        binding.button.setOnClickListener { view -> onSaveClicked(view) }
    }

    private fun toggleHelpText(view: View) {
        // Toggle visibility of help text and arrows
        val imgArrow1 = binding.imageFirst
        // The visibility of imageFirst serves as the toggle state for all four help views.
        if (imgArrow1.visibility == View.VISIBLE) {
            binding.textThird.setGone()
            binding.textFourth.setGone()
            imgArrow1.setGone()
            binding.imageSecond.setGone()
        } else {
            binding.textThird.setVisible()
            binding.textFourth.setVisible()
            imgArrow1.setVisible()
            binding.imageSecond.setVisible()
        }
    }

    private fun onSaveClicked(view: View) {
        // A missing taskId extra becomes 0.
        val taskId = intent.getIntExtra("taskId", 0)
        val locationData = getCurrentLocationData()
        // The saved position is the map camera's centre, not the device's own GPS fix.
        viewModel.onEvent(SosialisasiGeotaggingViewModel.ViewEvent.OnButtonSaveClicked(taskId, locationData, documentId))
    }


    private fun handleLastLocation(location: Location?) {
        // With no last known location, the camera stays at the map's default position.
        location ?: return
        // A mock location shows a warning and leaves the camera where it is.
        if (LocationHelper.isMockLocation(this, location)) {
            showMockLocationWarning()
            return
        }

        val currentLatLng = LatLng(location.latitude, location.longitude)
        gMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f))
    }

    private fun updateLocationInfo() {
        // The target is captured here so the background thread and the staleness checks below
        // compare against this one position.
        val latLng = gMap.cameraPosition.target
        val geocoder = Geocoder(this)

        // Geocoding runs off the main thread; any geocoder failure clears the address text, while the
        // coordinates below still update.
        Thread {
            try {
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                val address = addresses?.firstOrNull()
                address?.let {
                    // The street name is used only when it is present. The other address parts go
                    // into the string as they are.
                    val addressString = if (!it.thoroughfare.isNullOrEmpty()) {
                        "${it.thoroughfare}, ${it.subLocality}, ${it.locality}, ${it.adminArea}, ${it.countryName}"
                    } else {
                        "${it.subLocality}, ${it.locality}, ${it.adminArea}, ${it.countryName}"
                    }
                    runOnUiThread {
                        // If the camera has moved since this request, the result is dropped, so a
                        // slow lookup cannot overwrite a newer address.
                        if (gMap.cameraPosition.target == latLng) binding.textFirst.text = addressString
                    }
                }
            } catch (exception: Exception) {
                runOnUiThread {
                    if (gMap.cameraPosition.target == latLng) binding.textFirst.text = ""
                }
            }
        }.start()

        // The coordinates update right away on the UI thread in the form "lat, lng", for example
        // "-6.2, 106.8".
        val latlngString = "${latLng.latitude}, ${latLng.longitude}"
        binding.textSecond.text = latlngString
    }

    private fun observeViewEffects() {
        viewModel.viewEffect.observe(this) {
            handleViewEffect(it)
        }
    }

    private fun handleViewEffect(event: SingleEvent<SosialisasiGeotaggingViewModel.ViewEffect>) {
        // Only FinishScreen acts here. Any other value, including null, is ignored.
        when (val viewEffect = event.getContentIfNotHandled()) {
            is SosialisasiGeotaggingViewModel.ViewEffect.FinishScreen -> {
                finishWithResult()
            }

            else -> {}
        }
    }

    private fun onCameraIdle() {
        // When offline, neither the address nor the coordinate label updates, so both keep their
        // previous text.
        if (isNetworkAvailable()) {
            updateLocationInfo()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    private fun initMapConfig(map: GoogleMap) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        // Either fine or coarse location permission is enough.
        val hasPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED

        // Without either permission the map keeps its defaults and gMap stays uninitialised, so
        // saving sends 0.0, 0.0.
        if (!hasPermission) {
            return
        }

        gMap = map
        // The 80dp top padding shifts the map's controls and its centre point down by that amount.
        gMap.setPadding(0, 80.dpToPx(this), 0, 0)
        gMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // Enabling the my-location layer needs a granted location permission, which the check
        // above ensures.
        gMap.isMyLocationEnabled = true
        gMap.uiSettings.isZoomControlsEnabled = true
        gMap.uiSettings.isCompassEnabled = true
        gMap.uiSettings.isMyLocationButtonEnabled = true
        gMap.uiSettings.isMapToolbarEnabled = false
        gMap.uiSettings.isRotateGesturesEnabled = false

        // This runs asynchronously. The camera moves only when a location arrives, which may be
        // after the user has already panned the map.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { location ->
            handleLastLocation(location)
        }
    }

    private fun readDocumentId(): String {
        return intent.getStringExtra("documentId") ?: ""
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun getCurrentLocationData(): LocationData {
        // Without a stored map, the save event carries 0.0, 0.0 as its coordinates.
        return if (::gMap.isInitialized) {
            val latLng = gMap.cameraPosition.target
            LocationData(latLng.latitude, latLng.longitude)
        } else {
            LocationData(0.0, 0.0) // Map not ready yet
        }
    }

    override fun setupView() {
        setupToolbar()
        // If the map fragment is not found, getMapAsync never runs, so onMapReady is never called
        // and gMap stays unset.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        setupClickListeners()
        observeViewEffects()
    }
}
