/*
 * Gives callers one entry point for clearing segmentation by delegating to the repository it is
 * given.
 */
package com.elnera.segmentation.domain.usecase

import com.elnera.segmentation.domain.repositories.SegmentationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ClearSegmentationUseCase(
    private val repository: SegmentationRepository
) {
    /**
     * Suspends until the repository's clearSegmentation returns, so it must be called from a
     * coroutine.
     */
    suspend fun execute() = repository.clearSegmentation()
}
