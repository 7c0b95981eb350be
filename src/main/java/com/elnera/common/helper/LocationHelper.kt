/*
 * Every fetch first checks the fine or coarse permission and, without it, calls its failure
 * callback at once with a SecurityException. The callback and suspend variants all funnel into
 * fetchLastLocation or requestCurrentLocation. The settings check shows the Play services
 * resolution dialog when it can. The distance helpers build GPS-provider Location objects from
 * plain coordinates so that distanceTo can compare them.
 */
package com.elnera.common.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.elnera.common.connection.model.LocationData
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Device location through the fused location provider: permission and settings checks, last
 * and current fixes, mock detection and distance checks. Without the location permission the
 * fetches report a SecurityException to their failure callback.
 */
object LocationHelper {

    /**
     * Request code for startResolutionForResult; the calling activity receives it in its
     * activity-result callback after the settings dialog.
     */
    private const val REQUEST_CHECK_SETTINGS = 0x1001

    /**
     * Only latitude and longitude are set and the other fields keep Location defaults, which is
     * enough for distanceTo.
     */
    fun createLocation(latitude: Double, longitude: Double): Location =
        Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
        }

    /**
     * Null counts as not mocked. API 31 and up reads isMock, while older versions read the
     * deprecated isFromMockProvider flag.
     */
    fun isLocationMocked(location: Location?): Boolean = when {
        location == null -> false
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> location.isMock
        else -> @Suppress("DEPRECATION") location.isFromMockProvider
    }

    fun isMockLocation(context: Context, location: Location?): Boolean = isLocationMocked(location)

    /**
     * Either permission is enough, so a coarse-only grant passes this check even though its fixes
     * are less precise.
     */
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Before Android 10 there is no separate background permission, so the result is true there
     * without any check.
     */
    fun hasBackgroundLocationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Gives false instead of throwing when the system service is not a LocationManager.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager)
    }

    /**
     * Asks the settings client whether high-accuracy location is on. When it is not,
     * [onLocationDenied] runs and, where Play services can fix it, its dialog is shown.
     */
    fun checkLocationSettings(
        activity: Activity,
        onLocationEnabled: () -> Unit,
        onLocationDenied: () -> Unit = {},
    ) {
        // High accuracy with a 10-second interval is only used to ask whether device settings
        // allow it; no updates are started.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
            .build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { onLocationEnabled() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    // A failure to show the dialog is swallowed, and onLocationDenied runs right
                    // after in every case. The user's answer reaches the activity, not these
                    // callbacks.
                    runCatching { e.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS) }
                }
                onLocationDenied()
            }
    }

    /**
     * The lint warning is suppressed because the permission is checked just below.
     */
    @SuppressLint("MissingPermission")
    fun fetchLastLocation(
        context: Context,
        onSuccess: (Location?) -> Unit,
        onFailure: (Exception) -> Unit = {},
        onCanceled: () -> Unit = {},
    ) {
        if (!hasLocationPermission(context)) {
            onFailure(SecurityException("Location permission not granted"))
            return
        }
        // onSuccess gets null when the provider has no cached fix, and a cancelled task goes to
        // onCanceled.
        LocationServices.getFusedLocationProviderClient(context).lastLocation
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onFailure(it) }
            .addOnCanceledListener { onCanceled() }
    }

    /**
     * Failures and cancellation go to the empty default callbacks, so the caller hears nothing on
     * those paths.
     */
    fun getLastLocation(context: Context, onSuccess: (Location?) -> Unit) =
        fetchLastLocation(context, onSuccess)

    /** A fresh high-accuracy fix; null when the provider has none. */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation(
        context: Context,
        onSuccess: (Location?) -> Unit,
        onFailure: (Exception) -> Unit = {},
    ) {
        if (!hasLocationPermission(context)) {
            onFailure(SecurityException("Location permission not granted"))
            return
        }
        // With a null cancellation token the request cannot be cancelled from here, and onSuccess
        // may still receive null.
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { onSuccess(it) }
            .addOnFailureListener { onFailure(it) }
    }

    /** A fresh fix, or null when none can be had. */
    fun requestLocation(context: Context, onResult: (Location?) -> Unit) =
        requestCurrentLocation(context, onResult) { onResult(null) }

    /**
     * onFail gets no exception, so a missing permission and a provider error look the same to it.
     */
    fun getCurrentLocation(
        context: Context,
        onSuccess: (Location?) -> Unit,
        onFail: () -> Unit = {},
    ) = requestCurrentLocation(context, onSuccess) { onFail() }

    /**
     * Success resumes with the fix and any failure resumes with null, so a denied permission
     * yields null rather than an exception. The isActive checks skip resuming a continuation that
     * is no longer active.
     */
    suspend fun awaitCurrentLocation(context: Context): Location? =
        suspendCancellableCoroutine { continuation ->
            requestCurrentLocation(
                context,
                { if (continuation.isActive) continuation.resume(it) },
                { if (continuation.isActive) continuation.resume(null) },
            )
        }

    /** The first address line at the point, or null when the geocoder knows none. */
    suspend fun resolveAddressLineForDisplay(context: Context, latitude: Double, longitude: Double): String? =
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher because Geocoder lookups block. Only one result is
            // requested, and any exception from the lookup becomes null.
            runCatching {
                @Suppress("DEPRECATION")
                Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
            }.getOrNull()
        }

    /**
     * distanceTo measures in metres and the bound is inclusive, e.g. a point 100.0 m away with
     * radius 100 is within.
     */
    fun isWithinRadius(location1: Location, location2: Location, radius: Int): Boolean =
        location1.distanceTo(location2) <= radius

    /** False when either point is missing. */
    fun isWithinDistance(startLocation: LocationData?, endLocation: LocationData?, distanceInMeter: Int): Boolean {
        if (startLocation == null || endLocation == null) return false
        return isWithinRadius(
            createLocation(startLocation.latitude, startLocation.longitude),
            createLocation(endLocation.latitude, endLocation.longitude),
            distanceInMeter
        )
    }
}
