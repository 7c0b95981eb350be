/*
 * Binds the delete-task bottom sheet layout, whose root is a LinearLayout, to its back button, its
 * delete button and its top image. The inflate overloads create the layout and pass its root to
 * bind. bind checks the three children in the order back, delete, image. It returns a binding only
 * when all three exist, and otherwise throws for the first one it cannot find.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetDeleteTaskBinding implements ViewBinding {
    /**
     * The inflated root handed to bind, exposed through getRoot for use as the sheet's content
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnBack;
    @NonNull
    public final AppCompatButton btnDelete;
    @NonNull
    public final AppCompatImageView imgRectangleBottomSheet;

    /**
     * Reached only from bind, with all three views already checked as non-null.
     */
    private BottomSheetDeleteTaskBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnBack,
            @NonNull AppCompatButton btnDelete, @NonNull AppCompatImageView imgRectangleBottomSheet) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.imgRectangleBottomSheet = imgRectangleBottomSheet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeleteTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attach false; the caller gets a root that has no
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeleteTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView returns the layout root in both
        // cases. Callers that pass true must also supply a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_delete_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeleteTaskBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // Each break carries the current id out to the throw. If btn_back and btn_delete are both
        // missing, only btn_back is reported, because the lookups stop at the first null.
        missingId: {
            id = R.id.btn_back;
            AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.img_rectangle_bottom_sheet;
            AppCompatImageView imgRectangleBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangleBottomSheet == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a non-LinearLayout root shows
            // up as ClassCastException here.
            return new BottomSheetDeleteTaskBinding((LinearLayout) rootView, btnBack, btnDelete,
                    imgRectangleBottomSheet);
        }
        // Resolves the failing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
