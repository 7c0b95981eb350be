// Stand-in for PickiT (com.github.HBiSoft:PickiT, not served): turns picked Uris into file
// paths. A file Uri gives its own path; any other Uri is copied into the app's cache on a
// background thread. The outcome is reported on the main thread through PickiTCallbacks.
package com.hbisoft.pickit

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import java.io.File
import java.util.concurrent.Executors

interface PickiTCallbacks {
    fun PickiTonUriReturned()
    fun PickiTonStartListener()
    fun PickiTonProgressUpdate(progress: Int)
    fun PickiTonCompleteListener(
        path: String?,
        wasDriveFile: Boolean,
        wasUnknownProvider: Boolean,
        wasSuccessful: Boolean,
        Reason: String?,
    )
    fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?, wasSuccessful: Boolean, Reason: String?)
}

class PickiT(
    private val context: Context,
    private val listener: PickiTCallbacks,
    private val activity: Activity,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getPath(uri: Uri?, apiLevel: Int) {
        if (uri == null) {
            listener.PickiTonCompleteListener(null, false, false, false, "Uri kosong")
            return
        }
        // Only file and scheme-less Uris keep their own path; every other Uri is copied and
        // reported as from an unknown provider with wasDriveFile false, whereas PickiT gives known
        // providers' real paths without copying and flags Drive files.
        if (uri.scheme == null || uri.scheme == "file") {
            listener.PickiTonCompleteListener(uri.path, false, false, uri.path != null, null)
            return
        }
        listener.PickiTonUriReturned()
        listener.PickiTonStartListener()
        executor.execute {
            val result = runCatching { copyToCache(uri) }
            mainHandler.post {
                result.fold(
                    { listener.PickiTonCompleteListener(it, false, true, true, null) },
                    { listener.PickiTonCompleteListener(null, false, true, false, it.message) },
                )
            }
        }
    }

    /** Paths of every item of [clipData], in its order, reported once to the multiple listener. */
    fun getMultiplePaths(clipData: ClipData) {
        val uris = (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
        listener.PickiTonStartListener()
        executor.execute {
            val result = runCatching {
                uris.map { if (it.scheme == null || it.scheme == "file") it.path!! else copyToCache(it) }
            }
            mainHandler.post {
                result.fold(
                    { listener.PickiTonMultipleCompleteListener(ArrayList(it), true, null) },
                    { listener.PickiTonMultipleCompleteListener(null, false, it.message) },
                )
            }
        }
    }

    private fun copyToCache(uri: Uri): String {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "picked_${System.currentTimeMillis()}"
        val size = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else -1L
        } ?: -1L
        val target = File(File(context.cacheDir, "pickit").apply { mkdirs() }, name)
        val input = resolver.openInputStream(uri) ?: error("Berkas tidak dapat dibuka")
        input.use { source ->
            target.outputStream().use { sink ->
                val buffer = ByteArray(8192)
                var copied = 0L
                var lastProgress = -1
                while (true) {
                    val read = source.read(buffer)
                    if (read < 0) break
                    sink.write(buffer, 0, read)
                    copied += read
                    if (size > 0) {
                        val progress = (copied * 100 / size).toInt()
                        if (progress != lastProgress) {
                            lastProgress = progress
                            mainHandler.post { listener.PickiTonProgressUpdate(progress) }
                        }
                    }
                }
            }
        }
        return target.absolutePath
    }

    private companion object {
        val executor = Executors.newSingleThreadExecutor()
    }
}
