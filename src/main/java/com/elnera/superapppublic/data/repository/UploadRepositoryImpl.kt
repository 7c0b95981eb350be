/*
 * Uploads a local file after checking it, shrinking it by content type and, for images, deleting
 * the temporary compressed copy, wrapping each outcome in an Either. It also stores and reads
 * upload records through the local data source. A call to requestUploadUrl or uploadFile runs on
 * Dispatchers.IO: compressByType picks image or PDF compression, then uploadToServer (one attempt)
 * or uploadWithRetry (up to three) sends the file through the remote data source. Each stage opens
 * its own performance trace, which starts with status "success" and is switched to "exception"
 * when the stage throws.
 */
package com.elnera.superapppublic.data.repository

import arrow.core.Either
import com.elnera.common.data.local.enums.ContentType
import com.elnera.common.helper.FileHelper
import com.elnera.common.helper.PdfHelperWrapper
import com.elnera.common.utils.FileManager
import com.elnera.common.utils.ImageCompressor
import com.elnera.common.utils.PerformanceTracer
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toSuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.datasource.UploadLocalDataSource
import com.elnera.superapppublic.data.local.entity.UploadFileEntity
import com.elnera.superapppublic.data.remote.datasource.UploadRemoteDataSource
import com.elnera.superapppublic.data.remote.model.response.UrlResponse
import com.elnera.superapppublic.domain.repository.UploadRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The three compressors, file helpers and remote data source serve the upload path;
 * uploadLocalDataSource serves only the record methods at the end of the class.
 */
@Instrumented
class UploadRepositoryImpl(
    private val imageCompressor: ImageCompressor,
    private val fileManager: FileManager,
    private val pdfHelperWrapper: PdfHelperWrapper,
    private val fileHelper: FileHelper,
    private val configManager: ConfigManager,
    private val uploadRemoteDataSource: UploadRemoteDataSource,
    private val performanceTracer: PerformanceTracer,
    private val uploadLocalDataSource: UploadLocalDataSource,
) : UploadRepository {

    /**
     * Returns (path to upload, compressed name). A null second value means no new file was
     * written, so callers keep the original name and have nothing to delete.
     */
    private suspend fun compressByType(
        path: String,
        fileName: String,
        type: ContentType,
    ): Pair<String, String?> =
        when (type) {
            ContentType.IMAGE -> getImageCompress(path, fileName)
            // PDF compression never yields a separate name, so the caller never deletes a PDF
            // file.
            ContentType.FILE -> Pair(compressPdf(path), null)
        }

    /**
     * When compression succeeds, writes the compressed bytes to a new file whose name has the
     * "compress" suffix added, and returns that file's path and name.
     */
    private suspend fun getImageCompress(
        path: String,
        fileName: String,
    ): Pair<String, String?> {
        val trace = performanceTracer.startTrace(
            traceName = "compress_image_upload"
        )
        try {
            trace.start()
            // Set before the work begins and overwritten in the catch block, so a trace that ends
            // normally keeps "success".
            trace.addAttribute("status", "success")
            // A null result from the compressor falls back to the original path with no name. The
            // early return still passes through finally, so the trace is stopped.
            val compressedBytes =
                imageCompressor.compressImageFromPath(path)
                    ?: return Pair(path, null)

            val compressedName = fileManager.appendSuffixToFilename(
                fileName,
                "compress"
            )
            val compressedPath = fileManager.saveImage(compressedBytes, compressedName)
            return Pair(compressedPath, compressedName)
        } catch (e: Exception) {
            Timber.tag("UploadRepository").e(e, "Image compress failed: ${e.message}")
            trace.addAttribute("status", "exception")
            // Rethrown so the calling upload method turns it into an Either.Left.
            throw e
        } finally {
            trace.stop()
        }
    }

    /**
     * Returns the original path unless compression applies; the returned path is never deleted
     * afterwards.
     */
    private fun compressPdf(path: String): String {
        val trace = performanceTracer.startTrace(
            "compress_pdf_upload"
        )
        try {
            trace.start()
            trace.addAttribute("status", "success")
            val file = fileHelper.toFile(path)
            return when {
                // Compresses only when the file's length in bytes is strictly greater than the
                // configured value. A file exactly at that value is uploaded as is.
                file.length() > configManager.getBlurScoreThreshold() ->
                    pdfHelperWrapper.compressPdf(path)

                else -> path
            }
        } catch (e: Exception) {
            trace.addAttribute("status", "exception")
            throw e
        } finally {
            trace.stop()
        }
    }

    /**
     * Deletes the file only if it is still there, so a missing compressed copy is not an error.
     */
    private suspend fun removeCompressedFile(path: String) {
        performanceTracer.withTracer(
            "remove_compress_image_upload"
        ) {
            val file = fileHelper.toFile(path)
            if (file.exists()) file.delete()
        }
    }


    /**
     * Makes a single upload attempt. A successful response with null data and a thrown exception
     * both become Left, so this never throws an ordinary Exception.
     */
    private suspend fun uploadToServer(
        filePath: String,
        fileName: String,
        contentType: ContentType,
        fileFcm: String?,
        callbackType: String?,
    ): Either<SuperAppFailure, UrlResponse> =
        try {
            val response = uploadRemoteDataSource.uploadMediaFile(
                filePath = filePath,
                fileName = fileName,
                contentType = contentType,
                path = fileFcm,
                fileHash = callbackType
            )

            val data = response.data
            if (data != null) {
                Either.Right(data)
            } else {
                Either.Left(
                    SuperAppFailure(
                        message = "Upload response is null"
                    )
                )
            }
        } catch (e: Exception) {
            Either.Left(e.toSuperAppFailure())
        }

    /**
     * Checks run before switching dispatchers: a missing or zero-length file fails first, then an
     * unreadable one. Neither case opens a trace.
     */
    override suspend fun requestUploadUrl(
        path: String,
        fileName: String,
        contentType: ContentType,
        targetFolder: String?,
        callbackType: String?,
    ): Either<SuperAppFailure, UrlResponse?> {
        val file = fileHelper.toFile(path)

        if (!file.exists() || file.length() == 0L) {
            return Either.Left(
                SuperAppFailure(
                    message = "File tidak ditemukan",
                )
            )
        }
        if (!file.canRead()) {
            return Either.Left(SuperAppFailure(message = "Permission denied"))
        }

        return withContext(Dispatchers.IO) {
            val trace = performanceTracer.startTrace(
                "process_file_upload"
            )
            try {
                trace.start()
                trace.addAttribute("status", "success")

                // Any exception thrown during compression is caught below and returned as Left
                // instead of being propagated.
                val (compressedPath, compressedName) =
                    compressByType(path, fileName, contentType)

                // Once an image has been compressed, the server receives the suffixed name instead
                // of the caller's file name.
                val uploadName = compressedName ?: fileName


                val result = uploadToServer(
                    compressedPath,
                    uploadName,
                    contentType,
                    targetFolder,
                    callbackType
                )


                // Cleanup runs after the upload whether it returned Right or Left. It is skipped
                // if compression or the upload throws.
                if (compressedName != null) {
                    removeCompressedFile(compressedPath)
                }
                result

            } catch (e: Exception) {
                trace.addAttribute("status", "exception")
                // The upload methods themselves return Left instead of throwing, so this mostly
                // catches compression and cleanup failures.
                Either.Left(e.toSuperAppFailure())
            } finally {
                trace.stop()
            }
        }
    }

    /**
     * Stops at the first success. A failure on the last attempt does not wait before returning.
     */
    private suspend fun uploadWithRetry(
        filePath: String,
        fileName: String,
        contentType: ContentType,
        fileFcm: String?,
        callbackType: String?,
    ): Either<SuperAppFailure, UrlResponse> {
        val maxTries = 3
        var lastError: SuperAppFailure? = null

        // The return inside the lambda is a non-local return from uploadWithRetry, because repeat
        // is inline.
        repeat(maxTries) { attempt ->
            try {
                val result = uploadRemoteDataSource.uploadMediaFile(
                    filePath = filePath,
                    fileName = fileName,
                    contentType = contentType,
                    path = fileFcm,
                    fileHash = callbackType
                )
                // Null data throws here, so it is caught and counted as a failed attempt like any
                // other exception.
                return Either.Right(result.data!!)
            } catch (e: Exception) {
                lastError = e.toSuperAppFailure()
                // Wait a little longer after each failed attempt
                if (attempt + 1 < maxTries) {
                    // Delays grow linearly: 500 ms after attempt 0 and 1000 ms after attempt 1. At
                    // most 1.5 s is spent waiting in total.
                    delay(500L * (attempt + 1))
                }
            }
        }

        // lastError is set on every failed attempt, so after three failures it holds the last one
        // and the fallback message is not normally reached.
        return Either.Left(lastError ?: SuperAppFailure(message = "Terjadi Kesalahan Upload"))
    }

    /**
     * Follows the same steps as requestUploadUrl but uploads with up to three attempts instead of
     * one.
     */
    override suspend fun uploadFile(
        path: String,
        fileName: String,
        contentType: ContentType,
        targetFolder: String?,
        callbackType: String?,
    ): Either<SuperAppFailure, UrlResponse?> {
        val file = fileHelper.toFile(path)

        if (!file.exists() || file.length() == 0L) {
            return Either.Left(SuperAppFailure(message = "File tidak ditemukan"))
        }
        if (!file.canRead()) {
            return Either.Left(SuperAppFailure(message = "Permission denied"))
        }

        return withContext(Dispatchers.IO) {
            val trace = performanceTracer.startTrace(
                "process_file_upload"
            )
            try {
                trace.start()
                trace.addAttribute("status", "success")

                val (compressedPath, compressedName) =
                    compressByType(path, fileName, contentType)

                val uploadName = compressedName ?: fileName

                val result = uploadWithRetry(
                    filePath = compressedPath,
                    fileName = uploadName,
                    contentType = contentType,
                    fileFcm = targetFolder,
                    callbackType = callbackType
                )

                // Runs only after uploadWithRetry has finished all its attempts, so the compressed
                // file stays on disk until every retry is done.
                if (compressedName != null) {
                    removeCompressedFile(compressedPath)
                }
                result

            } catch (e: Exception) {
                trace.addAttribute("status", "exception")
                Either.Left(e.toSuperAppFailure())
            } finally {
                trace.stop()
            }
        }
    }

    override suspend fun deleteUploadsByKey(taskid: String) {
        uploadLocalDataSource.deleteUploadFiles(taskid)
    }

    /**
     * Turns a null result from the local data source into an empty list, so callers never receive
     * null.
     */
    override suspend fun getUploadFiles(taskid: String): List<UploadFileEntity> =
        uploadLocalDataSource.getUploadFiles(taskid).orEmpty()

    override suspend fun removeUploadFile(status: Int, taskid: String) {
        uploadLocalDataSource.updateUploadStatus(status, taskid)
    }

    /**
     * Passes the local data source's Flow through unchanged, so updates come from the store and
     * not from this class.
     */
    override fun observeUploadFiles(taskId: String): Flow<List<UploadFileEntity>> =
        uploadLocalDataSource.observeUploadFiles(taskId)

    override suspend fun updateUploadUrl(taskid: String, url: String?) {
        uploadLocalDataSource.updateUploadPath(taskid, url)
    }

    override suspend fun saveUploadFile(uploadFile: UploadFileEntity) {
        uploadLocalDataSource.insertUploadFile(uploadFile)
    }

    /**
     * Returns null when no record matches the given name.
     */
    override suspend fun getUploadFileByName(fileName: String): UploadFileEntity? =
        uploadLocalDataSource.getUploadFile(fileName)

    override suspend fun getUploadFilesByTask(status: Int): List<UploadFileEntity> =
        uploadLocalDataSource.getUploadFilesByStatus(status)

    override suspend fun deleteUploadFile(uploadFile: UploadFileEntity) {
        uploadLocalDataSource.updateUploadFile(uploadFile)
    }

}
