/*
 * Begins the location flow on create. Unless offline mode is enabled,
 * LocationHelper.checkLocationSettings runs first, with one callback that checks permissions and
 * one that sets up the view. Offline mode goes straight to the permission check.
 */
package com.elnera.common.base

import com.elnera.common.helper.LocationHelper

internal fun BaseLocationV2Activity<*>.checkLocationOnCreate() {
    if (!commonConfig.isOfflineModeEnabled()) LocationHelper.checkLocationSettings(
        this,
        {
            checkLocationPermissions()
        },
        {
            setupView()
        },
    )
    else checkLocationPermissions()
}
