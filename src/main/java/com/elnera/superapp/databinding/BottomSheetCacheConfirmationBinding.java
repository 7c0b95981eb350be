/*
 * Binds the cache-confirmation bottom sheet layout to typed view fields. inflate builds the view
 * tree from the layout resource and passes its root to bind, which looks up each required child by
 * id and hands them all to the private constructor. The root must be a CoordinatorLayout, and that
 * same object also fills the coordinatorLayout field, so this field needs no child lookup. A
 * binding is produced only when every child is present; otherwise bind throws, so no partially
 * filled instance is ever created.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetCacheConfirmationBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as coordinatorLayout, because bind passes the
     * cast root for both parameters.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirmCache;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final AppCompatImageView imgContent;
    @NonNull
    public final AppCompatImageView imgRectangleBottomSheet;
    @NonNull
    public final ConstraintLayout mainContainer;
    @NonNull
    public final TextView tvDescDeletion;
    @NonNull
    public final TextView tvTitleDeletion;

    private BottomSheetCacheConfirmationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton btnConfirmCache, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull AppCompatImageView imgContent, @NonNull AppCompatImageView imgRectangleBottomSheet,
            @NonNull ConstraintLayout mainContainer, @NonNull TextView tvDescDeletion,
            @NonNull TextView tvTitleDeletion) {
        this.rootView = rootView;
        this.btnConfirmCache = btnConfirmCache;
        this.coordinatorLayout = coordinatorLayout;
        this.imgContent = imgContent;
        this.imgRectangleBottomSheet = imgRectangleBottomSheet;
        this.mainContainer = mainContainer;
        this.tvDescDeletion = tvDescDeletion;
        this.tvTitleDeletion = tvTitleDeletion;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot build layout params from one, and the inflated root is
     * left detached.
     */
    @NonNull
    public static BottomSheetCacheConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetCacheConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout root rather than the parent,
        // and passing the parent still lets the inflater build matching layout params. A true
        // attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.bottom_sheet_cache_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetCacheConfirmationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // A break leaves this labeled block and skips the return, with id still naming the lookup
        // that failed. For example, if btn_confirm_cache is found but img_content is not, control
        // reaches the throw below with id equal to R.id.img_content.
        missingId: {
            id = R.id.btn_confirm_cache;
            AppCompatButton btnConfirmCache = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmCache == null) {
                break missingId;
            }

            // The root itself is this field; a root that is not a CoordinatorLayout fails here
            // with ClassCastException before the remaining lookups run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.img_content;
            AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.img_rectangle_bottom_sheet;
            AppCompatImageView imgRectangleBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (imgRectangleBottomSheet == null) {
                break missingId;
            }

            id = R.id.main_container;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.tv_desc_deletion;
            TextView tvDescDeletion = ViewBindings.findChildViewById(rootView, id);
            if (tvDescDeletion == null) {
                break missingId;
            }

            id = R.id.tv_title_deletion;
            TextView tvTitleDeletion = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDeletion == null) {
                break missingId;
            }

            return new BottomSheetCacheConfirmationBinding((CoordinatorLayout) rootView, btnConfirmCache,
                    coordinatorLayout, imgContent, imgRectangleBottomSheet, mainContainer, tvDescDeletion,
                    tvTitleDeletion);
        }
        // Converts the numeric id into its full resource name (package, type and entry), so the
        // exception text names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
