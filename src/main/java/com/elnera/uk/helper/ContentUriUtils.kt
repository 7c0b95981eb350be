package com.elnera.uk.helper

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import com.newrelic.agent.android.instrumentation.Instrumented
import java.net.URISyntaxException

@Instrumented
object ContentUriUtils {

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param context The context.
     * @param fileUri The Uri to query.
     */
    @WorkerThread
    @Throws(URISyntaxException::class)
    fun getFilePathFromUri(
        context: Context,
        fileUri: Uri
    ): String? {
        // The document branches below may change uri, selection and selectionArgs, so the content
        // query runs against the resolved collection.
        var uri = fileUri
        var selection: String? = null
        var selectionArgs: Array<String>? = null

        if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // split[1] is the text between the first and second colon, for example
                // "primary:DCIM/a.jpg" gives "DCIM/a.jpg". The volume part before the colon is not
                // used.
                val split = docId.split(":").toTypedArray()
                return "${Environment.getExternalStorageDirectory()}/${split[1]}"
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // The downloads id must parse as a Long; otherwise the method returns null.
                uri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    id.toLongOrNull() ?: return null
                )
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // For a type other than image, video or audio, uri stays the document uri, but the
                // selection is still applied.
                val type = split[0]
                if ("image" == type) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                // This picks the row by the number after the colon, for example "image:42" selects
                // _id 42 from the images collection.
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
            }
        }

        if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For these uris the last path segment is returned as is, not a filesystem path.
            if (isGooglePhotosUri(uri)) {
                return uri.lastPathSegment
            }

            // Only the DATA column is asked for. If a provider has no such column,
            // getColumnIndexOrThrow throws, the exception is caught, and the method returns null.
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            try {
                val cursor = context.contentResolver?.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null
                )
                if (cursor != null) cursor.use {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // Only the first row is read.
                    if (cursor.moveToFirst()) {
                        return cursor.getString(columnIndex)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        // Reached for any other scheme, or when no row or column was found.
        return null
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }
}
