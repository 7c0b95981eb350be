/*
 * Holds typed references to the six views of R.layout.fragment_today_task_uk under a
 * ConstraintLayout root: three TextViews, a RecyclerView, an ImageView and a ProgressBar.
 * inflate() builds the tree and bind() checks each id in field order. It throws a
 * NullPointerException that names the first missing one.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.fragment_today_task_uk: a ConstraintLayout root and the views its screen reads; bind() requires every one.
 */
@Instrumented
public final class FragmentTodayTaskUkBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind() casts the layout's root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvCreate;

    /**
     * Returned as found in the layout; bind() sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvTask;

    @NonNull
    public final ImageView imgEmptyTask;

    @NonNull
    public final TextView tvEmptyTask;

    @NonNull
    public final ProgressBar progressBar;

    private FragmentTodayTaskUkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvCreate, @NonNull RecyclerView rvTask, @NonNull ImageView imgEmptyTask, @NonNull TextView tvEmptyTask, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvCreate = tvCreate;
        this.rvTask = rvTask;
        this.imgEmptyTask = imgEmptyTask;
        this.tvEmptyTask = tvEmptyTask;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTodayTaskUkBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the layout_* attributes on the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodayTaskUkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.fragment_today_task_uk, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodayTaskUkBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the exception can name it.
        int id;
        missingId: {
            // Checked first, so a layout lacking it is reported before any other view.
            id = R.id.today_tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.today_tv_create;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.today_rv_task;
            // The view with this id must be a RecyclerView or a subclass; another type fails the
            // assignment with ClassCastException.
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) {
                break missingId;
            }

            id = R.id.today_img_empty_task;
            ImageView imgEmptyTask = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptyTask == null) {
                break missingId;
            }

            id = R.id.today_tv_empty_task;
            TextView tvEmptyTask = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTask == null) {
                break missingId;
            }

            id = R.id.today_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; another root type throws ClassCastException.
            return new FragmentTodayTaskUkBinding((ConstraintLayout) rootView, tvDate, tvCreate, rvTask, imgEmptyTask, tvEmptyTask, progressBar);
        }
        // Reached only through a break, with id still set to the missing view; getResourceName
        // turns it into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
