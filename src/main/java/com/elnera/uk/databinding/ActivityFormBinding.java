/*
 * Holds typed references to the views of R.layout.activity_form. Both inflate overloads inflate
 * without attaching, add the root to parent only when asked, and hand it to bind(). bind() looks
 * up each id in turn and stops at the first missing view. The constructor is private, so instances
 * come only from bind().
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.uk.R;
import com.elnera.ukpublic.custom.CompoundView;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.activity_form (FormActivity): a LinearLayout root and the views the screen reads; bind() requires every one.
 */
@Instrumented
public final class ActivityFormBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot() with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CompoundView compoundView;

    @NonNull
    public final Button btnSave;

    private ActivityFormBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ProgressBar progressBar, @NonNull CompoundView compoundView, @NonNull Button btnSave) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.compoundView = compoundView;
        this.btnSave = btnSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the XML root cannot become LayoutParams
        // and are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root itself. With true, LayoutInflater
        // would return parent, which bind() could not use.
        View root = inflater.inflate(R.layout.activity_form, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFormBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the exception below names the first one
        // that was missing.
        int id;
        missingId: {
            id = R.id.form_iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.form_tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.form_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.form_compound_view;
            CompoundView compoundView = ViewBindings.findChildViewById(rootView, id);
            if (compoundView == null) {
                break missingId;
            }

            id = R.id.form_btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityFormBinding((LinearLayout) rootView, ivBack, tvTitle, progressBar, compoundView, btnSave);
        }
        // Every break above lands here; getResourceName turns the numeric id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
