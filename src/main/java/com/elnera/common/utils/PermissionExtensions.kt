/*
 * Provides older Activity helpers for checking and requesting permissions; for Java callers they
 * are compiled into a class named PermissionManagerKt.
 */
@file:JvmName("PermissionManagerKt")

package com.elnera.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

@Deprecated("Use PermissionManager.hasPermissions instead")
fun Activity.hasAllPermissions(permission: Array<String>): Boolean {
    return permission.all {
        // An empty array gives true, because all holds when there are no elements.
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }
}

@Deprecated("Use PermissionManager.runWithPermissions instead")
fun Activity.requestStoragePermission(): Boolean {
    val permissions = kotlin.arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Only WRITE_EXTERNAL_STORAGE is checked, but both storage permissions are requested with
    // request code 1. The answer arrives later through the activity's result callback, so false is
    // returned either way.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, permissions, 1)
    }
    return false
}
