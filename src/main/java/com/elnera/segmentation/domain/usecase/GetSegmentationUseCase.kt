/*
 * Use case whose only dependency is a SegmentationRepository, passed in through its constructor.
 */
package com.elnera.segmentation.domain.usecase

import com.elnera.segmentation.domain.repositories.SegmentationRepository
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GetSegmentationUseCase(
    private val repository: SegmentationRepository
)
