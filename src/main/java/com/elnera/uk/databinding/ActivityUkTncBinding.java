/*
 * Gives typed access to the views of layout resource R.layout.m: a ConstraintLayout root, an
 * AppBarLayout, a Toolbar and eight TextViews. Either inflate overload inflates the tree and hands
 * it to bind. bind resolves the ten child views in a fixed order and throws a NullPointerException
 * naming the first one it cannot find, so a built instance never holds a null view.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkTncBinding implements ViewBinding {
    /**
     * The root view passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    /**
     * Private; bind is the only caller and passes views that were each checked for null.
     */
    private ActivityUkTncBinding(@NonNull ConstraintLayout rootLayout,
             @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView textOne,
             @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
             @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
             @NonNull TextView textEight) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUkTncBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUkTncBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the inflated root; parent, if
        // given, only shapes the layout params.
        View root = inflater.inflate(R.layout.m, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUkTncBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so the throw after the block can report which view
        // was missing.
        int id;
        // A failed lookup breaks out here, skips the constructor and reaches the throw.
        missingId: {
            AppBarLayout appBar;
            id = R.id.R0;
            appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            Toolbar toolbar;
            id = R.id.e1;
            toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            TextView textOne;
            // The eight TextViews are looked up from R.id.Q1 through R.id.X1 in field order, and
            // the first absent one ends the search.
            id = R.id.Q1;
            textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            TextView textTwo;
            id = R.id.R1;
            textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            TextView textThree;
            id = R.id.S1;
            textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            TextView textFour;
            id = R.id.T1;
            textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            TextView textFive;
            id = R.id.U1;
            textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            TextView textSix;
            id = R.id.V1;
            textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            TextView textSeven;
            id = R.id.W1;
            textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            TextView textEight;
            id = R.id.X1;
            textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all
            // lookups have succeeded.
            return new ActivityUkTncBinding((ConstraintLayout) rootView, appBar, toolbar, textOne,
                    textTwo, textThree, textFour, textFive, textSix, textSeven, textEight);
        }
        // For example, if the app bar and toolbar are found but R.id.Q1 is absent, id is R.id.Q1
        // and its full resource name is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
