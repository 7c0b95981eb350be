/*
 * A parcelable location reading stamped with its capture time, which converts into a watermark
 * spec.
 */
package com.elnera.common.ui.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraLocationSnapshot(
    val latitude: Double,
    val longitude: Double,
    val addressLine: String,
    val capturedAtMillis: Long,
    val dateTimeDisplayWib: String,
) : Parcelable

fun CameraLocationSnapshot.toPhotoWatermarkSpec(): PhotoWatermarkSpec {
    // The coordinates use Double's default text form, so -6.2 and 106.8 give "Lat -6.2 Long
    // 106.8".
    return PhotoWatermarkSpec(addressLine, dateTimeDisplayWib, "Lat $latitude Long $longitude")
}
