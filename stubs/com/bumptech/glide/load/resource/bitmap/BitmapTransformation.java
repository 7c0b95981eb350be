/*
 * Stand-in for Glide's BitmapTransformation (see com/bumptech/glide/Glide.kt): turns one
 * decoded bitmap into another.
 */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap source);
}
