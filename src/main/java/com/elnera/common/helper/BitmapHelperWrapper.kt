/*
 * Each method forwards its arguments unchanged to the BitmapHelper object and returns its result.
 * Holders of an instance therefore get the same decoding, rotating and cache behaviour, including
 * null for unreadable input, for the subset of helpers listed here.
 */
package com.elnera.common.helper

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.camera.core.ImageProxy
import java.io.File

/**
 * Wrapper class for [BitmapHelper]; as a class it can be injected and replaced, unlike the object.
 */
class BitmapHelperWrapper {
    fun getQualityImage(): Int = BitmapHelper.getQualityImage()

    fun decodeBitmapFile(path: String): Bitmap? = BitmapHelper.decodeBitmapFile(path)

    /**
     * Hands back the very same bitmap when degrees is a multiple of 360, e.g. 0 or 360, so
     * recycling the input on that path also recycles the result.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap = BitmapHelper.rotateBitmap(bitmap, degrees)

    fun imageProxyToBitmap(image: ImageProxy): Bitmap = BitmapHelper.imageProxyToBitmap(image)

    fun loadBitmapFromResource(context: Context, @DrawableRes resId: Int): Bitmap? =
        BitmapHelper.loadBitmapFromResource(context, resId)

    fun saveBitmapToCache(context: Context, bitmap: Bitmap, imageName: String): File =
        BitmapHelper.saveBitmapToCache(context, bitmap, imageName)

    fun loadBitmapFromCache(context: Context, imageName: String): Bitmap? =
        BitmapHelper.loadBitmapFromCache(context, imageName)
}
