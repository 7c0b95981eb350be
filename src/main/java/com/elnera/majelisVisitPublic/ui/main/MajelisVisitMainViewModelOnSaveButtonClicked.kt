package com.elnera.majelisVisitPublic.ui.main

import com.elnera.common.connection.model.LocationData

internal suspend inline fun MajelisVisitMainViewModel.onSaveButtonClicked(
    locationData: LocationData
) {
    // Exactly one update path runs, picked by the Firestore flag.
    if (configManager.isFirestoreEnabled()) {
        runUpdateDataFirestore(locationData)
        return
    } else {
        runUpdateData(locationData)
    }
}
