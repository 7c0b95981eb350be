/*
 * Binds the reason-selection bottom sheet layout: a title, the top image and a RecyclerView of
 * reasons, all inside a NestedScrollView root. inflate creates the tree from the layout resource
 * and passes it to bind. bind resolves the three children by id and returns a binding only when
 * all of them exist. getRoot exposes the scroll view as the sheet's content.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetReasonBinding implements ViewBinding {
    /**
     * A NestedScrollView rather than a LinearLayout, so both the bind cast and getRoot's return
     * type use that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final AppCompatImageView imgRectangleBottomSheet;
    /**
     * The list of reasons, placed inside the scroll root; the adapter is supplied by whoever holds
     * this binding.
     */
    @NonNull
    public final RecyclerView rvReason;

    /**
     * Private; bind passes only views it has already found.
     */
    private BottomSheetReasonBinding(@NonNull NestedScrollView rootView, @NonNull TextView dialogTitle,
            @NonNull AppCompatImageView imgRectangleBottomSheet, @NonNull RecyclerView rvReason) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.imgRectangleBottomSheet = imgRectangleBottomSheet;
        this.rvReason = rvReason;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflate that returns a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps the scroll view as the returned root;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetReasonBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // A failed lookup breaks out with id unchanged; for example, if dialog_title and
        // img_rectangle_bottom_sheet are found but rv_reason is not, the error names rv_reason.
        missingId: {
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.img_rectangle_bottom_sheet;
            AppCompatImageView imgRectangleBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangleBottomSheet == null) {
                break missingId;
            }

            id = R.id.rv_reason;
            RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
            if (rvReason == null) {
                break missingId;
            }

            // A root that is not a NestedScrollView fails this cast with ClassCastException, and
            // only after all children were found.
            return new BottomSheetReasonBinding((NestedScrollView) rootView, dialogTitle,
                    imgRectangleBottomSheet, rvReason);
        }
        // Resolves the id to the readable name that goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
