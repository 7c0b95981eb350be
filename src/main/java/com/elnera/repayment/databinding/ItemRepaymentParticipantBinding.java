/*
 * Binds the views of layout R.layout.j, whose root is a LinearLayout, into final typed fields.
 * These are a ChipGroup, three images, three RelativeLayouts, several TextViews, and an included
 * layout wrapped in CompoundInternalSnackbarBinding. inflate creates the tree, optionally attaches
 * it, and passes it to bind. bind looks up each id in turn and builds the instance only when all
 * are found; otherwise it throws a NullPointerException naming the first missing id. The root view
 * is stored twice, as the private root and as the public containerLayout, so both fields refer to
 * one LinearLayout.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.elnera.superapppublic.databinding.CompoundInternalSnackbarBinding;
import com.google.android.material.chip.ChipGroup;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Marker from the New Relic Android agent; nothing in this class reads it.
 */
@Instrumented
public final class ItemRepaymentParticipantBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as containerLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Found under R.id.a. It is looked up before the root is cast, so a missing ChipGroup fails
     * before any cast is attempted.
     */
    @NonNull
    public final ChipGroup badgeGroup;

    /**
     * Not looked up by id: bind stores the root itself here, so any change made through this field
     * applies to the root.
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * First of three ImageViews, found in order under R.id.h1, R.id.G1 and R.id.J1.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView imgIsModerator;

    @NonNull
    public final ImageView thirdImage;

    /**
     * The three RelativeLayouts come next, under R.id.Z1, R.id.p2 and R.id.y2. This class sets
     * none of their visibility, so any switching between them is up to the caller.
     */
    @NonNull
    public final RelativeLayout layoutUnpaid;

    @NonNull
    public final RelativeLayout layoutPaid;

    @NonNull
    public final RelativeLayout layoutButton;

    @NonNull
    public final TextView paidTitle;

    /**
     * Binding of the include under R.id.T3, built by CompoundInternalSnackbarBinding.bind; the
     * include's children are reached through this object.
     */
    @NonNull
    public final CompoundInternalSnackbarBinding compoundSnackbarBinding;

    /**
     * The five TextViews from here down are the tail of the lookup chain, R.id.g5 through R.id.z6.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView noteText;

    /**
     * Private; only bind calls it, passing the cast root as both rootLayout and containerLayout.
     */
    private ItemRepaymentParticipantBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ChipGroup badgeGroup,
            @NonNull LinearLayout containerLayout,
            @NonNull ImageView firstImage,
            @NonNull ImageView imgIsModerator,
            @NonNull ImageView thirdImage,
            @NonNull RelativeLayout layoutUnpaid,
            @NonNull RelativeLayout layoutPaid,
            @NonNull RelativeLayout layoutButton,
            @NonNull TextView paidTitle,
            @NonNull CompoundInternalSnackbarBinding compoundSnackbarBinding,
            @NonNull TextView subtitleText,
            @NonNull TextView amountText,
            @NonNull TextView statusText,
            @NonNull TextView dateText,
            @NonNull TextView noteText
    ) {
        this.rootLayout = rootLayout;
        this.badgeGroup = badgeGroup;
        this.containerLayout = containerLayout;
        this.firstImage = firstImage;
        this.imgIsModerator = imgIsModerator;
        this.thirdImage = thirdImage;
        this.layoutUnpaid = layoutUnpaid;
        this.layoutPaid = layoutPaid;
        this.layoutButton = layoutButton;
        this.paidTitle = paidTitle;
        this.compoundSnackbarBinding = compoundSnackbarBinding;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.noteText = noteText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates R.layout.j and binds it. parent may be null only when attachToParent is false.
     */
    @NonNull
    public static ItemRepaymentParticipantBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater receives the parent for LayoutParams but does not attach the view. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRepaymentParticipantBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the exception names the view that was missing.
        int id;
        id = R.id.a;
        ChipGroup badgeGroup = ViewBindings.findChildViewById(rootView, id);
        if (badgeGroup != null) {
            // The root view itself also serves as the container layout
            LinearLayout containerLayout = (LinearLayout) rootView;
            // The cast just above requires the layout root to be a LinearLayout; otherwise
            // ClassCastException is thrown before the images are searched.
            id = R.id.h1;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.G1;
                ImageView imgIsModerator = ViewBindings.findChildViewById(rootView, id);
                if (imgIsModerator != null) {
                    id = R.id.J1;
                    ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                    if (thirdImage != null) {
                        id = R.id.Z1;
                        RelativeLayout layoutUnpaid = ViewBindings.findChildViewById(rootView, id);
                        if (layoutUnpaid != null) {
                            id = R.id.p2;
                            RelativeLayout layoutPaid = ViewBindings.findChildViewById(rootView, id);
                            if (layoutPaid != null) {
                                id = R.id.y2;
                                RelativeLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
                                if (layoutButton != null) {
                                    id = R.id.a3;
                                    TextView paidTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (paidTitle != null) {
                                        id = R.id.T3;
                                        // Kept as a plain View until
                                        // CompoundInternalSnackbarBinding wraps it.
                                        View compoundSnackbarView = ViewBindings.findChildViewById(rootView, id);
                                        if (compoundSnackbarView != null) {
                                            CompoundInternalSnackbarBinding compoundSnackbarBinding = CompoundInternalSnackbarBinding.bind(compoundSnackbarView);
                                            id = R.id.g5;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = R.id.q5;
                                                TextView amountText = ViewBindings.findChildViewById(rootView, id);
                                                if (amountText != null) {
                                                    id = R.id.F5;
                                                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                                                    if (statusText != null) {
                                                        id = R.id.P5;
                                                        TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                                        if (dateText != null) {
                                                            id = R.id.z6;
                                                            TextView noteText = ViewBindings.findChildViewById(rootView, id);
                                                            if (noteText != null) {
                                                                // The cast root fills both the first and third
                                                                // arguments, matching rootLayout and
                                                                // containerLayout.
                                                                return new ItemRepaymentParticipantBinding(containerLayout, badgeGroup, containerLayout, firstImage, imgIsModerator, thirdImage, layoutUnpaid, layoutPaid, layoutButton, paidTitle, compoundSnackbarBinding, subtitleText, amountText, statusText, dateText, noteText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.P5 is missing, every earlier view was found, id holds R.id.P5, and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
