/*
 * Binds the fragment_task_uk_val layout, a ConstraintLayout root holding a RecyclerView, a
 * ProgressBar and an empty-list block. bind wraps that block in a ViewEmptyListBinding so its
 * inner views are reached through the nested binding. It throws, naming the first id it cannot
 * find; inflate always ends in bind.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentTaskUkValBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id listProgressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding built from the view with id emptyListBinding.
     */
    @NonNull
    public final ViewEmptyListBinding emptyListBinding;

    private FragmentTaskUkValBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ViewEmptyListBinding emptyListBinding,
                                     @NonNull ProgressBar progressBar,
                                     @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyListBinding = emptyListBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static FragmentTaskUkValBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_task_uk_val, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskUkValBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.emptyListBinding;
            // Found as a plain View and passed to ViewEmptyListBinding.bind, which is why the
            // lookup type is View and not a specific widget.
            View _emptyListBinding = ViewBindings.findChildViewById(rootView, id);
            if (_emptyListBinding != null) {
                ViewEmptyListBinding emptyListBinding = ViewEmptyListBinding.bind(_emptyListBinding);
                id = R.id.listProgressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The cast requires the layout root to be a ConstraintLayout.
                        return new FragmentTaskUkValBinding((ConstraintLayout) rootView, emptyListBinding, progressBar, recyclerView);
                    }
                }
            }
        }
        // Example: if the empty-list block and listProgressBar are found but recyclerView is not,
        // id holds R.id.recyclerView and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
