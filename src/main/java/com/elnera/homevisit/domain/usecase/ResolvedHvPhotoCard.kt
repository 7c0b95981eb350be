/*
 * Holds a photo card's upload state with its optional upload data, plus an optional error message
 * and actual location that both default to null.
 */
package com.elnera.homevisit.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.elnera.ui.component.card.PhotoUploadData
import com.elnera.ui.component.card.PhotoUploadState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ResolvedHvPhotoCard(
    val state: PhotoUploadState,
    val data: PhotoUploadData?,
    val errorMessage: String? = null,
    val actualLocation: LocationData? = null
)
