package com.elnera.common.data.local.enums

import android.Manifest
import android.os.Build
import androidx.annotation.StringRes
import com.elnera.common.R

/**
 * A group of Android permissions asked for together, with the texts of its rationale dialog.
 * [isOptional] lets the flow go on when the group is refused.
 */
enum class Permission(
    val permissions: List<String>,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val buttonText: Int,
    var isOptional: Boolean = false,
) {
    CAMERA(
        listOf(Manifest.permission.CAMERA),
        R.string.camera_permission,
        R.string.camera_permission_description,
        R.string.reconnect,
    ),
    LOCATION(
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        R.string.location_permission,
        R.string.location_permission_description,
        R.string.reconnect,
    ),
    NOTIFICATION(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            emptyList()
        },
        R.string.notification_permission,
        R.string.notification_permission_description,
        R.string.reconnect,
    ),
}
