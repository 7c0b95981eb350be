package com.elnera.common.domain.usecase

import android.media.MediaScannerConnection
import android.os.Environment
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.ImageCompressor
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File

/**
 * Writes the bitmap, compressed, as `<imgName>.jpg` (a name given with ".jpg" keeps one) in the app's Pictures folder, announces it to
 * the media store so the gallery lists it, and returns the file's absolute path.
 */
class SaveImageToGalleryUseCase(
    private val imageCompressor: ImageCompressor,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveImageToGalleryUseCaseParam, String?>(dispatcher) {

    override suspend fun execute(param: SaveImageToGalleryUseCaseParam): Either<SuperAppFailure, String?> {
        val folder = param.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(param.context.filesDir, Environment.DIRECTORY_PICTURES)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, "${param.imgName.removeSuffix(".jpg")}.jpg")
        file.writeBytes(imageCompressor.compressBitmap(param.bitmap))
        MediaScannerConnection.scanFile(param.context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        return Either.Right(file.absolutePath)
    }
}
