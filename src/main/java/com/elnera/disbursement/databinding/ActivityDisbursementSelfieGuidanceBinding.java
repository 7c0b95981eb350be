/*
 * Gives typed access to a layout of a ScrollView, an AppCompatButton and an included header.
 * inflate creates the tree and passes its root to bind, which checks three ids in order and wraps
 * the header view in a CompoundHeaderBinding. bind calls the private constructor only if all three
 * views are present; otherwise it throws with the first absent id's resource name.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.elnera.ukpublic.databinding.CompoundHeaderBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDisbursementSelfieGuidanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final CompoundHeaderBinding headerBinding;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Only bind calls this, with every argument already found and the header already wrapped.
     */
    private ActivityDisbursementSelfieGuidanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton continueButton, @NonNull CompoundHeaderBinding headerBinding,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisbursementSelfieGuidanceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisbursementSelfieGuidanceBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root for bind. parent must be
        // non-null whenever attachToParent is true, and it is used for layout params and the
        // optional addView.
        View root = inflater.inflate(R.layout.f, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisbursementSelfieGuidanceBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its ID can be reported.
        int id;
        missingId: {
            // scrollView is looked up first, so if it is absent the error names its id even when
            // the other two views are absent as well.
            id = R.id.a;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.m;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.P;
            // Fetched as a plain View; the next step wraps it, and only that wrapper is stored.
            View headerBinding = ViewBindings.findChildViewById(rootView, id);
            if (headerBinding == null) {
                break missingId;
            }
            CompoundHeaderBinding binding_headerBinding = CompoundHeaderBinding.bind(headerBinding);

            // The cast needs rootView to be a ConstraintLayout; otherwise a ClassCastException is
            // thrown instead of the missing-view error.
            return new ActivityDisbursementSelfieGuidanceBinding((ConstraintLayout) rootView,
                    continueButton, binding_headerBinding, scrollView);
        }
        // Only a break reaches here, with id holding the lookup that failed; getResourceName turns
        // it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
