// Stand-in for Glide (com.github.bumptech.glide, not served): loads an image model (drawable,
// resource id, Uri, file path, http(s) URL or GlideUrl with headers) into an ImageView. Network
// and file models are decoded off the main thread and set on it; no memory or disk cache.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object Glide {
    internal val executor: ExecutorService = Executors.newFixedThreadPool(2)
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Unlike Glide, which ties requests to the Activity or Fragment lifecycle, this stub keeps
     * only the application context, so a load is never paused or cancelled when its screen stops.
     */
    @JvmStatic
    fun with(context: Context): RequestManager = RequestManager(context.applicationContext ?: context)

    @JvmStatic
    fun with(view: android.view.View): RequestManager = with(view.context)
}

class RequestManager internal constructor(private val context: Context) {
    fun load(model: Any?): RequestBuilder = RequestBuilder(context, model)
}

class RequestBuilder internal constructor(private val context: Context, private val model: Any?) {
    private var options = RequestOptions()
    private var placeholderRes = 0
    private var placeholderDrawable: Drawable? = null
    private var errorRes = 0
    private val transformations = mutableListOf<BitmapTransformation>()

    fun apply(options: RequestOptions): RequestBuilder = also { this.options = options }
    fun placeholder(resId: Int): RequestBuilder = also { placeholderRes = resId }
    fun placeholder(drawable: Drawable?): RequestBuilder = also { placeholderDrawable = drawable }
    fun error(resId: Int): RequestBuilder = also { errorRes = resId }
    fun transform(vararg transformations: BitmapTransformation): RequestBuilder =
        also { this.transformations += transformations }

    fun into(view: ImageView) {
        when (model) {
            is Drawable -> return view.setImageDrawable(model)
            is Int -> return view.setImageDrawable(view.context.getDrawable(model))
            is Bitmap -> return view.setImageBitmap(model)
        }
        when {
            placeholderDrawable != null -> view.setImageDrawable(placeholderDrawable)
            placeholderRes != 0 -> view.setImageDrawable(view.context.getDrawable(placeholderRes))
        }
        view.tag = model
        // As Glide does, a model that can't be loaded (none, unreadable, or an image that its
        // resize or transformation refuses) shows the error drawable, else the placeholder.
        if (model == null) return showError(view)
        Glide.executor.execute {
            val bitmap = runCatching {
                decode()?.let { options.resize(it) }?.let { transformations.fold(it) { b, t -> t.transform(b) } }
            }.getOrNull()
            Glide.mainHandler.post {
                // Glide cancels a view's earlier request when it is loaded again. Here the earlier
                // decode runs on, and its result is dropped at this point if the view's tag now
                // holds another model.
                if (view.tag !== model) return@post
                if (bitmap != null) view.setImageBitmap(bitmap) else showError(view)
            }
        }
    }

    private fun showError(view: ImageView) = when {
        errorRes != 0 -> view.setImageDrawable(view.context.getDrawable(errorRes))
        placeholderDrawable == null && placeholderRes == 0 -> view.setImageDrawable(null)
        else -> Unit // the placeholder that into() set stays
    }

    private fun decode(): Bitmap? = when (model) {
        null -> null
        is GlideUrl -> fetch(model.toStringUrl(), model.headers)
        is Uri -> if (model.scheme == "http" || model.scheme == "https") fetch(model.toString(), emptyMap())
        else local(context.contentResolver.openInputStream(model))
        is File -> local(model.takeIf { it.isFile }?.inputStream())
        else -> model.toString().let {
            if (it.startsWith("http://") || it.startsWith("https://")) fetch(it, emptyMap())
            else if (it.startsWith("content://") || it.startsWith("file://")) {
                local(context.contentResolver.openInputStream(Uri.parse(it)))
            } else local(File(it).takeIf { f -> f.isFile }?.inputStream())
        }
    }

    /** A photo on the device, turned upright by its EXIF orientation (a camera's JPEG carries it), as Glide shows it. */
    private fun local(input: InputStream?): Bitmap? {
        val bytes = input?.use { it.readBytes() } ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val degrees = ExifInterface(bytes.inputStream()).rotationDegrees
        return if (degrees == 0) bitmap
        else Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
    }

    private fun fetch(url: String, headers: Map<String, String>): Bitmap? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            if (connection.responseCode !in 200..299) null
            else connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            connection.disconnect()
        }
    }
}
