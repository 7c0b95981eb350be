/*
 * Produces a framed JPEG copy of an image and returns a Uri for it. The content Uri is resolved to
 * a file path, and the output name is derived from the source name in the same directory. The
 * frame drawable is then loaded and passed with both files to fileHelper.compressToJpeg. Finally
 * the output file is converted to a Uri. A missing frame bitmap or a failed Uri conversion returns
 * Left with a user-facing message.
 */
package com.elnera.common.domain.usecase

import android.app.Application
import android.net.Uri
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.ContentUriUtilsWrapper
import com.elnera.common.helper.FileHelper
import com.elnera.common.helper.UriHelper
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CropImageFileFittedToFrameUseCase(
    private val fileHelper: FileHelper,
    private val application: Application,
    private val bitmapHelperWrapper: BitmapHelperWrapper,
    private val contentUriUtilsWrapper: ContentUriUtilsWrapper,
    private val uriHelper: UriHelper,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CropImageFileFittedToFrameUseCaseParam, Uri>(dispatcher) {
    override suspend fun execute(param: CropImageFileFittedToFrameUseCaseParam): Either<SuperAppFailure, Uri> {
        val imageUri = param.imageUri
        val compressionQuality = param.compressionQuality
        val frameDrawableInt = param.frameDrawableInt

        // A null path becomes an empty string here, so failure surfaces only in later steps.
        val filePath = contentUriUtilsWrapper.getPath(application, imageUri).orEmpty()
        val file = File(filePath)
        val fileDir = file.parentFile?.absolutePath.orEmpty()
        // For example, a source named photo.png yields cropped-photo.jpg beside it, whatever the
        // source format.
        val fileResult = File(fileDir, "cropped-${file.nameWithoutExtension}.jpg")

        // The frame is loaded before compression, so no output file is written when the frame is
        // unavailable.
        val frameBitmap = bitmapHelperWrapper.loadBitmapFromResource(application, frameDrawableInt)
            ?: return Either.Left(SuperAppFailure(message = "Terjadi kesalahan, silakan coba beberapa saat lagi"))

        fileHelper.compressToJpeg(file, fileResult, compressionQuality, frameBitmap)

        // Convert final file to Uri
        val fileUri = uriHelper.fromFile(fileResult)
            ?: return Either.Left(SuperAppFailure(message = "Terjadi kesalahan, silakan coba beberapa saat lagi"))

        return Either.Right(fileUri)
    }
}
