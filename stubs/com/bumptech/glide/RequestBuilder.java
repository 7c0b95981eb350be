/*
 * Stand-in for Glide's RequestBuilder (see Glide.java): decodes the Uri's bitmap through the
 * ContentResolver, applies the transformations in order and shows it; the placeholder shows first
 * and the error drawable replaces it when the source cannot be read.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RequestBuilder {
    private final Context context;
    private final Uri uri;
    private final List<BitmapTransformation> transformations = new ArrayList<>();
    private int placeholderId;
    private int errorId;

    RequestBuilder(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public RequestBuilder transform(BitmapTransformation... transformations) {
        this.transformations.addAll(Arrays.asList(transformations));
        return this;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0) view.setImageResource(placeholderId);
        Bitmap bitmap = null;
        if (uri != null) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            if (errorId != 0) view.setImageResource(errorId);
            return;
        }
        for (BitmapTransformation t : transformations) bitmap = t.transform(bitmap);
        view.setImageBitmap(bitmap);
    }
}
