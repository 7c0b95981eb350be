// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served): downloads a URL,
// with the request headers given, to dirPath/fileName on a background thread and reports the
// outcome on the main thread through OnDownloadListener.
package com.downloader

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object PRDownloader {
    internal val executor = Executors.newFixedThreadPool(2)
    internal val mainHandler = Handler(Looper.getMainLooper())
    internal val ids = AtomicInteger()

    /** Nothing needs setting up in the stand-in; kept for the app's start-up call. */
    @JvmStatic
    fun initialize(context: Context) = Unit

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String): DownloadRequestBuilder =
        DownloadRequestBuilder(url, dirPath, fileName)
}

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

/** Why a download failed: an HTTP error status or a connection problem. */
class Error internal constructor(
    val isServerError: Boolean,
    val isConnectionError: Boolean,
    val responseCode: Int,
    val serverErrorMessage: String?,
    val connectionException: Throwable?,
) {
    override fun toString(): String =
        if (isServerError) "Server error $responseCode: $serverErrorMessage" else "Connection error: $connectionException"
}

/**
 * Only request headers can be set on this builder; PRDownloader's own builder also takes progress,
 * pause and cancel listeners and timeouts.
 */
class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String,
) {
    private val headers = LinkedHashMap<String, String>()

    fun setHeader(name: String, value: String): DownloadRequestBuilder = also { headers[name] = value }

    fun build(): DownloadRequest = DownloadRequest(url, dirPath, fileName, headers.toMap())
}

class DownloadRequest internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String,
    private val headers: Map<String, String>,
) {
    /** Starts the download and returns its id. */
    fun start(listener: OnDownloadListener): Int {
        val id = PRDownloader.ids.incrementAndGet()
        PRDownloader.executor.execute {
            val error = runDownload()
            PRDownloader.mainHandler.post {
                if (error == null) listener.onDownloadComplete() else listener.onError(error)
            }
        }
        return id
    }

    private fun runDownload(): Error? {
        val target = File(dirPath, fileName)
        val partial = File(dirPath, "$fileName.part")
        var connection: HttpURLConnection? = null
        return try {
            File(dirPath).mkdirs()
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                headers.forEach { (k, v) -> setRequestProperty(k, v) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                val body = connection.errorStream?.bufferedReader()?.use { it.readText() }
                return Error(true, false, code, body ?: connection.responseMessage, null)
            }
            connection.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
            if (!partial.renameTo(target)) throw IOException("Cannot write $target")
            null
        } catch (e: IOException) {
            // Any I/O failure deletes the partial file, so a later attempt starts again from the
            // first byte. PRDownloader itself can pause a download and resume it from the bytes it
            // has already written.
            partial.delete()
            Error(false, true, 0, null, e)
        } finally {
            connection?.disconnect()
        }
    }
}
