/*
 * Binds the views of layout R.layout.i, whose root is a ConstraintLayout: a progress bar, a
 * RecyclerView, and two included layouts wrapped in their own bindings. inflate creates the tree
 * and passes it to bind. bind checks the four ids in order and throws a NullPointerException
 * naming the first one not found; otherwise the private constructor stores the results in final
 * fields.
 */
package com.elnera.repayment.databinding;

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

import com.elnera.common.databinding.SnackbarGuideBinding;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentTaskRepaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Binding of the include found under R.id.M0, built with ViewEmptyListBinding.bind; the
     * include's own children are reached through it.
     */
    @NonNull
    public final ViewEmptyListBinding emptyListBinding;

    @NonNull
    public final ProgressBar loading;

    /**
     * RecyclerView under R.id.R3. No adapter is attached here, so the caller supplies one.
     */
    @NonNull
    public final RecyclerView rvTask;

    /**
     * Binding of the include under R.id.e4, the last lookup in the chain.
     */
    @NonNull
    public final SnackbarGuideBinding snackbarGuideBinding;

    private FragmentTaskRepaymentBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ViewEmptyListBinding emptyListBinding,
            @NonNull ProgressBar loading,
            @NonNull RecyclerView rvTask,
            @NonNull SnackbarGuideBinding snackbarGuideBinding
    ) {
        this.rootLayout = rootLayout;
        this.emptyListBinding = emptyListBinding;
        this.loading = loading;
        this.rvTask = rvTask;
        this.snackbarGuideBinding = snackbarGuideBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTaskRepaymentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed for LayoutParams only. The view is added below only when requested,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.i, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskRepaymentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so a failure reports exactly that id.
        int id;
        id = R.id.M0;
        View emptyListView = ViewBindings.findChildViewById(rootView, id);
        if (emptyListView != null) {
            ViewEmptyListBinding emptyListBinding = ViewEmptyListBinding.bind(emptyListView);
            id = R.id.I2;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.R3;
                RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
                if (rvTask != null) {
                    id = R.id.e4;
                    View snackbarGuideView = ViewBindings.findChildViewById(rootView, id);
                    if (snackbarGuideView != null) {
                        SnackbarGuideBinding snackbarGuideBinding = SnackbarGuideBinding.bind(snackbarGuideView);
                        // Reached only when all four lookups succeed; the cast requires the layout
                        // root to be a ConstraintLayout.
                        return new FragmentTaskRepaymentBinding((ConstraintLayout) rootView, emptyListBinding, loading, rvTask, snackbarGuideBinding);
                    }
                }
            }
        }
        // Example: if R.id.R3 is missing, the empty-list and loading views were found, id still
        // holds R.id.R3, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
