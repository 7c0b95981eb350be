package com.elnera.start

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowContentResolver

/**
 * The device's media store in a job test (the host has none): each image inserted gets a file of
 * its display name in the shared Pictures folder, written through the store, whose path the store
 * answers as its `_data`.
 */
class MediaStoreStandIn : ContentProvider() {
    private val files = mutableListOf<File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        files += File(folder, values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${files.size + 1}")
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(file(uri).path)) }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri): String? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    private fun file(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]

    companion object {
        /** [photo] copied into a new entry of [collection], as CameraX copies its capture; the store set up at its first. */
        fun save(resolver: ContentResolver, collection: Uri, values: ContentValues?, photo: File): Uri {
            ShadowContentResolver.getProvider(collection) ?: Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
            val uri = resolver.insert(collection, values)!!
            resolver.openOutputStream(uri)!!.use { it.write(photo.readBytes()) }
            return uri
        }
    }
}
