/*
 * Maps a view tree to typed fields. bind looks up eighteen required children under the root, in
 * the fixed order their IDs appear below. One of them, under R.id.r8, is wrapped as a nested
 * ViewPaylaterBinding, and the rest go directly into a private constructor that stores them in
 * final public fields. The first absent child ends bind with an exception naming its resource. A
 * constructed instance therefore always holds a non-null reference for every field, and getRoot
 * returns the root bind received.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.elnera.superapppublic.ui.SpinnerWithTitle;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmParPaymentBinding implements ViewBinding {
    /**
     * The root view passed to bind; private, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Declared as plain View, so any class of view found under R.id.A0 is accepted and only its
     * absence fails the bind.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgHelp;

    /**
     * A SpinnerWithTitle, so the lookup for it accepts only that class.
     */
    @NonNull
    public final SpinnerWithTitle parSpinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dueText;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final TextView penaltyText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView frequencyText;

    /**
     * Wraps the child under R.id.r8, whose own children are reached through this nested object.
     */
    @NonNull
    public final ViewPaylaterBinding paylaterBinding;

    /**
     * Private; bind creates every instance after confirming each argument is non-null.
     */
    private PmParPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout layout, @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull View divider,
            @NonNull ImageView imgHelp, @NonNull SpinnerWithTitle parSpinner,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView amountText, @NonNull TextView dueText, @NonNull TextView feeText,
            @NonNull TextView totalText, @NonNull TextView balanceText,
            @NonNull TextView penaltyText, @NonNull TextView noteText, @NonNull TextView frequencyText,
            @NonNull ViewPaylaterBinding paylaterBinding) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.layout = layout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.imgHelp = imgHelp;
        this.parSpinner = parSpinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dueText = dueText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.balanceText = balanceText;
        this.penaltyText = penaltyText;
        this.noteText = noteText;
        this.frequencyText = frequencyText;
        this.paylaterBinding = paylaterBinding;
    }

    /**
     * Returns the root exactly as bind received it, without another lookup.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns a binding for rootView or throws NullPointerException naming the first absent child.
     * Lookups run in source order, so if R.id.U and R.id.h6 are both missing, only R.id.U is
     * reported.
     */
    @NonNull
    public static PmParPaymentBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error below.
        int id;
        // id sits outside this labeled block so its value survives a break. The block can only end
        // in a return or a break, so the code after it runs only when some lookup came back null.
        missingId: {
            // R.id.y and R.id.Y, looked up two steps later, are distinct identifiers because Java
            // names are case-sensitive. Each is checked separately.
            id = R.id.y;
            // If a view under this ID is not an AppCompatButton, assigning it throws
            // ClassCastException rather than taking the break.
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.U;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.Y;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.j0;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.A0;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.A1;
            ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
            if (imgHelp == null) {
                break missingId;
            }

            id = R.id.t4;
            SpinnerWithTitle parSpinner = ViewBindings.findChildViewById(rootView, id);
            if (parSpinner == null) {
                break missingId;
            }

            id = R.id.O4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.P4;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.d5;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.G5;
            TextView dueText = ViewBindings.findChildViewById(rootView, id);
            if (dueText == null) {
                break missingId;
            }

            id = R.id.H5;
            TextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.V5;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = R.id.d6;
            TextView balanceText = ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.h6;
            TextView penaltyText = ViewBindings.findChildViewById(rootView, id);
            if (penaltyText == null) {
                break missingId;
            }

            id = R.id.u6;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.v6;
            TextView frequencyText = ViewBindings.findChildViewById(rootView, id);
            if (frequencyText == null) {
                break missingId;
            }

            id = R.id.r8;
            // The only lookup kept as a plain View, since it is passed to ViewPaylaterBinding.bind
            // instead of being stored.
            View paylater = ViewBindings.findChildViewById(rootView, id);
            if (paylater == null) {
                break missingId;
            }
            ViewPaylaterBinding paylaterBinding = ViewPaylaterBinding.bind(paylater);

            // The cast of rootView is checked only after all eighteen lookups succeed; a root that
            // is not a ConstraintLayout throws ClassCastException here.
            return new PmParPaymentBinding((ConstraintLayout) rootView, actionButton, layout,
                    contentLayout, footerLayout, divider, imgHelp, parSpinner, titleText,
                    subtitleText, amountText, dueText, feeText, totalText, balanceText,
                    penaltyText, noteText, frequencyText, paylaterBinding);
        }
        // Example: if R.id.u6 returns null after all earlier lookups succeed, id equals R.id.u6,
        // and that resource's full name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
