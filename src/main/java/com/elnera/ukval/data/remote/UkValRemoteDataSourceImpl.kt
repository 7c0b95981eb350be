package com.elnera.ukval.data.remote

import com.elnera.common.helper.PRDownloaderHelper

import java.io.File

class UkValRemoteDataSourceImpl(private val prDownloaderHelper: PRDownloaderHelper): UkValRemoteDataSource {

    override suspend fun downloadFile(url: String, directory: String, fileName: String): File? {
        // Passes the arguments to PRDownloaderHelper.download in its order (url, name, folder) and returns its result as is.
        return prDownloaderHelper.download(url, fileName, directory)
    }
}
