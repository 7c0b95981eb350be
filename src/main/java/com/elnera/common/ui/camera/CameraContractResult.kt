/*
 * Holds a captured image path with optional coordinates and an address line, where null means
 * unavailable.
 */
package com.elnera.common.ui.camera

data class CameraContractResult(
    val imagePath: String,
    val latitude: Double?,
    val longitude: Double?,
    val addressLine: String?,
)
