/*
 * Nullable task metadata fields, each defaulting to null, so the class can be constructed without
 * arguments.
 */
package com.elnera.majelisVisitPublic.data.firestore.model

import com.elnera.common.connection.model.LocationData

data class MvTaskMetadataFirestore(
    val title: String? = null,
    val groupId: Int? = null,
    val participantCount: Int? = null,
    val scheduledLocation: LocationData? = null,
    val score: Int? = null
)
