/*
 * Binds the activity_monitoring_photo_preview layout, whose root is a FrameLayout, to three
 * images, a label and a CameraX PreviewView. Both inflate overloads end in bind. bind looks up the
 * children by id and stops at the first missing one, throwing with its resource name; otherwise it
 * builds the binding through the private constructor. One field is the root itself rather than a
 * looked-up child.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A view binding class for the corresponding layout file {@code activity_monitoring_photo_preview}.
 */
@Instrumented
public final class ActivityMonitoringPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound to the imageView id, while the other two images use ids with the preview prefix.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * The same object as the root: bind assigns rootView itself instead of looking it up, so
     * frameLayout and getRoot() refer to one view.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Bound to the statusText id.
     */
    @NonNull
    public final TextView labelText;

    /**
     * Bound to the previewView id.
     */
    @NonNull
    public final PreviewView viewFinder;

    /**
     * The constructor is private and reached only from bind after every lookup has succeeded, so
     * no field is null.
     */
    private ActivityMonitoringPhotoPreviewBinding(@NonNull final FrameLayout rootView,
            @NonNull final ImageView firstImage, @NonNull final ImageView secondImage,
            @NonNull final ImageView thirdImage, @NonNull final FrameLayout frameLayout,
            @NonNull final TextView labelText, @NonNull final PreviewView viewFinder) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.frameLayout = frameLayout;
        this.labelText = labelText;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitoringPhotoPreviewBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach false keeps the returned view the new root, which bind needs. The
     * parent only lends layout params, and a true attachToParent requires a non-null parent for
     * the addView call.
     */
    @NonNull
    public static ActivityMonitoringPhotoPreviewBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_monitoring_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringPhotoPreviewBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still naming the view that was not
        // found. Later ids are not checked.
        missingId: {
            id = R.id.imageView;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.previewSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.previewThirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // The cast runs before the last two lookups. A root that is not a FrameLayout throws
            // ClassCastException here, even if statusText or previewView is also absent.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.statusText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.previewView;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field. It is the same object already
            // assigned to frameLayout.
            return new ActivityMonitoringPhotoPreviewBinding((FrameLayout) rootView, firstImage,
                    secondImage, thirdImage, frameLayout, labelText, viewFinder);
        }
        // The message names the missing view in full, e.g. "...:id/viewFinder".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
