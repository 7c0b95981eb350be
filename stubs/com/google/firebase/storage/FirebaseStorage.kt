// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry serves
// here. The bucket is a folder of files, `firebase-storage/` under the app's cache dir: an object's
// path is its file's path there. Reads complete at once; listeners run on the main thread.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.File

class FirebaseStorage private constructor(internal val root: File) {
    /** The bucket's root. */
    val reference: StorageReference get() = StorageReference(this, "")

    companion object {
        private val default by lazy {
            FirebaseStorage(File(FirebaseApp.getInstance().applicationContext.cacheDir, "firebase-storage"))
        }

        @JvmStatic
        fun getInstance(): FirebaseStorage = default
    }
}

class StorageReference internal constructor(private val storage: FirebaseStorage, private val path: String) {
    private val file get() = File(storage.root, path)

    fun child(pathString: String): StorageReference =
        StorageReference(storage, listOf(path, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** The object's bytes; fails when it is missing or larger than [maxDownloadSizeBytes]. */
    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = when {
        !file.isFile -> Tasks.forException(notFound())
        file.length() > maxDownloadSizeBytes -> Tasks.forException(
            StorageException("The maximum allowed buffer size was exceeded: /$path", StorageException.ERROR_UNKNOWN)
        )
        else -> Tasks.forResult(file.readBytes())
    }

    /** A link the app can load the object from. */
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file)) else Tasks.forException(notFound())

    private fun notFound() =
        StorageException("Object does not exist at location: /$path", StorageException.ERROR_OBJECT_NOT_FOUND)
}

class StorageException(message: String, val errorCode: Int) : FirebaseException(message) {
    companion object {
        const val ERROR_UNKNOWN = -13000
        const val ERROR_OBJECT_NOT_FOUND = -13010
    }
}
