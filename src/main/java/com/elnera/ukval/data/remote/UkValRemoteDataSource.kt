/*
 * Declares fetching a remote file into a named local directory.
 */
package com.elnera.ukval.data.remote

import java.io.File

interface UkValRemoteDataSource {
    suspend fun downloadFile(url: String, directory: String, fileName: String): File?
}
