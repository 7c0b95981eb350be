/*
 * Models a download as loading, finished with a file, or failed with a message.
 */
package com.elnera.common.utils

import java.io.File

sealed class DownloadState {
    object Loading : DownloadState()
    data class Success(val file: File) : DownloadState()
    data class Error(val message: String) : DownloadState()
}
