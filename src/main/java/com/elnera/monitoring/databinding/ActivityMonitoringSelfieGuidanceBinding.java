/*
 * Binds the activity_monitoring_selfie_guidance layout to typed references: a scroll view, a
 * button, a nested header binding, five images, a content layout and four texts. It reuses the
 * guidance ids of ActivityMonitoringBusinessGuidanceBinding and adds guidanceExtraImage and
 * guidanceExtraText. This shifts several field names away from the ids they hold. Every entry
 * point ends in bind, which checks each id in order and throws naming the first missing one, or
 * passes all the views to the private constructor.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.elnera.ukpublic.databinding.CompoundHeaderBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A view binding class for the corresponding layout file {@code activity_monitoring_selfie_guidance}.
 */
@Instrumented
public final class ActivityMonitoringSelfieGuidanceBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the view it receives to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Holds the nested binding built from the guidanceHeader view, not the view itself.
     */
    @NonNull
    public final CompoundHeaderBinding header;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Bound to guidanceExtraImage. fourthImage then holds guidanceThirdImage and fifthImage holds
     * guidanceFourthImage, so from here the field ordinals no longer match the id names.
     */
    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ImageView fifthImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    /**
     * Bound to guidanceExtraText, while noteText holds guidanceFooterText.
     */
    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView noteText;

    /**
     * The constructor is private, so bind is the only caller, and it calls only after all thirteen
     * lookups have succeeded. No field is ever null.
     */
    private ActivityMonitoringSelfieGuidanceBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ScrollView scrollView, @NonNull final AppCompatButton actionButton,
            @NonNull final CompoundHeaderBinding header, @NonNull final ImageView firstImage,
            @NonNull final ImageView secondImage, @NonNull final ImageView thirdImage,
            @NonNull final ImageView fourthImage, @NonNull final ImageView fifthImage,
            @NonNull final LinearLayout contentLayout, @NonNull final TextView titleText,
            @NonNull final TextView bodyText, @NonNull final TextView footerText,
            @NonNull final TextView noteText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.header = header;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static ActivityMonitoringSelfieGuidanceBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitoringSelfieGuidanceBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates without attaching so that the call returns the new root rather than the parent,
        // then attaches by addView. That call needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_monitoring_selfie_guidance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringSelfieGuidanceBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labelled block with id holding the failed id.
        // Example: if guidanceExtraText is absent, the eleven lookups before it have succeeded,
        // guidanceFooterText is never checked, and the message names guidanceExtraText.
        missingId: {
            id = R.id.guidanceScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.guidanceButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.guidanceHeader;
            // Fetched as a plain View and null-checked before CompoundHeaderBinding.bind wraps it,
            // so a missing header is reported under guidanceHeader.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            CompoundHeaderBinding header = CompoundHeaderBinding.bind(headerView);

            id = R.id.guidanceFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.guidanceSecondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.guidanceExtraImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.guidanceThirdImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = R.id.guidanceFourthImage;
            ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
            if (fifthImage == null) {
                break missingId;
            }

            id = R.id.guidanceContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guidanceTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.guidanceBodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.guidanceExtraText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.guidanceFooterText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a missing child is reported
            // before a root of the wrong type.
            return new ActivityMonitoringSelfieGuidanceBinding((ConstraintLayout) rootView,
                    scrollView, actionButton, header, firstImage, secondImage, thirdImage,
                    fourthImage, fifthImage, contentLayout, titleText, bodyText, footerText,
                    noteText);
        }
        // getResourceName gives the full package:id/entry name of the id that failed, which
        // becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
