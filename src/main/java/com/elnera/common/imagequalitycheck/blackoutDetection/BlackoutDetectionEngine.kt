package com.elnera.common.imagequalitycheck.blackoutDetection

/**
 * Tells whether a photo is (almost) entirely black, e.g. taken with the lens covered.
 */
interface BlackoutDetectionEngine {
    fun isBlackout(imagePath: String): BlackoutResult
}

sealed class BlackoutResult {
    /** [blackRatio] is the share of sampled pixels found black, from 0 to 1. */
    data class Success(val isBlackout: Boolean, val blackRatio: Float) : BlackoutResult()
    data class Failure(val message: String?) : BlackoutResult()
}
