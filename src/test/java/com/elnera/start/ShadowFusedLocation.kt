package com.elnera.start

import android.app.Activity
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's fused location provider in a job test (there is no Play services here): every
 * last or current fix is [here], the place where the officer stands, whether a screen asks with
 * itself (an Activity) or with a Context.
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

    private fun client(): FusedLocationProviderClient =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            if (Task::class.java.isAssignableFrom(method.returnType)) {
                Tasks.forResult(if (method.name.endsWith("Location")) here else null)
            } else null
        } as FusedLocationProviderClient
}
