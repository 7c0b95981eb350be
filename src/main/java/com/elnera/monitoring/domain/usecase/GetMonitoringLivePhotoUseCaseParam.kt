/*
 * Holds the task id GetMonitoringLivePhotoUseCase passes to observeLivePhoto.
 */
package com.elnera.monitoring.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetMonitoringLivePhotoUseCaseParam(
    val taskId: Int,
)
