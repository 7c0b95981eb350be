package com.elnera.disbursement

import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import com.elnera.start.Officer
import java.io.File

/** A photo as a file of the gallery: a sharp checkerboard, or an even grey that is all blur. */
fun Officer.galleryPhoto(name: String, sharp: Boolean = true): File =
    File(app.cacheDir, "$name.jpg").apply { outputStream().use { checkered(sharp).compress(Bitmap.CompressFormat.JPEG, 90, it) } }

/** A picture as a camera takes it: black and grey squares when [sharp], else an even grey. */
fun checkered(sharp: Boolean = true): Bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply {
    for (x in 0 until 64) for (y in 0 until 48) setPixel(x, y, if (sharp && (x / 4 + y / 4) % 2 == 0) 0xFF000000.toInt() else -0x777778)
}

/** A screen's own view, inside the window's content frame. */
fun Activity.root() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
