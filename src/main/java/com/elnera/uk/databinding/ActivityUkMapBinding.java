/*
 * Binds the layout resource R.layout.k to typed references for its LinearLayout root, a
 * FunDsButton and a TextView. inflate creates the tree and passes it to bind, which checks the two
 * looked-up views and throws a NullPointerException naming the first one that is absent.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.component.button.FunDsButton;
import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FunDsButton mapButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView infoText;

    private ActivityUkMapBinding(@NonNull LinearLayout rootLayout, @NonNull FunDsButton mapButton,
             @NonNull LinearLayout contentLayout, @NonNull TextView infoText) {
        this.rootLayout = rootLayout;
        this.mapButton = mapButton;
        this.contentLayout = contentLayout;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityUkMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUkMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the root is attached to it afterwards when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUkMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            FunDsButton mapButton;
            id = R.id.t;
            mapButton = ViewBindings.findChildViewById(rootView, id);
            if (mapButton == null) {
                break missingId;
            }

            LinearLayout contentLayout;
            // There is no lookup here: contentLayout is rootView itself, so it can never be
            // missing and it refers to the same view as rootLayout.
            contentLayout = (LinearLayout) rootView;

            TextView infoText;
            id = R.id.f1;
            infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            return new ActivityUkMapBinding((LinearLayout) rootView, mapButton, contentLayout, infoText);
        }
        // id still holds the constant of the failed lookup, which is R.id.t if mapButton was
        // absent or R.id.f1 if infoText was.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
