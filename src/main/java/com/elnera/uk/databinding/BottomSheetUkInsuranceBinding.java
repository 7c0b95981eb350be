/*
 * Implements ViewBinding with a single rootLayout field of type CoordinatorLayout, which getRoot
 * returns as the binding's root view.
 */
package com.elnera.uk.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetUkInsuranceBinding implements ViewBinding {
    @NonNull
    private CoordinatorLayout rootLayout;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
