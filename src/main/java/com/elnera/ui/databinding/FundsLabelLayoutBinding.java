/*
 * Wraps a layout whose root view is itself a FunDsLabel, so no child lookup is needed and the
 * binding holds that one view.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.ui.R;
import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsLabelLayoutBinding implements ViewBinding {
    @NonNull
    private final FunDsLabel rootView;

    /**
     * Refers to the same object as rootView, since the label is the root.
     */
    @NonNull
    public final FunDsLabel label;

    private FundsLabelLayoutBinding(@NonNull FunDsLabel rootView, @NonNull FunDsLabel label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public FunDsLabel getRoot() {
        return rootView;
    }

    @NonNull
    public static FundsLabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the label is added to parent only when
        // attachToParent asks for it.
        View root = inflater.inflate(R.layout.l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundsLabelLayoutBinding bind(@NonNull View rootView) {
        // This explicit null check gives a NullPointerException named "rootView" before the cast;
        // a root of any other type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FunDsLabel label = (FunDsLabel) rootView;

        return new FundsLabelLayoutBinding((FunDsLabel) rootView, label);
    }
}
