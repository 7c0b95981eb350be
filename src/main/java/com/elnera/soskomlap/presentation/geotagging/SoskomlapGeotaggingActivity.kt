/*
 * Lets the user choose a point on a Google map and save it against a task. `setupView` sets up the
 * toolbar, asks the map fragment for its map, wires the click handlers and starts observing the
 * view model. When the map is ready and a location permission is held, the map is configured and
 * the camera flies to the device's last location. Each time the camera comes to rest, a
 * `GetAddress` event goes to the view model, and its state drives the loading, error and address
 * views. Save sends the camera centre along with the intent's `taskId` and `documentId`, and a
 * `FinishScreen` effect ends the activity with `RESULT_OK`.
 */
package com.elnera.soskomlap.presentation.geotagging

import android.Manifest
import com.elnera.common.extensions.showMockLocationWarning
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.dpToPx
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.LocationHelper
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ActivitySoskomlapGeotaggingBinding
import com.elnera.superapppublic.config.ConfigManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SoskomlapGeotaggingActivity : BaseLocationV2Activity<ActivitySoskomlapGeotaggingBinding>(), OnMapReadyCallback {
    /**
     * Koin supplies this view model, and it is the only source of the state and effects observed
     * below.
     */
    private val viewModel: SoskomlapGeotaggingViewModel by viewModel()
    private val configManager: ConfigManager by inject()

    override fun getViewBinding(): ActivitySoskomlapGeotaggingBinding =
        ActivitySoskomlapGeotaggingBinding.inflate(layoutInflater)

    override fun setupView() {
        setupToolbar()
        bindView()
    }

    /**
     * Returning true after `onBackPressed` makes the toolbar's up arrow behave like the back
     * button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun bindView() {
        // If no fragment with this id exists, `getMapAsync` is never called, so `onMapReady` never
        // runs and `gMap` stays unset.
        val supportMapFragment =
            supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?

        supportMapFragment?.apply {
            getMapAsync(this@SoskomlapGeotaggingActivity)
        }

        bindClickListeners()
        observeViewState()
        observeViewEffects()
    }

    private fun bindClickListeners() {
        binding.firstPanel.setOnClickListener { view ->
            view.toggleHelpVisibility()
        }
        // The error card's button asks again for the address of the current map centre.
        binding.errorCard.button.setOnClickListener { view -> view.onLocateButtonClick() }
        binding.button.setOnClickListener { view -> view.onSaveButtonClick() }
    }

    private fun View.toggleHelpVisibility() {
        // firstImage's visibility acts as the shared toggle state for all four help views.
        if (binding.firstImage.visibility == View.VISIBLE) binding.apply {
            hintText.setGone()
            footerText.setGone()
            firstImage.setGone()
            secondImage.setGone()
        } else binding.apply {
            hintText.setVisible()
            footerText.setVisible()
            firstImage.setVisible()
            secondImage.setVisible()
        }
    }

    /**
     * This goes straight to `moveCameraTo` and skips the `lastTarget` check in `onCameraIdle`, so
     * the address is requested again even when the centre has not moved.
     */
    private fun View.onLocateButtonClick() {
        val target = gMap.cameraPosition.target
        moveCameraTo(target)
    }

    private fun View.onSaveButtonClick() {
        // `taskId` falls back to 0 when the extra is missing, and `documentId` is null in that
        // case.
        val taskId = intent.getIntExtra("taskId", 0)
        val documentId = intent.getStringExtra("documentId")

        viewModel.dispatchEvent(
            SoskomlapGeotaggingViewModel.ViewEvent.OnButtonSaveClicked(
                taskId,
                buildCurrentLocationData(),
                documentId
            )
        )
    }

    private fun observeViewEffects() {
        // Only an event for which `getContentIfNotHandled` returns content triggers
        // `finishWithResult`.
        viewModel.viewEffect.observe(this) { singleEvent ->
            singleEvent.getContentIfNotHandled()?.let { effect ->
                when (effect) {
                    is SoskomlapGeotaggingViewModel.ViewEffect.FinishScreen -> finishWithResult()
                }
            }
        }
    }

    private fun observeViewState() {
        // With loading set, the progress panel shows and the save button is disabled. With an
        // error and no loading, the error card replaces the image, panel and address texts. With
        // neither flag, the address and coordinates show and saving is enabled.
        viewModel.stateLiveData.observe(this) { viewSate ->
            with(binding) {
                if (viewSate.isLoading) {
                    linearPanel.visibility = View.VISIBLE
                } else {
                    linearPanel.visibility = View.GONE
                }

                // The error card takes the place of the geotagging layout
                if (viewSate.isError && !viewSate.isLoading) {
                    thirdImage.visibility = View.GONE
                    secondPanel.visibility = View.GONE
                } else {
                    thirdImage.visibility = View.VISIBLE
                    secondPanel.visibility = View.VISIBLE
                }

                if (!viewSate.isError && !viewSate.isLoading) {
                    subtitleText.visibility = View.VISIBLE
                    detailText.visibility = View.VISIBLE
                } else {
                    subtitleText.visibility = View.GONE
                    detailText.visibility = View.GONE
                }

                if (!viewSate.isLoading && viewSate.isError) {
                    errorCard.root.visibility = View.VISIBLE
                } else {
                    errorCard.root.visibility = View.GONE
                }

                button.isEnabled = !viewSate.isLoading && !viewSate.isError
                // An empty or null thoroughfare is left out, so the text starts at the
                // sub-locality. Otherwise the five parts are joined by commas, from street to
                // country.
                subtitleText.text =
                    if (viewSate.address?.thoroughfare.isNullOrEmpty()) "${viewSate.address?.subLocality}, ${viewSate.address?.locality}, ${viewSate.address?.adminArea}, ${viewSate.address?.countryName}" else "${viewSate.address?.thoroughfare}, ${viewSate.address?.subLocality}, ${viewSate.address?.locality}, ${viewSate.address?.adminArea}, ${viewSate.address?.countryName}"
                detailText.text = "${viewSate.latitude}, ${viewSate.longitude}"
            }

        }
    }

    /**
     * Set only inside `initMapConfig`, and only when a location permission is granted.
     */
    private lateinit var gMap: GoogleMap
    /**
     * The last centre passed to `moveCameraTo`; it stays null until the first address request.
     */
    private var lastTarget: LatLng? = null

    override fun onMapReady(googleMap: GoogleMap) {
        initMapConfig(googleMap)

        // gMap is assigned only when a location permission is granted, so without one the
        // onCameraIdle callback is never attached and no address lookups follow camera moves.
        if (::gMap.isInitialized) {
            gMap.setOnCameraIdleListener { onCameraIdle() }
        }
    }

    private fun initMapConfig(googleMap: GoogleMap) {
        // Either fine or coarse location permission is enough to configure the map.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            gMap = googleMap
            // The top of the map is padded by 80dp converted to pixels, which moves the map's
            // controls and its centre down.
            gMap.setPadding(0, 80.dpToPx(this), 0, 0)
            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
            gMap.isMyLocationEnabled = true
            gMap.uiSettings.isZoomControlsEnabled = true
            gMap.uiSettings.isCompassEnabled = true
            gMap.uiSettings.isMyLocationButtonEnabled = true
            gMap.uiSettings.isMapToolbarEnabled = false
            gMap.uiSettings.isRotateGesturesEnabled = false

            // A null location leaves the camera where it is. A mock location shows a warning and
            // also leaves the camera where it is.
            LocationHelper.fetchLastLocation(this, { location ->
                location?.let {
                    if (LocationHelper.isMockLocation(this, it)) showMockLocationWarning() else {
                        val target = LatLng(location.latitude, location.longitude)

                        // When this zoom-15 animation settles, the idle listener fires and
                        // `onCameraIdle` asks for the address of the new centre.
                        gMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                target,
                                15f
                            )
                        )
                    }
                }
            })
        }
    }

    private fun onCameraIdle() {
        // While offline, idle events are ignored and `lastTarget` keeps its old value, so the
        // first idle after the network returns still triggers a lookup.
        if (isNetworkAvailable()) {
            val target = gMap.cameraPosition.target
            // This filters out repeat idle events at the same centre, such as the one that follows
            // `moveCamera` to the point just requested.
            if (lastTarget == null || target != lastTarget) {
                moveCameraTo(target)
            }
        }
    }

    private fun moveCameraTo(latLng: LatLng) {
        // The event is sent before the camera moves, and `lastTarget` is recorded afterwards, so
        // the idle event caused by this move is recognised as a duplicate.
        viewModel.dispatchEvent(SoskomlapGeotaggingViewModel.ViewEvent.GetAddress(latLng.latitude, latLng.longitude))

        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(15f)
            .build()

        // `moveCamera` jumps without animation and resets the zoom to 15, even if the user had
        // zoomed to another level.
        gMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        lastTarget = latLng
    }

    /**
     * Without a configured map, meaning no permission was granted, this returns latitude 0.0 and
     * longitude 0.0.
     */
    private fun buildCurrentLocationData(): LocationData {
        if (::gMap.isInitialized) {
            val target = gMap.cameraPosition.target
            return LocationData(target.latitude, target.longitude)
        }

        return LocationData(0.0, 0.0)
    }

    private fun finishWithResult() {
        // `RESULT_OK` is set before `finish` so the calling screen receives it.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
