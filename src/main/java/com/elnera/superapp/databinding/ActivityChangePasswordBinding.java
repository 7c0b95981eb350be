/*
 * Binds the views of the activity_change_password layout, whose root is a ConstraintLayout, to
 * typed fields. The inflate methods inflate the layout and pass its root to bind, and bind can
 * also be called on a root inflated elsewhere. bind finds eight required children in a fixed
 * order, wraps the app bar in its own binding, and throws an exception naming the first child it
 * cannot find.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityChangePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * A binding for the included app bar layout. The app bar's inner views are reached through it.
     */
    @NonNull
    public final FundsAppbarBinding appbar;
    @NonNull
    public final TextView btnCallSupport;
    @NonNull
    public final FunDSButtonView btnNext;
    /**
     * The same object as the root: bind assigns the passed view itself here, so changes made
     * through either reference affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextInputLayout tfEmployeeId;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvSupport;
    @NonNull
    public final TextView tvTitle;
    /**
     * Private, so every instance comes from bind after all of its lookups have passed.
     */
    private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootLayout, @NonNull FundsAppbarBinding appbar, @NonNull TextView btnCallSupport, @NonNull FunDSButtonView btnNext, @NonNull ConstraintLayout contentLayout, @NonNull TextInputLayout tfEmployeeId, @NonNull TextView tvDescription, @NonNull TextView tvLabel, @NonNull TextView tvSupport, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.btnCallSupport = btnCallSupport;
        this.btnNext = btnNext;
        this.contentLayout = contentLayout;
        this.tfEmployeeId = tfEmployeeId;
        this.tvDescription = tvDescription;
        this.tvLabel = tvLabel;
        this.tvSupport = tvSupport;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Requires the layout's root ConstraintLayout. The lookups search only beneath it.
     */
    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        int id;
        // A failed check breaks out of this block to the throw below. Success returns from inside
        // the block.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(view, id);
            if (appbar == null) {
                break missingId;
            }
            // The app bar is wrapped only after its null check, so the inner bind never receives
            // null.
            FundsAppbarBinding appbarBinding = FundsAppbarBinding.bind(appbar);

            id = R.id.btn_call_support;
            TextView btnCallSupport = ViewBindings.findChildViewById(view, id);
            if (btnCallSupport == null) {
                break missingId;
            }

            id = R.id.btn_next;
            FunDSButtonView btnNext = ViewBindings.findChildViewById(view, id);
            if (btnNext == null) {
                break missingId;
            }

            // There is no lookup and no null check here, because the root is reused. id is not
            // updated, and a failed cast throws ClassCastException instead of the missing-view
            // error.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.tf_employee_id;
            TextInputLayout tfEmployeeId = ViewBindings.findChildViewById(view, id);
            if (tfEmployeeId == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(view, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(view, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_support;
            TextView tvSupport = ViewBindings.findChildViewById(view, id);
            if (tvSupport == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameters. Five of them are TextViews,
            // so swapping two would still compile but would bind the wrong views.
            return new ActivityChangePasswordBinding((ConstraintLayout) view, appbarBinding,
                    btnCallSupport, btnNext, contentLayout, tfEmployeeId, tvDescription, tvLabel,
                    tvSupport, tvTitle);
        }
        // Example: if tf_employee_id is absent, the earlier lookups pass, id holds
        // R.id.tf_employee_id, and the thrown message ends with that view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params and never attaches here. Attaching
        // happens below so that bind receives the layout's root and not the parent.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // Calls addView on parent, so this path needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
