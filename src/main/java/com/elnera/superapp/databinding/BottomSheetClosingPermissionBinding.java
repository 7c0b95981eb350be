/*
 * Binds the closing-permission bottom sheet layout, whose root is a LinearLayout, to a continue
 * button and the sheet's top image. The inflate overloads create the view tree and forward it to
 * bind. bind finds both children by id and builds the binding only when both exist. If either
 * child is missing, it throws instead.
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
public final class BottomSheetClosingPermissionBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it receives, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final AppCompatImageView imgRectangleBottomSheet;

    /**
     * Private, so bind is the only path to an instance, and it passes only views that were found.
     */
    private BottomSheetClosingPermissionBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull AppCompatImageView imgRectangleBottomSheet) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.imgRectangleBottomSheet = imgRectangleBottomSheet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetClosingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetClosingPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false attach flag keeps the returned view as the layout root, and addView attaches
        // it only on request. A null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_closing_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetClosingPermissionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // When a lookup returns null, the break jumps to the throw with id still holding that
        // lookup's resource id; if btn_continue is found and img_rectangle_bottom_sheet is not,
        // the message names img_rectangle_bottom_sheet.
        missingId: {
            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.img_rectangle_bottom_sheet;
            AppCompatImageView imgRectangleBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangleBottomSheet == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root of the wrong type raises
            // ClassCastException here rather than the missing-view error.
            return new BottomSheetClosingPermissionBinding((LinearLayout) rootView, btnContinue,
                    imgRectangleBottomSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
