package com.elnera.common.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.io.copyTo

@Instrumented
object UriUtils {

    /**
     * Copies the content behind [uri] into the app's cache directory.
     * Returns the path of the copy, or null if copying failed.
     */
    fun copyUriToCache(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver
        val cursor = contentResolver.query(uri, null, null, null, null)
        val nameIndex = cursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val hasRow = cursor?.moveToFirst() == true
        // A null cursor gives "temp_file", so copies sharing a name overwrite each other in the
        // cache.
        val filename = nameIndex?.takeIf { it >= 0 && hasRow }?.let { cursor?.getString(it) } ?: "temp_file"
        cursor?.close()

        // Only the last path segment of the provided name is used, so the copy stays inside the cache directory.
        val file = File(context.cacheDir, File(filename).name)
        try {
            val inputStream: InputStream? = contentResolver.openInputStream(uri)
            // FileOutputStream truncates an existing file; a null input stream leaves an empty
            // file whose path is still returned.
            inputStream.use { input ->
                FileOutputStream(file).use { outputStream ->
                    input?.copyTo(outputStream)
                }
            }
            return file.path
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while opening or copying yields null.
            return null
        }
    }

    /**
     * Checks whether a file path resolves to a location inside the app's files or cache directories,
     * internal or external.
     */
    fun isInternalPath(context: Context, filePath: String): Boolean {
        if (filePath.isBlank()) return false

        val cleanedPath = filePath.removePrefix("file://")
        val file = File(cleanedPath)
        val canonicalPath = file.canonicalPath

        val internalFilesDir = File(context.filesDir.path).canonicalPath
        val internalCacheDir = File(context.cacheDir.path).canonicalPath
        val externalFilesDir = context.getExternalFilesDir(null)?.let { File(it.path).canonicalPath }
        val externalCacheDir = context.externalCacheDir?.let { File(it.path).canonicalPath }

        // Canonical paths resolve ".." and symlinks before the prefix checks; missing external
        // directories are skipped.
        return canonicalPath.startsWith(internalFilesDir) ||
                canonicalPath.startsWith(internalCacheDir) ||
                (externalFilesDir != null && canonicalPath.startsWith(externalFilesDir)) ||
                (externalCacheDir != null && canonicalPath.startsWith(externalCacheDir))
    }
}
