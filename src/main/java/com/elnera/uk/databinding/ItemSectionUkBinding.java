/*
 * Binds a section row: bind() finds four child views by id under the given root and wraps them
 * together with the root cast to LinearLayout, while the one-argument inflate() delegates with no
 * parent and the three-argument one passes its new tree to bind().
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.uk.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.item_section_uk: a LinearLayout root and the views its screen reads; bind() requires every one.
 */
@Instrumented
public final class ItemSectionUkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sectionTop;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView sectionStatus;

    private ItemSectionUkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionTop, @NonNull ImageView imgIcon, @NonNull TextView sectionTitle, @NonNull TextView sectionStatus) {
        this.rootView = rootView;
        this.sectionTop = sectionTop;
        this.imgIcon = imgIcon;
        this.sectionTitle = sectionTitle;
        this.sectionStatus = sectionStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionUkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes get no params from a parent; the
        // container that later adds the row assigns them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionUkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_uk, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionUkBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so after a break the error message names exactly the view that
        // was not found.
        int id;
        // Each lookup that returns null breaks out of this labelled block past the return, landing
        // on the throw; reaching the return means all four views exist.
        missingId: {
            // Lookups run in this order, so if both section_top and section_status are missing,
            // only section_top is reported.
            id = R.id.section_top;
            LinearLayout sectionTop = ViewBindings.findChildViewById(rootView, id);
            if (sectionTop == null) {
                break missingId;
            }

            id = R.id.section_img_icon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.section_title;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.section_status;
            TextView sectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (sectionStatus == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new ItemSectionUkBinding((LinearLayout) rootView, sectionTop, imgIcon, sectionTitle, sectionStatus);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a missing title
        // reads as ending in id/section_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
