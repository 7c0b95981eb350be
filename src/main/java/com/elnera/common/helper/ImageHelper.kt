/*
 * Context extension functions that pass a drawable, Uri or URL to Glide to load into an ImageView,
 * catching any exception thrown while the request is set up.
 */
package com.elnera.common.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import timber.log.Timber

fun Context.loadImage(drawable: Drawable?, view: ImageView) {
    try {
        Glide.with(this)
            .load(drawable)
            .into(view)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.loadImageWithUri(imageView: ImageView, uri: Uri) {
    try {
        Glide.with(this)
            .load(uri)
            .into(imageView)
    } catch (e: Exception) {
        Timber.e("loadImageWithUri: ${e.printStackTrace()}")
    }
}

fun Context.loadImageWithUrl(imageView: ImageView, url: String?) {
    // A null or empty URL returns before Glide is called, so the view keeps its current image.
    if (url.isNullOrEmpty()) return
    try {
        Glide.with(this)
            .load(url)
            .into(imageView)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
