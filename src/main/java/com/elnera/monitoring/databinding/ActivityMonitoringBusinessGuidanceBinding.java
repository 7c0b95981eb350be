/*
 * Binds the activity_monitoring_business_guidance layout to typed view references. Both inflate
 * overloads end in bind, and callers can also call bind directly. bind looks up each required
 * child by id in a fixed order, then either builds the binding through the private constructor or
 * throws for the first id it cannot find. The header child is wrapped in its own
 * CompoundHeaderBinding rather than held as a plain view. All references are final and set once,
 * so one instance describes exactly one inflated view tree.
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
 * A view binding class for the corresponding layout file {@code activity_monitoring_business_guidance}.
 */
@Instrumented
public final class ActivityMonitoringBusinessGuidanceBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
     * so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Holds the nested binding built from the guidanceHeader view, not that view itself.
     */
    @NonNull
    public final CompoundHeaderBinding header;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    /**
     * The constructor is private, so bind is the only way to build an instance. bind reaches this
     * call only after every lookup has returned non-null, so every field is non-null.
     */
    private ActivityMonitoringBusinessGuidanceBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ScrollView scrollView, @NonNull final AppCompatButton actionButton,
            @NonNull final CompoundHeaderBinding header, @NonNull final ImageView firstImage,
            @NonNull final ImageView secondImage, @NonNull final ImageView thirdImage,
            @NonNull final ImageView fourthImage, @NonNull final LinearLayout contentLayout,
            @NonNull final TextView titleText, @NonNull final TextView bodyText,
            @NonNull final TextView footerText) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.header = header;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes get no layout params from a
     * container and the new tree stays detached.
     */
    @NonNull
    public static ActivityMonitoringBusinessGuidanceBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitoringBusinessGuidanceBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passes attachToRoot false even when attaching, because LayoutInflater would otherwise
        // return the parent instead of the new root. The parent, if given, still supplies the
        // layout params. Attaching is then done by hand, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_monitoring_business_guidance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringBusinessGuidanceBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A labelled block: each failed lookup breaks out to the error path below, with id still
        // holding the id that failed, and only a full pass reaches the return. Lookups stop at the
        // first missing view. If guidanceButton is absent, the nine later ids are never checked
        // and the message names guidanceButton.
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
            // Looked up as a plain View and null-checked here before CompoundHeaderBinding.bind
            // wraps it, so a missing header is reported under guidanceHeader.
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

            id = R.id.guidanceThirdImage;
            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.guidanceFourthImage;
            ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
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

            id = R.id.guidanceFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a missing child is
            // reported before a wrong root type is.
            return new ActivityMonitoringBusinessGuidanceBinding((ConstraintLayout) rootView,
                    scrollView, actionButton, header, firstImage, secondImage, thirdImage,
                    fourthImage, contentLayout, titleText, bodyText, footerText);
        }
        // getResourceName turns the numeric id into its full package:id/entry name for the
        // message. The failure surfaces as a NullPointerException, not a checked exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
