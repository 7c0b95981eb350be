package com.elnera.segmentation.domain.repositories

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SegmentationRepository {

    /**
     * Suspends, so callers must invoke it from a coroutine.
     */
    suspend fun clearSegmentation()
}
