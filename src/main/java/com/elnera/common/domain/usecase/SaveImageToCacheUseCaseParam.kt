/*
 * Input for saving a bitmap as a named JPEG in a cache subfolder.
 */
package com.elnera.common.domain.usecase

import android.graphics.Bitmap

data class SaveImageToCacheUseCaseParam(
    val folderName: String,
    val fileName: String,
    val image: Bitmap,
)
