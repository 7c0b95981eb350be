/*
 * Holds typed references to the views of layout resource R.layout.p, whose root is a
 * CoordinatorLayout; the fields cover two Buttons, two ImageViews, a ConstraintLayout container
 * and two TextViews. The single inflate overload inflates the tree and passes it to bind. bind
 * looks up six child views in order and throws a NullPointerException naming the first missing
 * one. The root itself is stored twice, as rootLayout and as contentLayout.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetOcrNoConnectionBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final CoordinatorLayout contentLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * Called only from bind, with views that were already checked for null.
     */
    private BottomSheetOcrNoConnectionBinding(@NonNull CoordinatorLayout rootLayout,
             @NonNull Button firstButton, @NonNull Button secondButton,
             @NonNull CoordinatorLayout contentLayout, @NonNull ImageView firstImage,
             @NonNull ImageView secondImage, @NonNull ConstraintLayout containerLayout,
             @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /**
     * This is the only inflate form in this class, so callers must give the parent and say whether
     * to attach.
     */
    @NonNull
    public static BottomSheetOcrNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root rather than parent, so bind
        // receives the right view.
        View root = inflater.inflate(R.layout.p, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOcrNoConnectionBinding bind(@NonNull View rootView) {
        // Set before every lookup so that a break leaves it on the view that was not found.
        int id;
        missingId: {
            Button firstButton;
            id = R.id.h;
            firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            Button secondButton;
            id = R.id.p;
            secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            CoordinatorLayout contentLayout;
            // Taken directly from rootView rather than looked up, so this step cannot fail and id
            // keeps R.id.p from the previous lookup.
            contentLayout = (CoordinatorLayout) rootView;

            ImageView firstImage;
            id = R.id.K;
            firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            ImageView secondImage;
            id = R.id.c0;
            secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            ConstraintLayout containerLayout;
            id = R.id.S0;
            // The generic lookup is assigned to a ConstraintLayout, so a view of another type
            // under R.id.S0 fails with ClassCastException rather than a null.
            containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            TextView titleText;
            id = R.id.Y1;
            titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            TextView messageText;
            id = R.id.Z1;
            messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new BottomSheetOcrNoConnectionBinding((CoordinatorLayout) rootView, firstButton,
                    secondButton, contentLayout, firstImage, secondImage, containerLayout, titleText,
                    messageText);
        }
        // For example, if both buttons and R.id.K resolve but R.id.c0 does not, the message ends
        // with the resource name for R.id.c0.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
