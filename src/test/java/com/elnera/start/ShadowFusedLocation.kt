package com.elnera.start

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's fused location provider in a job test (there is no Play services here): every
 * last or current fix is [here], the place where the officer stands, whether a screen asks with
 * itself (an Activity) or with a Context. Its settings client answers as a device with location
 * on: every check of the location settings succeeds, GPS and network usable.
 */
@Implements(LocationServices::class)
object ShadowFusedLocation {
    var here: Location? = null

    fun standAt(latitude: Double, longitude: Double) {
        here = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f }
    }

    @JvmStatic
    @Implementation
    fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client()

    @JvmStatic
    @Implementation
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

    @JvmStatic
    @Implementation
    fun getSettingsClient(activity: Activity): SettingsClient = settings()

    @JvmStatic
    @Implementation
    fun getSettingsClient(context: Context): SettingsClient = settings()

    private fun client(): FusedLocationProviderClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (Task::class.java.isAssignableFrom(method.returnType)) {
                Tasks.forResult(if (method.name.endsWith("Location")) here else null)
            } else null
        } as FusedLocationProviderClient

    private fun settings(): SettingsClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsClient::class.java)) { _, method, _ ->
            when (method.name) {
                "checkLocationSettings" -> Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(
                    Status.RESULT_SUCCESS, LocationSettingsStates(true, true, true, true, true, true))))
                "isGoogleLocationAccuracyEnabled" -> Tasks.forResult(true)
                else -> null
            }
        } as SettingsClient
}
