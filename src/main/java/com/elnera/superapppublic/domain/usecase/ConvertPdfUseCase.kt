package com.elnera.superapppublic.domain.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.bytesToMegabytes
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.UriUtils
import com.elnera.superapppublic.data.mapper.UrlMapperHelper
import com.elnera.superapppublic.domain.model.ImageConfigDomain
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * A use case for converting a list of images into a PDF file.
 *
 * @property context The application context, used for accessing file cache and content resolver.
 * @property dispatcher The CoroutineDispatcher on which this use case will be executed.
 */
@Instrumented
class ConvertPdfUseCase(
    private val authenticatedBitmapHelper: AuthenticatedFileLoaderHelper,
    private val urlMapperHelper: UrlMapperHelper,
    private val context: Context,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<ConvertPdfUseCaseParam, Boolean>(dispatcher) {

    /**
     * Converts a list of images, provided as paths, into a single PDF file.
     *
     * The process involves creating a new PDF document, iterating through the string paths,
     * loading each image as a bitmap, scaling it to fit the document's page, and adding it to the PDF.
     *
     * @param param The parameters required for the operation, including the list of image paths and the output stream.
     * @return An [Either] result. On failure, it returns an [SuperAppFailure]. On success, it returns `true`.
     */
    override suspend fun execute(param: ConvertPdfUseCaseParam): Either<SuperAppFailure, Boolean> =
        withContext(Dispatchers.IO) {
            // A null list is treated as empty.
            val listImage = param.listImage ?: listOf()
            val imageConfig = param.imageConfig
            val fos = param.fos

            // These defaults are used for any dimension the config leaves null.
            val width = (imageConfig?.dimensionWidth?.toFloat() ?: 620f)
            val height = (imageConfig?.dimensionHeight?.toFloat() ?: 877f)

            val document = Document(Rectangle(width, height))

            // The finally block closes the document on every exit, including the early return from
            // inside the loop.
            try {
                PdfWriter.getInstance(document, fos)
                document.open()

                val totalImages = listImage.size
                var processedCount = 0

                listImage.forEach { url ->
                    val success = withTimeout(5_000) {
                        runInterruptible {
                            addImageToDocument(url, document, imageConfig)
                        }
                    }

                    // The first failing image stops the whole conversion. Later images are
                    // skipped, and the error names only the file name of the original path.
                    if (!success) {
                        val fileName = File(url).name
                        return@withContext Either.Left(
                            SuperAppFailure(
                                message = "Gambar $fileName error. Silakan ulangi pengambilan gambar"
                            )
                        )
                    }

                    processedCount++

                    param.onProgress?.invoke(processedCount, listImage.size)
                }

                // For a non-empty list this repeats the last progress pair. For an empty list it
                // is the only call, with (0, 0).
                param.onProgress?.invoke(processedCount, totalImages)
                Either.Right(true)

            } catch (e: Exception) {
                e.printStackTrace()
                Timber.d(Throwable("Error converting images to PDF; ${Unit}"))
                Either.Left(SuperAppFailure(message = "${e.message ?: ""}"))

            } finally {
                try {
                    document.close()
                } catch (e: Exception) {
                    // With no image there is no page, and that close failure stays the result.
                    if (listImage.isEmpty()) throw e
                    Timber.w(e, "Failed to close PDF document")
                }
            }
        }

    private fun addImageToDocument(
        originalUrl: String, document: Document, imageConfig: ImageConfigDomain?
    ): Boolean {
        // When the mapper returns null, the path is used unchanged.
        val convertedUrl = urlMapperHelper.convertToSignedUrl(originalUrl) ?: originalUrl
        Timber.d("Converted GCS URL: $originalUrl -> $convertedUrl")

        // Branch order matters: "http" also matches https, and internal paths are decoded directly
        // before the cache-copy fallback is tried.
        val bitmap = try {
            when {
                convertedUrl.startsWith("http") -> {
                    // All HTTP/HTTPS URLs (including GCS resolved URLs) use AuthenticatedFileLoaderHelper
                    authenticatedBitmapHelper.loadBitmap(convertedUrl)
                }
                convertedUrl.startsWith("content://") -> {
                    context.contentResolver.openInputStream(Uri.parse(convertedUrl))
                        ?.use { BitmapFactory.decodeStream(it) }
                }
                UriUtils.isInternalPath(context, convertedUrl) -> {
                    BitmapFactory.decodeFile(convertedUrl)
                }
                else -> {
                    val uri = Uri.fromFile(File(convertedUrl))
                    // Failures of the file fallback are not logged
                    try {
                        if (uri.scheme != "file") return false
                        UriUtils.copyUriToCache(context, uri)?.let { filePath ->
                            BitmapFactory.decodeFile(filePath)
                        } ?: return false
                    } catch (e: Exception) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            Timber.w(e, "Failed to load image: $convertedUrl")
            return false
        } ?: return false

        Timber.d("Image $convertedUrl original size: ${bitmap.allocationByteCount.bytesToMegabytes()} MB")

        // Every source is re-encoded as JPEG before it is handed to the PDF writer.
        val outCompressedImage = ByteArrayOutputStream().apply {
            processImage(bitmap, this, imageConfig)
        }

        return try {
            val image = Image.getInstance(outCompressedImage.toByteArray())
            image.scaleToFit(
                document.pageSize.width - document.leftMargin() - document.rightMargin(),
                document.pageSize.height - document.topMargin() - document.bottomMargin()
            )
            if (image.width > image.height) {
                image.setRotationDegrees(-90f)
            }
            image.alignment = Image.MIDDLE
            document.newPage()
            document.add(image)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d(Throwable("Error adding image to PDF: $convertedUrl; ${Unit}"))
            false
        } finally {
            outCompressedImage.close()
        }
    }

    private fun processImage(
        bitmap: Bitmap,
        outCompressedImage: ByteArrayOutputStream,
        imageConfig: ImageConfigDomain?
    ) {
        // Defaults to 80. Bitmap.compress rejects values outside 0–100, and that exception is
        // caught by execute, not by addImageToDocument.
        val quality = imageConfig?.imageQuality?.toInt() ?: 80
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outCompressedImage)
    }

}
