/*
 * Binds the views of the activity_create_password layout, rooted in a ConstraintLayout, to typed
 * fields. These are two password input layouts, the confirm field's edit text, a validation list,
 * labels, a save button in a footer, a padlock image and an app bar binding. The inflate methods
 * create the layout and pass its root to bind, which can also take a root inflated elsewhere. bind
 * looks up twelve required children in a fixed order, reuses the root as contentLayout, and throws
 * an exception naming the first child it cannot find.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityCreatePasswordBinding implements ViewBinding {
    /**
     * The root, returned by getRoot. It is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * A binding for the included app bar layout, through which its inner views are reached.
     */
    @NonNull
    public final FundsAppbarBinding appbar;
    @NonNull
    public final FunDSButtonView btnSave;
    /**
     * Only the confirm field's edit text is bound directly. The new password's edit text is not a
     * field, so it must be reached through tfNewPassword.
     */
    @NonNull
    public final TextInputEditText etConfirmPassword;
    @NonNull
    public final FrameLayout footer;
    @NonNull
    public final ImageView ivPadlock;
    /**
     * Assigned the root view itself in bind, so it and rootLayout refer to one object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Only found here. The binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvValidationPassword;
    @NonNull
    public final TextInputLayout tfConfirmPassword;
    @NonNull
    public final TextInputLayout tfNewPassword;
    @NonNull
    public final TextView tvLabelConfirmPassword;
    @NonNull
    public final TextView tvLabelPassword;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    /**
     * Private, so instances are made only by bind once every lookup has passed.
     */
    private ActivityCreatePasswordBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull FundsAppbarBinding appbar, @NonNull FunDSButtonView btnSave,
            @NonNull TextInputEditText etConfirmPassword, @NonNull FrameLayout footer,
            @NonNull ImageView ivPadlock, @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView rvValidationPassword,
            @NonNull TextInputLayout tfConfirmPassword, @NonNull TextInputLayout tfNewPassword,
            @NonNull TextView tvLabelConfirmPassword, @NonNull TextView tvLabelPassword,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.appbar = appbar;
        this.btnSave = btnSave;
        this.etConfirmPassword = etConfirmPassword;
        this.footer = footer;
        this.ivPadlock = ivPadlock;
        this.contentLayout = contentLayout;
        this.rvValidationPassword = rvValidationPassword;
        this.tfConfirmPassword = tfConfirmPassword;
        this.tfNewPassword = tfNewPassword;
        this.tvLabelConfirmPassword = tvLabelConfirmPassword;
        this.tvLabelPassword = tvLabelPassword;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Needs the layout's root ConstraintLayout. The child views are searched beneath it.
     */
    @NonNull
    public static ActivityCreatePasswordBinding bind(@NonNull View view) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        // A failed check breaks out to the exception after this block. Success returns from inside
        // it.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(view, id);
            if (appbar == null) {
                break missingId;
            }
            // Wrapped only once the app bar view is known to be non-null.
            FundsAppbarBinding appbarBinding = FundsAppbarBinding.bind(appbar);

            id = R.id.btn_save;
            FunDSButtonView btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(view, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.footer;
            FrameLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.iv_padlock;
            ImageView ivPadlock = ViewBindings.findChildViewById(view, id);
            if (ivPadlock == null) {
                break missingId;
            }

            // The root is reused without a lookup, so id keeps the previous value. A
            // non-ConstraintLayout root fails here with ClassCastException and not the
            // missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) view;

            id = R.id.rv_validation_password;
            RecyclerView rvValidationPassword = ViewBindings.findChildViewById(view, id);
            if (rvValidationPassword == null) {
                break missingId;
            }

            id = R.id.tf_confirm_password;
            TextInputLayout tfConfirmPassword = ViewBindings.findChildViewById(view, id);
            if (tfConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tf_new_password;
            TextInputLayout tfNewPassword = ViewBindings.findChildViewById(view, id);
            if (tfNewPassword == null) {
                break missingId;
            }

            id = R.id.tv_label_confirm_password;
            TextView tvLabelConfirmPassword = ViewBindings.findChildViewById(view, id);
            if (tvLabelConfirmPassword == null) {
                break missingId;
            }

            id = R.id.tv_label_password;
            TextView tvLabelPassword = ViewBindings.findChildViewById(view, id);
            if (tvLabelPassword == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Argument order must match the constructor: there are four TextViews and two
            // TextInputLayouts, so swapping two of the same type would compile but bind wrong
            // views.
            return new ActivityCreatePasswordBinding((ConstraintLayout) view, appbarBinding,
                    btnSave, etConfirmPassword, footer, ivPadlock, contentLayout,
                    rvValidationPassword, tfConfirmPassword, tfNewPassword, tvLabelConfirmPassword,
                    tvLabelPassword, tvSubtitle, tvTitle);
        }
        // Example: if tf_new_password is absent but tf_confirm_password was found, id holds
        // R.id.tf_new_password, and the message ends with that resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Has no parent, so the root stays unattached with no container layout params.
     */
    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately below, so bind
        // receives the layout's root.
        View root = inflater.inflate(R.layout.activity_create_password, parent, false);
        // addView is called on parent, so a true attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
