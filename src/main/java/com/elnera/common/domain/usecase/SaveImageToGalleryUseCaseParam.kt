/*
 * Input for saving a bitmap under imgName in the Pictures folder.
 */
package com.elnera.common.domain.usecase

import android.content.Context
import android.graphics.Bitmap

data class SaveImageToGalleryUseCaseParam(
    val context: Context,
    val bitmap: Bitmap,
    val imgName: String,
)
