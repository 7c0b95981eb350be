/*
 * Moves a cached photo into the device gallery through MediaStore and returns the new entry's
 * path. The cached file is decoded, rotated when rotation is nonzero, and watermarked when a spec
 * is given. A MediaStore row is then inserted and the compressed bytes are written to it.
 * Afterwards the bitmaps are recycled and the cached file is deleted. Recycling compares
 * references, so the decoded bitmap and any derived bitmap are each recycled once on every exit
 * path after decoding.
 */
package com.elnera.common.domain.usecase

import android.app.Application
import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.ContentUriUtils
import com.elnera.common.helper.FileHelper
import com.elnera.common.helper.PhotoWatermarkDrawer
import com.elnera.common.utils.ImageCompressor
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class SaveImageFromCacheToGalleryUseCase(
    private val imageCompressor: ImageCompressor,
    private val bitmapHelperWrapper: BitmapHelperWrapper,
    private val fileHelper: FileHelper,
    private val application: Application,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveImageFromCacheToGalleryUseCaseParam, String>(dispatcher) {

    override suspend fun execute(param: SaveImageFromCacheToGalleryUseCaseParam): Either<SuperAppFailure, String> {
        val cachedFile = fileHelper.toFile(param.cachedImagePath)

        // A missing cache file fails before any decoding or MediaStore work.
        if (!cachedFile.exists()) {
            return Either.Left(SuperAppFailure(message = "Foto tidak ditemukan"))
        }

        // Load from cache
        val bitmap = BitmapFactoryInstrumentation.decodeFile(cachedFile.absolutePath)
            ?: return Either.Left(SuperAppFailure(message = "Gagal memuat foto dari cache"))

        // Rotation applied first; watermark drawn last
        val rotated = if (param.rotation == 0f) bitmap
        else bitmapHelperWrapper.rotateBitmap(bitmap, param.rotation.toInt())
        // When a watermark is drawn, the rotated intermediate is no longer needed. It is recycled
        // only if rotation created a new bitmap; the decoded bitmap is recycled later.
        val finalBitmap = param.watermark?.let {
            val withWatermark = PhotoWatermarkDrawer.drawWatermark(application.applicationContext, rotated, it)
            if (rotated !== bitmap) rotated.recycle()
            withWatermark
        } ?: rotated

        // The album name comes from a string resource and is used as a subfolder of Pictures.
        val albumName = application.applicationContext.resources.getString(com.elnera.common.R.string.b)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, param.filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is set only on API 29 and above; earlier versions insert the row
            // without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$albumName")
            }
        }

        val resolver = application.applicationContext.contentResolver
        // Insert can return null; the write is then skipped, cleanup still runs, and a failure is
        // returned at the end.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        uri?.let {
            try {
                // If openOutputStream returns null, nothing is written and no error is raised; use
                // closes the stream.
                resolver.openOutputStream(it)?.use { outputStream ->
                    val bytes = imageCompressor.compressBitmap(finalBitmap)
                    outputStream.write(bytes)
                }
            } catch (e: IOException) {
                // On an IOException the partial gallery entry is deleted.
                e.printStackTrace()
                // The partial gallery entry is removed; this early return keeps the cached file.
                resolver.delete(it, null, null)
                // This mirrors the success-path recycling, so each bitmap is recycled exactly once
                // before returning.
                if (finalBitmap !== bitmap) finalBitmap.recycle()
                bitmap.recycle()
                return Either.Left(e.toSuperAppFailure())
            }
        }

        // This point is reached after a successful write or when insert returned null; the cached
        // file is deleted in both cases.
        if (finalBitmap !== bitmap) finalBitmap.recycle()
        bitmap.recycle()
        cachedFile.delete()

        return if (uri != null) {
            // The file path is resolved from the new content Uri, and a null result becomes an
            // empty string.
            val path = ContentUriUtils.getPath(application.applicationContext, uri).orEmpty()
            Either.Right(path)
        } else {
            Either.Left(SuperAppFailure(message = "Gagal menyimpan foto"))
        }
    }
}
