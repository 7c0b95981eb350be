// Stand-in for Glide's RequestOptions (Glide not served): the target size that loaded bitmaps
// are scaled to, the transformation applied to them, and the (unused) disk cache strategy.
package com.bumptech.glide.request

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class RequestOptions {
    private var width = 0
    private var height = 0
    var diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
        private set

    fun diskCacheStrategy(strategy: DiskCacheStrategy): RequestOptions = also { diskCacheStrategy = strategy }
    fun override(width: Int, height: Int): RequestOptions = also { this.width = width; this.height = height }

    private var transformation: BitmapTransformation? = null

    internal fun resize(bitmap: Bitmap): Bitmap =
        (if (width > 0 && height > 0) Bitmap.createScaledBitmap(bitmap, width, height, true) else bitmap)
            .let { transformation?.transform(it) ?: it }

    companion object {
        @JvmStatic
        fun bitmapTransform(transformation: BitmapTransformation): RequestOptions =
            RequestOptions().also { it.transformation = transformation }
    }
}
