/*
 * Chooses which of three caller callbacks to run for a set of runtime permissions. onGranted runs
 * when every permission is held. onRationale runs when any of them warrants an explanation, and
 * onDefault runs otherwise. No permission request is made here. It also exposes the fine and
 * coarse location pair.
 */
package com.elnera.common.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object PermissionManager {

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * An empty array returns true, which makes runWithPermissions call onGranted.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Android reports false before the first request and after a permanent denial, so both of
     * those cases fall through to onDefault.
     */
    private fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean {
        return permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

    fun runWithPermissions(
        activity: Activity?,
        permissions: Array<String>,
        onRationale: () -> Unit,
        onDefault: () -> Unit,
        onGranted: () -> Unit
    ) {
        // With a null activity, no callback runs at all.
        if (activity == null) return

        if (!hasPermissions(activity, permissions)) {
            if (shouldShowRationale(activity, permissions)) {
                onRationale()
            } else {
                onDefault()
            }
        } else {
            onGranted()
        }
    }

    fun getLocationPermissions(): Array<String> {
        // Returns the shared array itself, so writing into it changes what later callers receive.
        return locationPermissions
    }
}
