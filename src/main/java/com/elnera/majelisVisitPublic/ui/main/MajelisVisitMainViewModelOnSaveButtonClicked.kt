/*
 * Completes the task, writing through Firestore when navigation is enabled in config and through
 * updateData otherwise.
 */
package com.elnera.majelisVisitPublic.ui.main

import com.elnera.common.connection.model.LocationData

internal suspend fun MajelisVisitMainViewModel.finishTask(
    locationData: LocationData
) {
    if (configManager.isNavigationEnabled) {
        updateDataFirestore(locationData)
        return
    } else {
        updateData(locationData)
    }
}
