/*
 * Turns PRDownloader's callback-based download into a suspending call. download suspends until the
 * listener fires, then returns the file at dirPath/fileName or throws a RuntimeException carrying
 * the error.
 */
package com.elnera.common.helper

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PRDownloaderHelper {
    suspend fun download(url: String, fileName: String, dirPath: String): File {
            return suspendCoroutine { continuation ->
                PRDownloader.download(url, dirPath, fileName).build()
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            // The File is built from the same dirPath and fileName that were
                            // passed to the downloader; the library does not report it.
                            continuation.resume(File(dirPath, fileName))
                        }

                        override fun onError(error: Error?) {
                            continuation.resumeWithException(RuntimeException("Error in downloading file: $error"))
                        }
                    })
            }
    }
}
