/*
 * Binds the activity_monitoring_photo_result layout, rooted in a RelativeLayout, to two images, a
 * title and a status text, a button, a nested result layout, a detail layout and a progress bar.
 * Both inflate overloads end in bind. bind checks each id in order and either throws naming the
 * first missing view or builds the binding through the private constructor.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A view binding class for the corresponding layout file {@code activity_monitoring_photo_result}.
 */
@Instrumented
public final class ActivityMonitoringPhotoResultBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the view it receives to RelativeLayout,
     * so any other root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to the resultButton id.
     */
    @NonNull
    public final Button button;

    /**
     * Looked up among the root's children by the resultLayout id, so it is a different view from
     * rootView even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout resultLayout;

    /**
     * Bound to the resultImage id.
     */
    @NonNull
    public final ImageView imgResult;

    /**
     * Bound to the resultDetailLayout id.
     */
    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    /**
     * The constructor is private and reached only from bind once all eight lookups have returned
     * views, so every field is non-null.
     */
    private ActivityMonitoringPhotoResultBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView imageView, @NonNull final TextView titleText,
            @NonNull final Button button, @NonNull final RelativeLayout resultLayout,
            @NonNull final ImageView imgResult, @NonNull final LinearLayout detailLayout,
            @NonNull final ProgressBar progressBar, @NonNull final TextView statusText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.button = button;
        this.resultLayout = resultLayout;
        this.imgResult = imgResult;
        this.detailLayout = detailLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonitoringPhotoResultBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Creates the view tree from activity_monitoring_photo_result and returns its binding. With
     * attachToParent true, parent must not be null, because the view is added to it by hand.
     */
    @NonNull
    public static ActivityMonitoringPhotoResultBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root rather than the parent. The
        // parent, if any, still supplies layout params, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.activity_monitoring_photo_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringPhotoResultBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each missing view breaks out of this block with id set to the id that failed. Example:
        // if resultImage is absent, the four lookups before it have succeeded, the three after it
        // are skipped, and the message names resultImage.
        missingId: {
            id = R.id.imageView;
            // The generic lookup casts without a check, so a view with this id but of a different
            // class fails at this assignment with ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.resultTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.resultButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.resultImage;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }

            id = R.id.resultDetailLayout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.resultProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // ahead of a wrong root type.
            return new ActivityMonitoringPhotoResultBinding((RelativeLayout) rootView, imageView,
                    titleText, button, resultLayout, imgResult, detailLayout, progressBar,
                    statusText);
        }
        // Converts the failed id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
