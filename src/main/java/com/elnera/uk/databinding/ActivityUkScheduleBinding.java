/*
 * Provides typed references to the views of layout resource R.layout.l: a ConstraintLayout root,
 * one Button, four EditText fields, an AppBarLayout, a Toolbar and four TextViews. The inflate
 * overloads create the view tree and delegate to bind, and bind can also be given a tree inflated
 * elsewhere. bind resolves the eleven child views one by one in declaration order and stops at the
 * first gap with a NullPointerException, so every field of a constructed instance is set.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
public final class ActivityUkScheduleBinding implements ViewBinding {
    /**
     * The view handed to bind, exposed through getRoot; no separate container is created.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    @NonNull
    public final EditText fourthInput;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    /**
     * Only bind calls this, after all eleven lookups have returned non-null views.
     */
    private ActivityUkScheduleBinding(@NonNull ConstraintLayout rootLayout,
             @NonNull Button actionButton, @NonNull EditText firstInput,
             @NonNull EditText secondInput, @NonNull EditText thirdInput,
             @NonNull EditText fourthInput, @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar,
             @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
             @NonNull TextView labelFour) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUkScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUkScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself rather than parent,
        // and bind needs that root to look up its children.
        View root = inflater.inflate(R.layout.l, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so a null parent combined with true throws
            // NullPointerException here before any binding is made.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUkScheduleBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when a lookup fails, it identifies that view for the
        // error message.
        int id;
        // Every break here leaves the labelled block before the constructor call and falls through
        // to the throw.
        missingId: {
            Button actionButton;
            id = R.id.t;
            actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            EditText firstInput;
            // The four EditText lookups run in the order R.id.M, R.id.N, R.id.O, R.id.P; if
            // several are absent, only the first of them is reported.
            id = R.id.M;
            firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            EditText secondInput;
            id = R.id.N;
            secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            EditText thirdInput;
            id = R.id.O;
            thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            EditText fourthInput;
            id = R.id.P;
            fourthInput = ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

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

            TextView labelOne;
            id = R.id.o1;
            labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            TextView labelTwo;
            id = R.id.O1;
            labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            TextView labelThree;
            id = R.id.P1;
            labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            TextView labelFour;
            id = R.id.n2;
            labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException if the tree has
            // another root type.
            return new ActivityUkScheduleBinding((ConstraintLayout) rootView, actionButton, firstInput,
                    secondInput, thirdInput, fourthInput, appBar, toolbar, labelOne, labelTwo,
                    labelThree, labelFour);
        }
        // For example, if actionButton and all four inputs are found but R.id.R0 is not, id equals
        // R.id.R0 and getResourceName turns it into the full resource name appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
