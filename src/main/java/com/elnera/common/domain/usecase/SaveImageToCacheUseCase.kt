package com.elnera.common.domain.usecase

import android.content.Context
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.FileHelper
import com.elnera.common.utils.ImageCompressor
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Writes the captured image, compressed, as `<cacheDir>/<folderName>/<fileName>.jpg` and returns
 * that file's absolute path. An existing file of that name is overwritten.
 */
class SaveImageToCacheUseCase(
    private val imageCompressor: ImageCompressor,
    private val fileHelper: FileHelper,
    private val context: Context,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveImageToCacheUseCaseParam, String?>(dispatcher) {

    override suspend fun execute(param: SaveImageToCacheUseCaseParam): Either<SuperAppFailure, String?> {
        val file = fileHelper.getOrCreateJpegFile(context.cacheDir, param.folderName, param.fileName)
        file.writeBytes(imageCompressor.compressBitmap(param.image))
        return Either.Right(file.absolutePath)
    }
}
