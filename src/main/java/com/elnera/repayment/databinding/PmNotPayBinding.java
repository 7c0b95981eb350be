/*
 * Gives typed access to one view tree. The static bind method checks twelve required children
 * under the root in a fixed order, including four SpinnerWithTitle views and one child that
 * becomes a nested ViewPaylaterBinding. It then passes them all to a private constructor that
 * fills final public fields. getRoot returns the root bind was given. A missing child stops the
 * whole bind with an exception, so a returned instance always has every field set.
 */
package com.elnera.repayment.databinding;

import android.view.View;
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
public final class PmNotPayBinding implements ViewBinding {
    /**
     * Stored privately; getRoot is its only accessor, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * This field and the three below share the SpinnerWithTitle type, so each must be matched to
     * its own ID in bind.
     */
    @NonNull
    public final SpinnerWithTitle partnerSpinner;

    @NonNull
    public final SpinnerWithTitle dropOutSpinner;

    @NonNull
    public final SpinnerWithTitle paymentTypeSpinner;

    @NonNull
    public final SpinnerWithTitle abilitySpinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvReceivedMoneyTitle;

    @NonNull
    public final TextView tvReceivedMoney;

    @NonNull
    public final TextView dueText;

    /**
     * Wraps the R.id.r8 child; its own children are reached through this object, not through
     * fields here.
     */
    @NonNull
    public final ViewPaylaterBinding paylaterBinding;

    /**
     * Only bind calls this, and only after every argument has been found non-null.
     */
    private PmNotPayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout layout, @NonNull ConstraintLayout contentLayout,
            @NonNull SpinnerWithTitle partnerSpinner, @NonNull SpinnerWithTitle dropOutSpinner,
            @NonNull SpinnerWithTitle paymentTypeSpinner, @NonNull SpinnerWithTitle abilitySpinner,
            @NonNull TextView titleText, @NonNull TextView tvReceivedMoneyTitle,
            @NonNull TextView tvReceivedMoney, @NonNull TextView dueText,
            @NonNull ViewPaylaterBinding paylaterBinding) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.layout = layout;
        this.contentLayout = contentLayout;
        this.partnerSpinner = partnerSpinner;
        this.dropOutSpinner = dropOutSpinner;
        this.paymentTypeSpinner = paymentTypeSpinner;
        this.abilitySpinner = abilitySpinner;
        this.titleText = titleText;
        this.tvReceivedMoneyTitle = tvReceivedMoneyTitle;
        this.tvReceivedMoney = tvReceivedMoney;
        this.dueText = dueText;
        this.paylaterBinding = paylaterBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns a binding for rootView, or throws NullPointerException carrying the resource name of
     * the first required child that was not found. Any failure inside ViewPaylaterBinding.bind
     * surfaces from that call, not through this method's message.
     */
    @NonNull
    public static PmNotPayBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error below.
        int id;
        // id lives outside the labeled block so that a break leaves it set to the ID whose lookup
        // failed, and the code after the block can name it.
        missingId: {
            id = R.id.r;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // R.id.Y is also looked up in other bindings for a different field; this is harmless
            // because each bind searches only the view it is given.
            id = R.id.Y;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.g0;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.j4;
            // The declared type sets the cast applied to the lookup result, so a view of another
            // class under R.id.j4 throws ClassCastException here instead of breaking.
            SpinnerWithTitle partnerSpinner = ViewBindings.findChildViewById(rootView, id);
            if (partnerSpinner == null) {
                break missingId;
            }

            id = R.id.o4;
            SpinnerWithTitle dropOutSpinner = ViewBindings.findChildViewById(rootView, id);
            if (dropOutSpinner == null) {
                break missingId;
            }

            id = R.id.p4;
            SpinnerWithTitle paymentTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeSpinner == null) {
                break missingId;
            }

            id = R.id.s4;
            SpinnerWithTitle abilitySpinner = ViewBindings.findChildViewById(rootView, id);
            if (abilitySpinner == null) {
                break missingId;
            }

            id = R.id.f5;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.E5;
            TextView tvReceivedMoneyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedMoneyTitle == null) {
                break missingId;
            }

            id = R.id.V5;
            TextView tvReceivedMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivedMoney == null) {
                break missingId;
            }

            id = R.id.d6;
            TextView dueText = ViewBindings.findChildViewById(rootView, id);
            if (dueText == null) {
                break missingId;
            }

            id = R.id.r8;
            // The one lookup typed as plain View, since the result is handed on to a nested
            // binding.
            View paylater = ViewBindings.findChildViewById(rootView, id);
            if (paylater == null) {
                break missingId;
            }
            ViewPaylaterBinding paylaterBinding = ViewPaylaterBinding.bind(paylater);

            // The root cast is checked only here, after all lookups pass; a root of another class
            // throws ClassCastException.
            return new PmNotPayBinding((ConstraintLayout) rootView, actionButton, layout, contentLayout,
                    partnerSpinner, dropOutSpinner, paymentTypeSpinner, abilitySpinner, titleText, tvReceivedMoneyTitle,
                    tvReceivedMoney, dueText, paylaterBinding);
        }
        // Example: if every lookup up to R.id.s4 succeeds and R.id.s4 returns null, id equals
        // R.id.s4 and its name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
