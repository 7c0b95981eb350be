/*
 * Runs one location ping each time WorkManager executes it. doWork first checks the tracking
 * window and the location permission. If either check fails, it ends with success, so no retry
 * starts. Otherwise it awaits the fused provider's cached location and builds a FoPingRequest from
 * that location, the current time, the device id and the package name, then posts it. A null
 * location or any response other than Success returns retry.
 */
package com.elnera.superapppublic.data.worker

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elnera.common.data.remote.response.NetworkResponse
import com.elnera.common.helper.LocationHelper
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.remote.apiservice.LocationTrackingKrakendApi
import com.elnera.superapppublic.data.remote.model.request.FoPingDevice
import com.elnera.superapppublic.data.remote.model.request.FoPingLocation
import com.elnera.superapppublic.data.remote.model.request.FoPingRequest
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.tasks.await
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.OffsetDateTime
import timber.log.Timber
import java.util.Calendar

/**
 * Periodic work that LocationWorkerScheduler enqueues: inside the tracking days and hours of
 * locationTimeTrackingConfig it sends the device's last known location to the fo-ping endpoint.
 */
class LocationWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Koin resolves both on their first use inside doWork, so Koin has to be started before the
     * worker runs.
     */
    private val configManager by inject<ConfigManager>()
    private val locationTrackingApi by inject<LocationTrackingKrakendApi>()

    /**
     * MissingPermission is covered by the permission check that runs before the location call, and
     * HardwareIds covers the ANDROID_ID read.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    override suspend fun doWork(): Result {
        val config = configManager.locationTimeTrackingConfig
        // Calendar uses the device's default time zone. DAY_OF_WEEK counts Sunday as 1 through
        // Saturday as 7, so activeDays has to hold numbers on that scale.
        val now = Calendar.getInstance()
        val hour = now.get(Calendar.HOUR_OF_DAY)
        // The hour window is half-open. With startHour 8 and endHour 17, runs at 8:00 and 16:59 go
        // ahead, while a run at 17:00 returns early. If startHour is not below endHour, no hour
        // passes the check.
        if (config.isDisabled || now.get(Calendar.DAY_OF_WEEK) !in config.activeDays ||
            hour < config.startHour || hour >= config.endHour
        ) return Result.success()
        // Ending with success rather than retry avoids a chain of backoff retries while the
        // permission is still missing.
        if (!LocationHelper.hasLocationPermission(applicationContext)) return Result.success()

        // lastLocation returns a cached fix without requesting a new one, and it can be null, for
        // example when no fix exists yet. That case returns retry.
        val location = LocationServices.getFusedLocationProviderClient(applicationContext)
            .lastLocation.await() ?: return Result.retry()
        // Coordinates are sent as decimal strings and the time as ISO-8601 text with the device's
        // offset. A null ANDROID_ID is sent as an empty string.
        val request = FoPingRequest(
            time = OffsetDateTime.now().toString(),
            location = FoPingLocation(location.latitude.toString(), location.longitude.toString()),
            device = FoPingDevice(
                deviceFingerprint = Settings.Secure.getString(
                    applicationContext.contentResolver, Settings.Secure.ANDROID_ID
                ).orEmpty(),
                appFingerprint = applicationContext.packageName
            )
        )
        return when (val response = locationTrackingApi.sendFoPing(request)) {
            is NetworkResponse.Success -> Result.success()
            else -> {
                // The failed response is logged through its toString under the location_tracking
                // tag before the retry.
                Timber.tag("location_tracking").w("fo-ping failed: %s", response)
                Result.retry()
            }
        }
    }
}
