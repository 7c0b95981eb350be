/*
 * Input for UpdateLivePhotoFirestoreUseCase: the target document id and the selfie value to write.
 */
package com.elnera.monitoring.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateLivePhotoFirestoreUseCaseParam(
    val documentId: String,
    val photoClientSelfie: String
)
