/*
 * Repeatedly reads the device location, resolves an address line and publishes each result, or
 * null, through the snapshot LiveData. startPolling replaces any running loop. The loop ends when
 * stopPolling cancels it or viewModelScope is cleared.
 */
package com.elnera.common.ui.camera

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.helper.LocationHelper
import com.elnera.common.utils.TimeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CameraLocationViewModel(
    private val application: Application,
) : BaseViewModel() {

    private val mutableSnapshot = MutableLiveData<CameraLocationSnapshot?>(null)
    val snapshot: LiveData<CameraLocationSnapshot?> = mutableSnapshot

    private var pollingJob: Job? = null

    /**
     * Returns null at the first failed check: no permission, location off, no fix, or a fix at
     * exactly 0,0, which is treated as invalid.
     */
    private suspend fun tryFetchSnapshot(): CameraLocationSnapshot? {
        if (!LocationHelper.hasLocationPermission(application)) return null
        if (!LocationHelper.isLocationEnabled(application)) return null
        val loc = LocationHelper.awaitCurrentLocation(application) ?: return null
        if (loc.latitude == 0.0 && loc.longitude == 0.0) return null
        val line = LocationHelper.resolveAddressLineForDisplay(
            application,
            loc.latitude,
            loc.longitude,
        )
        val now = System.currentTimeMillis()
        // An unresolved address becomes an empty string, and the stored millis and the display
        // text come from the same instant.
        return CameraLocationSnapshot(
            latitude = loc.latitude,
            longitude = loc.longitude,
            addressLine = line.orEmpty(),
            capturedAtMillis = now,
            dateTimeDisplayWib = TimeUtils.formatEpochWithZone(now),
        )
    }

    /**
     * Polling lokasi berkala: tiap 5 detik setelah lokasi didapat, tiap 2,5 detik jika belum.
     */
    fun startPolling() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            while (isActive) {
                val snap = tryFetchSnapshot()
                // Null is posted too, which clears an earlier snapshot once a fetch fails.
                mutableSnapshot.postValue(snap)
                // After a success the loop waits 5 seconds; after a failure it retries sooner,
                // after 2.5 seconds.
                if (snap != null) {
                    delay(5_000L)
                } else {
                    delay(2_500L)
                }
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    companion object
}
