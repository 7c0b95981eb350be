/*
 * Holds the visit id, reason and photo URL for UpdateLivePhotoUseCase, and is marked deprecated.
 */
package com.elnera.surprisevisit.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("Tidak perlu insert ke firestore dihapus saja")
@Instrumented
data class UpdateLivePhotoUseCaseParam(
    val visitId: String,
    val reason: String,
    val url: String,
)
