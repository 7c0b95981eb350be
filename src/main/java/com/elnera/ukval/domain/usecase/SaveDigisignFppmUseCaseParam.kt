/*
 * Input for SaveDigisignFppmUseCase: the signature bitmap, its type, the task id and the document
 * id.
 */
package com.elnera.ukval.domain.usecase

import android.graphics.Bitmap
import com.elnera.ukval.domain.enums.FppmType

data class SaveDigisignFppmUseCaseParam(
    val taskId: Int,
    val digisignFppmBitmap: Bitmap,
    val fppmType: FppmType,
    val documentId: String
)
