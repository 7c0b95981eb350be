/*
 * Builds typed references to a view tree: the static bind method looks up eleven required children
 * of the given root by resource ID, wraps one of them in a nested ViewPaylaterBinding, and passes
 * everything to a private constructor that stores it in final fields. Callers then read the public
 * fields or call getRoot. Nothing is reassigned after construction, so an instance reflects the
 * views found at bind time. If a required child is absent, bind throws instead of returning a
 * partial binding.
 */
package com.elnera.repayment.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PmNotAttendBinding implements ViewBinding {
    /**
     * The root given to bind, kept private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final ConstraintLayout actionButton;

    @NonNull
    public final EditText paymentDate;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dueText;

    @NonNull
    public final TextView statusText;

    /**
     * A nested binding built over the child with ID R.id.r8, not a single widget.
     */
    @NonNull
    public final ViewPaylaterBinding paylaterBinding;

    /**
     * Private, so bind is the only way to get an instance, and it passes only views it has already
     * checked for null.
     */
    private PmNotAttendBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton submitButton,
            @NonNull ConstraintLayout actionButton, @NonNull EditText paymentDate,
            @NonNull ImageView photoView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView amountText, @NonNull TextView dueText, @NonNull TextView statusText,
            @NonNull ViewPaylaterBinding paylaterBinding) {
        this.root = rootView;
        this.submitButton = submitButton;
        this.actionButton = actionButton;
        this.paymentDate = paymentDate;
        this.photoView = photoView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dueText = dueText;
        this.statusText = statusText;
        this.paylaterBinding = paylaterBinding;
    }

    /**
     * Returns the same object bind received, already cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Resolves each required child under rootView and returns a new binding, or throws
     * NullPointerException naming the first ID not found. When several children are absent, the
     * lookup order decides which ID is reported.
     */
    @NonNull
    public static PmNotAttendBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out to the error below.
        int id;
        // id is declared outside this labeled block so it still holds the failing ID after a
        // break. The block ends in a return, so control reaches the code after it only through a
        // break.
        missingId: {
            id = R.id.r;
            // A child found under this ID but of another class fails here with ClassCastException,
            // not with the missing-view error.
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.Y;
            ConstraintLayout actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.P0;
            EditText paymentDate = ViewBindings.findChildViewById(rootView, id);
            if (paymentDate == null) {
                break missingId;
            }

            id = R.id.m1;
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.c2;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.X4;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Y4;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.E5;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.V5;
            TextView dueText = ViewBindings.findChildViewById(rootView, id);
            if (dueText == null) {
                break missingId;
            }

            id = R.id.d6;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.r8;
            // Typed as a plain View because it is handed to ViewPaylaterBinding.bind rather than
            // stored.
            View paylater = ViewBindings.findChildViewById(rootView, id);
            if (paylater == null) {
                break missingId;
            }
            ViewPaylaterBinding paylaterBinding = ViewPaylaterBinding.bind(paylater);

            // The cast runs only after every child is found; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new PmNotAttendBinding((ConstraintLayout) rootView, submitButton, actionButton, paymentDate,
                    photoView, contentLayout, titleText, subtitleText, amountText, dueText,
                    statusText, paylaterBinding);
        }
        // Example: if the R.id.Y lookup returned null, id still equals R.id.Y, so that resource's
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
