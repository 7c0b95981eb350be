/*
 * Binds the task filter bottom sheet layout to its controls: apply and cancel buttons, the top
 * image, a title, two RecyclerViews (one for task status, one for task type) and a
 * CustomResetFilter view. inflate builds the tree from the layout resource and hands its root,
 * which must be a LinearLayout, to bind. bind resolves the seven children in a fixed order and
 * returns a binding only when every one is found. Callers then work with these fields, for example
 * by attaching adapters to the two lists; any missing child makes bind throw.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.custom.CustomResetFilter;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetFilterTaskAndStatusBinding implements ViewBinding {
    /**
     * The LinearLayout root that getRoot returns; bind casts the incoming view to this type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnApplyFilter;
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatImageView imgRectangleBottomSheet;
    @NonNull
    public final RecyclerView recyclerViewTaskStatus;
    @NonNull
    public final RecyclerView recyclerViewTypeTask;
    @NonNull
    public final TextView tvTitleFilter;
    /**
     * Typed as the app's own CustomResetFilter view, so the element under txt_reset_filter must be
     * that class or a subclass, or the lookup's typed assignment fails at runtime.
     */
    @NonNull
    public final CustomResetFilter txtResetFilter;

    /**
     * Called only by bind, once all seven views have been found.
     */
    private BottomSheetFilterTaskAndStatusBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatImageView imgRectangleBottomSheet, @NonNull RecyclerView recyclerViewTaskStatus,
            @NonNull RecyclerView recyclerViewTypeTask, @NonNull TextView tvTitleFilter,
            @NonNull CustomResetFilter txtResetFilter) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.btnCancel = btnCancel;
        this.imgRectangleBottomSheet = imgRectangleBottomSheet;
        this.recyclerViewTaskStatus = recyclerViewTaskStatus;
        this.recyclerViewTypeTask = recyclerViewTypeTask;
        this.tvTitleFilter = tvTitleFilter;
        this.txtResetFilter = txtResetFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetFilterTaskAndStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving layout params unset by any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetFilterTaskAndStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the returned root is the layout's own top view, and addView adds
        // it by hand when asked. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_filter_task_and_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetFilterTaskAndStatusBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // The break skips the return, and the following lines report whichever id was assigned
        // last. For example, if the first three lookups succeed and recyclerViewTaskStatus is
        // null, the message names recyclerViewTaskStatus, and the later lookups never run.
        missingId: {
            id = R.id.btn_apply_filter;
            AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnApplyFilter == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.img_rectangle_bottom_sheet;
            AppCompatImageView imgRectangleBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangleBottomSheet == null) {
                break missingId;
            }

            // Ids here use camelCase while the others use snake_case; each name must match the
            // layout's id exactly for the lookup to succeed.
            id = R.id.recyclerViewTaskStatus;
            RecyclerView recyclerViewTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTaskStatus == null) {
                break missingId;
            }

            id = R.id.recyclerViewTypeTask;
            RecyclerView recyclerViewTypeTask = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTypeTask == null) {
                break missingId;
            }

            id = R.id.tvTitleFilter;
            TextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleFilter == null) {
                break missingId;
            }

            id = R.id.txt_reset_filter;
            // findChildViewById is generic, so the found view is cast to CustomResetFilter on
            // assignment; a view of a different class under this id throws ClassCastException
            // rather than reaching the missing-id path.
            CustomResetFilter txtResetFilter = ViewBindings.findChildViewById(rootView, id);
            if (txtResetFilter == null) {
                break missingId;
            }

            // The root cast happens last, after every child check has passed.
            return new BottomSheetFilterTaskAndStatusBinding((LinearLayout) rootView, btnApplyFilter, btnCancel,
                    imgRectangleBottomSheet, recyclerViewTaskStatus, recyclerViewTypeTask, tvTitleFilter,
                    txtResetFilter);
        }
        // Builds the readable resource name used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
