/*
 * Binds the views of the activity_change_task_schedule layout, rooted in a RelativeLayout, to
 * typed fields. These are the toolbar parts, two action buttons, a progress bar, a top error
 * snackbar, and title and value texts for date, time and reason. inflate creates the layout and
 * hands its root to bind, and bind can also bind a root created elsewhere. bind looks up sixteen
 * required children in a fixed order and stops at the first missing one with an exception naming
 * it. The snackbar is found as a plain view and wrapped in its own binding, while every other
 * field holds the view itself.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.SnackbarTopErrorBinding;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityChangeTaskScheduleBinding implements ViewBinding {
    /**
     * The root of the layout, returned by getRoot. bind casts the passed view to this type, so the
     * layout's root must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final AppCompatButton btnRemoveTask;
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final LinearLayout llAction;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * A binding for the included error snackbar layout. It is found under the id sb_top_error,
     * which differs from this field's name.
     */
    @NonNull
    public final SnackbarTopErrorBinding snackbarTopError;
    @NonNull
    public final AppCompatTextView tvDateTitle;
    @NonNull
    public final AppCompatTextView tvDateValue;
    @NonNull
    public final AppCompatTextView tvMitraNameValue;
    @NonNull
    public final AppCompatTextView tvNikValue;
    @NonNull
    public final AppCompatTextView tvReasonTitle;
    @NonNull
    public final AppCompatTextView tvReasonValue;
    @NonNull
    public final AppCompatTextView tvTimeTitle;
    @NonNull
    public final AppCompatTextView tvTimeValue;
    @NonNull
    public final TextView tvTitleToolbar;
    /**
     * Private, so only bind constructs instances, and only after checking each argument for null.
     */
    private ActivityChangeTaskScheduleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView btnBack, @NonNull AppCompatButton btnRemoveTask,
            @NonNull AppCompatButton btnSave, @NonNull LinearLayout header,
            @NonNull LinearLayout llAction, @NonNull ProgressBar progressBar,
            @NonNull SnackbarTopErrorBinding snackbarTopError,
            @NonNull AppCompatTextView tvDateTitle, @NonNull AppCompatTextView tvDateValue,
            @NonNull AppCompatTextView tvMitraNameValue, @NonNull AppCompatTextView tvNikValue,
            @NonNull AppCompatTextView tvReasonTitle, @NonNull AppCompatTextView tvReasonValue,
            @NonNull AppCompatTextView tvTimeTitle, @NonNull AppCompatTextView tvTimeValue,
            @NonNull TextView tvTitleToolbar) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnRemoveTask = btnRemoveTask;
        this.btnSave = btnSave;
        this.header = header;
        this.llAction = llAction;
        this.progressBar = progressBar;
        this.snackbarTopError = snackbarTopError;
        this.tvDateTitle = tvDateTitle;
        this.tvDateValue = tvDateValue;
        this.tvMitraNameValue = tvMitraNameValue;
        this.tvNikValue = tvNikValue;
        this.tvReasonTitle = tvReasonTitle;
        this.tvReasonValue = tvReasonValue;
        this.tvTimeTitle = tvTimeTitle;
        this.tvTimeValue = tvTimeValue;
        this.tvTitleToolbar = tvTitleToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds a view tree already inflated from this layout. The view must be its root
     * RelativeLayout, because the children are searched beneath it and the root itself is cast.
     */
    @NonNull
    public static ActivityChangeTaskScheduleBinding bind(@NonNull View view) {
        // Set before each lookup, so when a check fails it still names the view that was being
        // looked up.
        int id;
        // Any failed check breaks out of this labeled block to the exception below. The full
        // success path returns from inside the block.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_remove_task;
            AppCompatButton btnRemoveTask = ViewBindings.findChildViewById(view, id);
            if (btnRemoveTask == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(view, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ll_action;
            LinearLayout llAction = ViewBindings.findChildViewById(view, id);
            if (llAction == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            // Looked up by sb_top_error and not by the field name, so renaming the field leaves
            // this lookup unchanged.
            id = R.id.sb_top_error;
            View sbTopError = ViewBindings.findChildViewById(view, id);
            if (sbTopError == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the snackbar binding's bind is never given
            // null.
            SnackbarTopErrorBinding snackbarTopErrorBinding = SnackbarTopErrorBinding.bind(sbTopError);

            id = R.id.tv_date_title;
            AppCompatTextView tvDateTitle = ViewBindings.findChildViewById(view, id);
            if (tvDateTitle == null) {
                break missingId;
            }

            id = R.id.tv_date_value;
            AppCompatTextView tvDateValue = ViewBindings.findChildViewById(view, id);
            if (tvDateValue == null) {
                break missingId;
            }

            id = R.id.tv_mitra_name_value;
            AppCompatTextView tvMitraNameValue = ViewBindings.findChildViewById(view, id);
            if (tvMitraNameValue == null) {
                break missingId;
            }

            id = R.id.tv_nik_value;
            AppCompatTextView tvNikValue = ViewBindings.findChildViewById(view, id);
            if (tvNikValue == null) {
                break missingId;
            }

            id = R.id.tv_reason_title;
            AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(view, id);
            if (tvReasonTitle == null) {
                break missingId;
            }

            id = R.id.tv_reason_value;
            AppCompatTextView tvReasonValue = ViewBindings.findChildViewById(view, id);
            if (tvReasonValue == null) {
                break missingId;
            }

            id = R.id.tv_time_title;
            AppCompatTextView tvTimeTitle = ViewBindings.findChildViewById(view, id);
            if (tvTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_time_value;
            AppCompatTextView tvTimeValue = ViewBindings.findChildViewById(view, id);
            if (tvTimeValue == null) {
                break missingId;
            }

            id = R.id.tv_title_toolbar;
            TextView tvTitleToolbar = ViewBindings.findChildViewById(view, id);
            if (tvTitleToolbar == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. Argument order must follow the
            // constructor exactly: eight parameters share the AppCompatTextView type, so a swap
            // would compile but bind, for example, a date value into a time field.
            return new ActivityChangeTaskScheduleBinding((RelativeLayout) view, btnBack,
                    btnRemoveTask, btnSave, header, llAction, progressBar, snackbarTopErrorBinding,
                    tvDateTitle, tvDateValue, tvMitraNameValue, tvNikValue, tvReasonTitle,
                    tvReasonValue, tvTimeTitle, tvTimeValue, tvTitleToolbar);
        }
        // Example: if every view up to tv_nik_value is found but tv_reason_title is missing, id
        // holds R.id.tv_reason_title, and the message ends with that resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The root is left unattached and gets no layout params from a container.
     */
    @NonNull
    public static ActivityChangeTaskScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeTaskScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching is done below
        // with addView, so bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.activity_change_task_schedule, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view makes bind throw here, after the root has already been added
        // to parent when attachToParent is true.
        return bind(root);
    }
}
