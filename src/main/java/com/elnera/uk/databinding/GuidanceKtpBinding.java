/*
 * Keeps only the inflated guidance card's root: inflate() creates the views and bind() casts that
 * root to LinearLayout before wrapping it.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.guidance_ktp, a guidance card included by the photo guidance screen; the screen reads
 * only its root.
 */
@Instrumented
public final class GuidanceKtpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private GuidanceKtpBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidanceKtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to build layout params for the root because attach is false; it
        // is added below if requested.
        View root = inflater.inflate(R.layout.guidance_ktp, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with no parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidanceKtpBinding bind(@NonNull View rootView) {
        return new GuidanceKtpBinding((LinearLayout) rootView);
    }
}
