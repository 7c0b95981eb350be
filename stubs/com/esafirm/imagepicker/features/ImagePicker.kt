// Stand-in for the esafirm image picker's result reader (com.github.esafirm:android-image-picker,
// not served here): reads the images a picker screen put into its result Intent.
package com.esafirm.imagepicker.features

import android.content.Intent
import com.esafirm.imagepicker.model.Image

object ImagePicker {
    /** Extra under which a picker result carries its images. */
    const val EXTRA_SELECTED_IMAGES = "selectedImages"

    /** The first picked image, or null when the result holds none. */
    @Suppress("DEPRECATION")
    fun getFirstImageOrNull(intent: Intent?): Image? =
        intent?.getParcelableArrayListExtra<Image>(EXTRA_SELECTED_IMAGES)?.firstOrNull()
}
