/*
 * Gives typed access to the views of the layout R.layout.g, whose root must be a
 * CoordinatorLayout. inflate delegates to inflateWithParent with no parent, which inflates the
 * layout and passes the root to bind. bind looks up each child by resource ID and throws a
 * NullPointerException naming the first ID it cannot find. The root is exposed twice, through
 * getRoot and the public coordinatorLayout field, and both refer to the same object.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Fields are final and set only by the private constructor that bind calls, so an instance stays
 * fixed once it is created.
 */
@Instrumented
public final class BottomSheetSyncWarningBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final AppCompatImageView warningIcon;

    @NonNull
    public final AppCompatImageView alertIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private BottomSheetSyncWarningBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView warningIcon,
            @NonNull AppCompatImageView alertIcon, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.coordinatorLayout = coordinatorLayout;
        this.warningIcon = warningIcon;
        this.alertIcon = alertIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that never attaches and passes no parent. Without a parent, the inflater
     * has no parent type from which to build layout parameters for the root.
     */
    @NonNull
    public static BottomSheetSyncWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent is dereferenced to add the root and must be non-null.
     * Passing parent while not attaching still lets the inflater build matching layout parameters.
     */
    @NonNull
    public static BottomSheetSyncWarningBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.g, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The labelled block works as in the other binding: any null lookup breaks to the throw below,
     * with id holding the ID that failed.
     */
    @NonNull
    public static BottomSheetSyncWarningBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.k;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.n;
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a
            // CoordinatorLayout fails with ClassCastException even if every child exists. The
            // constructor call below casts the same root again.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.j1;
            AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = R.id.K1;
            AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
            if (alertIcon == null) {
                break missingId;
            }

            id = R.id.K2;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.a5;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.t6;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new BottomSheetSyncWarningBinding((CoordinatorLayout) rootView, confirmButton,
                    cancelButton, coordinatorLayout, warningIcon, alertIcon, contentLayout,
                    titleText, messageText);
        }
        // id still holds the ID of the failed lookup, so the message names the first absent view
        // in lookup order, which starts at R.id.k.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
