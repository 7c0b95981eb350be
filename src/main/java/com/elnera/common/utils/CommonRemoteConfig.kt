/*
 * Declares a read-only contract for remotely configured settings: update and maintenance switches,
 * face, blur and blackout image-check settings, and offline mode with a cache expiry in
 * milliseconds. Implementations decide where each value comes from; the interface fixes only names
 * and return types.
 */
package com.elnera.common.utils

import com.elnera.common.data.local.model.BlackoutDetectionConfig
import com.elnera.common.data.local.model.BlurDetectionConfig
import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.data.local.model.MaintenanceConfig

interface CommonRemoteConfig {
    fun isForceUpdateEnabled(): Boolean
    fun isMaintenanceEnabled(): Boolean
    fun getMaintenanceConfig(): MaintenanceConfig
    fun getCsrVersionsConfig(): CsrVersionsConfig

    fun isFaceDetectionEnabled(): Boolean
    fun getBlurScoreThreshold(): Double
    fun isBlackoutCheckEnabled(): Boolean

    fun isOfflineModeEnabled(): Boolean
    fun getCacheExpiryMillis(): Long

    fun getBlurDetectionConfig(): BlurDetectionConfig
    fun getBlackoutDetectionConfig(): BlackoutDetectionConfig
}
