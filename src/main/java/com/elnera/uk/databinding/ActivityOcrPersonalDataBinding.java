/*
 * Holds typed references to the views of R.layout.activity_ocr_personal_data. inflate() creates
 * the view tree, and bind() looks up each child in declaration order. bind() returns only when all
 * nine are found; the first missing one ends the lookup with a NullPointerException naming its id.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.uk.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.activity_ocr_personal_data: a ConstraintLayout root and the views its screen reads; bind() requires every one.
 */
@Instrumented
public final class ActivityOcrPersonalDataBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind() casts the layout's root to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view in the layout
     * must be of this class or a subclass, or the assignment in bind() throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * mainLayout and layoutGuidance are both LinearLayouts; only their ids tell them apart.
     */
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final LinearLayout layoutGuidance;

    /**
     * firstButton, secondButton and thirdButton must each be a MaterialButton in the layout; a
     * plain Button would fail the cast in bind().
     */
    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    /**
     * bind() looks this view up last, so any earlier missing view is reported instead of this one.
     */
    @NonNull
    public final ProgressBar pbDialog;

    private ActivityOcrPersonalDataBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull LinearLayout mainLayout, @NonNull ImageView imgResult, @NonNull LinearLayout layoutGuidance, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull ProgressBar pbDialog) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.mainLayout = mainLayout;
        this.imgResult = imgResult;
        this.layoutGuidance = layoutGuidance;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.pbDialog = pbDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOcrPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout_* attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOcrPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached here, so the return value is the layout root; attaching through inflate
        // would return parent instead.
        View root = inflater.inflate(R.layout.activity_ocr_personal_data, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOcrPersonalDataBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception can name it.
        int id;
        missingId: {
            id = R.id.ocr_toolbar;
            // findChildViewById searches the views under rootView by id and returns null when none
            // matches.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ocr_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ocr_main_layout;
            LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.ocr_img_result;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }

            id = R.id.ocr_layout_guidance;
            LinearLayout layoutGuidance = ViewBindings.findChildViewById(rootView, id);
            if (layoutGuidance == null) {
                break missingId;
            }

            id = R.id.ocr_first_button;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.ocr_second_button;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.ocr_third_button;
            MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.ocr_pb_dialog;
            ProgressBar pbDialog = ViewBindings.findChildViewById(rootView, id);
            if (pbDialog == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new ActivityOcrPersonalDataBinding((ConstraintLayout) rootView, toolbar, titleText, mainLayout, imgResult, layoutGuidance, firstButton, secondButton, thirdButton, pbDialog);
        }
        // Every break above lands here, with id still set to the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
