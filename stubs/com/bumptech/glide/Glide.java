/*
 * Stand-in for Glide (com.github.bumptech.glide), which no registry here serves. Only the calls
 * that the app makes: with(context).load(uri), transformations, placeholder/error drawables and
 * into(imageView). Loading is done at once on the calling thread through the ContentResolver.
 */
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
