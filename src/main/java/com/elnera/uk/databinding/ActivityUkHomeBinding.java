/*
 * Wraps the views of the layout resource R.layout.j in one object so callers get typed references
 * instead of repeated findViewById calls. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new tree to bind, or pass an already inflated tree straight to
 * bind. bind looks up seven required child views in a fixed order and stops with a
 * NullPointerException naming the first one it cannot find. A constructed binding therefore holds
 * all eight views.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkHomeBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, cast to ConstraintLayout and returned by
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityUkHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
             @NonNull AppBarLayout appBar, @NonNull ProgressBar progressBar,
             @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
             @NonNull TextView primaryText, @NonNull TextView secondaryText) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUkHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUkHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root rather than
        // parent, and parent only supplies layout params; attaching is done separately below.
        View root = inflater.inflate(R.layout.j, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; with a null parent this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUkHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skips the constructor and lands on
        // the throw below.
        missingId: {
            Button button;
            id = R.id.m;
            button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            AppBarLayout appBar;
            id = R.id.R0;
            appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            ProgressBar progressBar;
            id = R.id.Y0;
            progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            RecyclerView recyclerView;
            id = R.id.a1;
            recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            Toolbar toolbar;
            id = R.id.e1;
            toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            TextView primaryText;
            id = R.id.k1;
            primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            TextView secondaryText;
            id = R.id.p1;
            secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after
            // all seven lookups succeed.
            return new ActivityUkHomeBinding((ConstraintLayout) rootView, button, appBar, progressBar,
                    recyclerView, toolbar, primaryText, secondaryText);
        }
        // Only the first missing view is reported: if R.id.m and R.id.R0 resolve but R.id.Y0 does
        // not, id is R.id.Y0 and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
