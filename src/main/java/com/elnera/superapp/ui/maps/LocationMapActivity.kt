/*
 * Lets the user pick a location by panning a map and returns the camera's center point to the
 * caller. setupView requests the map asynchronously. onMapReady configures it and assigns gMap
 * only when location permissions are granted. initLocation then centers the camera on the intent's
 * LatLng extra, or on the last known device location if there is none. gMap is the shared state:
 * initLocation, onResume and the save button each check isInitialized before using it, so nothing
 * touches the map before it is ready.
 */
package com.elnera.superapp.ui.maps

import android.annotation.SuppressLint
import com.elnera.common.extensions.showMockLocationWarning
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elnera.common.base.BaseLocationV2Activity
import com.elnera.common.extensions.dpToPx
import com.elnera.common.extensions.formatLocation
import com.elnera.common.extensions.logMapCenter
import com.elnera.common.helper.LocationHelper
import com.elnera.common.utils.PermissionManager
import com.elnera.superapp.databinding.ActivityLocationMapBinding
import com.elnera.superapp.release.R
import com.google.android.gms.location.LocationListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class LocationMapActivity : BaseLocationV2Activity<ActivityLocationMapBinding>(), OnMapReadyCallback, LocationListener {

    /**
     * Assigned only inside the permission branch of initMapConfig, so it can stay uninitialized
     * for the whole lifetime of the activity.
     */
    private lateinit var gMap: GoogleMap

    private fun initLocation() {
        // check first if there is an intent extra latlng, if it exists, then don't try to get the current location
        // set camera to coordinates mentioned in the intent

        val latLng: LatLng? = try {
            // API 33 and above use the typed overload. Older versions cast with as?, so an extra
            // that is not a LatLng becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("LatLng", LatLng::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("LatLng") as? LatLng
            }
        } catch (e: Exception) {
            // Any failure while reading the extra is treated as "no extra", which sends control to
            // the device-location branch.
            Timber.e("Got exception at Intent.getParcelableOrNull. ${e.printStackTrace()}")
            null
        }
        if (latLng != null) {
            moveCameraTo(latLng)
        } else {
            // Used only when the caller passed no coordinates. If the location is mocked, a
            // warning is shown and the camera stays at the default center set in initMapConfig.
            LocationHelper.getLastLocation(this, { location ->
                if (LocationHelper.isLocationMocked(location)) {
                    showMockLocationWarning()
                } else {
                    // A null last location leaves the camera where it already is.
                    location?.let {
                        moveCameraTo(LatLng(it.latitude, it.longitude))
                        Timber.d("last location ${it.formatLocation()}")
                        gMap.logMapCenter(resources)
                    }
                }
            })
        }
    }

    @SuppressLint
    private fun initMapConfig(googleMap: GoogleMap) {
        // check permission
        if (PermissionManager.hasPermissions(this, PermissionManager.getLocationPermissions())) {
            // Without location permission this assignment never happens. onMapReady then skips
            // initLocation, and the save button shows a toast instead of returning a result.
            gMap = googleMap
            gMap.setPadding(0, 60.dpToPx(this), 0, 0)

            // map type
            gMap.mapType = GoogleMap.MAP_TYPE_NORMAL

            // The my-location layer requires location permission, which is why it sits inside the
            // permission check.
            gMap.isMyLocationEnabled = true
            gMap.uiSettings.isZoomControlsEnabled = true
            gMap.uiSettings.isCompassEnabled = true
            gMap.uiSettings.isMyLocationButtonEnabled = true
            gMap.uiSettings.isMapToolbarEnabled = false
            gMap.uiSettings.isZoomGesturesEnabled = true

            // Default center, applied before initLocation replaces it with the intent extra or the
            // last known location.
            moveCameraTo(LatLng(-6.200000, 106.816666))
        }
    }

    /**
     * Callers must ensure gMap is initialized. The move is instant rather than animated and always
     * resets the zoom to 15.
     */
    private fun moveCameraTo(latLng: LatLng) {
        Timber.d("Moving center to $latLng")
        val cameraPosition: CameraPosition =
            CameraPosition.Builder()
                .target(latLng)
                .zoom(15f)
                .build()

        gMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun setupGuidanceText() {
        val guidance1P1 = getString(R.string.guidance_1_part1)
        val guidance1P2 = getString(R.string.guidance_1_part2)
        // Create the SpannableString
        val drawable = ContextCompat.getDrawable(this, R.drawable.coordinate)
        // textSize is in pixels, so the icon becomes a square matching the text height. For
        // example, 42px text gives 0..42 bounds.
        val textSize = binding.tvGuidance.textSize.toInt() // Get text size for dynamic resizing
        drawable?.setBounds(0, 0, textSize, textSize)
        // The object replacement character marks where the icon goes. If part1 is "Tap" (length
        // 3), the character sits at index 4, after the space, so the span covers [4, 5).
        val spannable = SpannableString("$guidance1P1 \uFFFC $guidance1P2")
        val imageSpan = drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
        spannable.setSpan(
            imageSpan,
            guidance1P1.length + 1,
            guidance1P1.length + 2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the text to the TextView
        binding.tvGuidance.text = spannable
    }


    @SuppressLint
    override fun onMapReady(googleMap: GoogleMap) {
        initMapConfig(googleMap)
        // The guard is needed because initMapConfig leaves gMap unset when permission is missing.
        if (::gMap.isInitialized) {
            initLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run before the map is ready. Once the map is ready, every resume re-centers
        // the camera, which discards any panning the user did before leaving.
        if (::gMap.isInitialized) {
            initLocation()
        }
    }

    /**
     * Only warns the user; it never moves the camera.
     */
    override fun onLocationChanged(location: Location) {
        if (LocationHelper.isLocationMocked(location)) {
            showMockLocationWarning()
        }
    }

    override fun getViewBinding(): ActivityLocationMapBinding {
        return ActivityLocationMapBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // setup the map
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        val title = intent.getStringExtra("title")
        binding.tvTitle.text = title
        setupGuidanceText()
        binding.btnSave.setOnClickListener { view ->
            if (::gMap.isInitialized) {
                // The returned location is the center of the current view, not a tapped point or a
                // marker.
                val latLng = gMap.cameraPosition.target
                val intent = Intent()
                intent.putExtra("chosenLocation", "Custom Address")
                intent.putExtra("latitude", latLng.latitude)
                intent.putExtra("longitude", latLng.longitude)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                Toast.makeText(this, "Silakan coba beberapa saat lagi", Toast.LENGTH_LONG).show()
            }
        }
        binding.btnBack.setOnClickListener { view ->
            onBackPressed()
        }
    }

    companion object {
        /**
         * initLocation uses the LatLng extra only when it is a LatLng. Any other Parcelable, or
         * null, makes it fall back to the last known location.
         */
        fun createIntent(context: Context, title: String?, currentLatLng: Parcelable?): Intent {
            val intent = Intent(context, LocationMapActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("LatLng", currentLatLng)
            return intent
        }
    }
}
