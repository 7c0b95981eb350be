/*
 * Binds the views of one inflated layout to final fields in the same way: inflate builds the
 * layout and passes its root to bind, and bind looks up each required view by id in a fixed order,
 * failing on the first absent one. Two of the fields are bindings of included layouts, each built
 * from the view found under its include id, so the views inside them are reached through those
 * objects.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewLocationAddressBinding;
import com.elnera.homevisit.R;
import com.google.android.material.chip.ChipGroup;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding bridge for the home visit create (v2) bottom sheet layout.
 */
@Instrumented
public final class FragmentBottomSheetHomeVisitCreateV2Binding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it is given to ScrollView, so the layout's top
     * element must be a ScrollView.
     */
    @NonNull private final ScrollView rootView;

    @NonNull public final ChipGroup chipGroup;
    @NonNull public final AppCompatButton actionButton;
    /**
     * These two fields share one binding type but wrap two separate includes. Which include each
     * one wraps depends only on the id that bind uses to look it up.
     */
    @NonNull public final ViewLocationAddressBinding primaryAddress;
    @NonNull public final ViewLocationAddressBinding secondaryAddress;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull public final TextView labelText1;
    @NonNull public final TextView labelText2;
    @NonNull public final TextView labelText3;
    @NonNull public final TextView labelText4;
    @NonNull public final TextView labelText5;
    @NonNull public final TextView labelText6;
    @NonNull public final TextView labelText7;
    @NonNull public final TextView labelText8;
    @NonNull public final TextView labelText9;
    @NonNull public final TextView labelText10;
    @NonNull public final TextView labelText11;

    /**
     * Private, and bind is its only caller, which reaches it only after every argument has been
     * found non-null.
     */
    private FragmentBottomSheetHomeVisitCreateV2Binding(@NonNull ScrollView rootView,
            @NonNull ChipGroup chipGroup, @NonNull AppCompatButton actionButton,
            @NonNull ViewLocationAddressBinding primaryAddress,
            @NonNull ViewLocationAddressBinding secondaryAddress,
            @NonNull LinearLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull de.hdodenhof.circleimageview.CircleImageView avatarImage,
            @NonNull TextView labelText1,
            @NonNull TextView labelText2,
            @NonNull TextView labelText3,
            @NonNull TextView labelText4,
            @NonNull TextView labelText5,
            @NonNull TextView labelText6,
            @NonNull TextView labelText7,
            @NonNull TextView labelText8,
            @NonNull TextView labelText9,
            @NonNull TextView labelText10,
            @NonNull TextView labelText11) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.actionButton = actionButton;
        this.primaryAddress = primaryAddress;
        this.secondaryAddress = secondaryAddress;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.avatarImage = avatarImage;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.labelText10 = labelText10;
        this.labelText11 = labelText11;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetHomeVisitCreateV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's root instead of the parent, and
        // bind needs that root. Attaching, when asked, happens on the next line.
        View root = inflater.inflate(R.layout.k, parent,
                false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetHomeVisitCreateV2Binding bind(@NonNull View rootView) {
        // Kept outside the block so that the id of the failed lookup survives the break.
        int id;

        // Any missing view leaves this block with its id still in "id".
        Missing:
        {
            // The first null result ends the block, so only the earliest missing view in this
            // order is reported. Views after it are not searched.
            id = R.id.a;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break Missing;
            }

            id = R.id.m;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break Missing;
            }

            id = R.id.F;
            // Fetched as a plain View and checked for null before the included layout's bind
            // receives it.
            View primaryView = ViewBindings.findChildViewById(rootView, id);
            if (primaryView == null) {
                break Missing;
            }
            ViewLocationAddressBinding primaryAddress = ViewLocationAddressBinding.bind(primaryView);

            id = R.id.G;
            View secondaryView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryView == null) {
                break Missing;
            }
            // Same steps for the second include. Swapping the two ids would swap which field wraps
            // which include.
            ViewLocationAddressBinding secondaryAddress = ViewLocationAddressBinding.bind(secondaryView);

            id = R.id.Q;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break Missing;
            }

            id = R.id.Z0;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break Missing;
            }

            id = R.id.R1;
            // Typed as CircleImageView, so a view of another class with this id throws
            // ClassCastException at this assignment.
            de.hdodenhof.circleimageview.CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break Missing;
            }

            id = R.id.M2;
            TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break Missing;
            }

            id = R.id.Y2;
            TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break Missing;
            }

            id = R.id.Z2;
            TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break Missing;
            }

            id = R.id.f3;
            TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break Missing;
            }

            id = R.id.j3;
            TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break Missing;
            }

            id = R.id.l3;
            TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
            if (labelText6 == null) {
                break Missing;
            }

            id = R.id.q3;
            TextView labelText7 = ViewBindings.findChildViewById(rootView, id);
            if (labelText7 == null) {
                break Missing;
            }

            id = R.id.A3;
            TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
            if (labelText8 == null) {
                break Missing;
            }

            id = R.id.E3;
            TextView labelText9 = ViewBindings.findChildViewById(rootView, id);
            if (labelText9 == null) {
                break Missing;
            }

            id = R.id.P3;
            TextView labelText10 = ViewBindings.findChildViewById(rootView, id);
            if (labelText10 == null) {
                break Missing;
            }

            id = R.id.Z3;
            TextView labelText11 = ViewBindings.findChildViewById(rootView, id);
            if (labelText11 == null) {
                break Missing;
            }

            // Reached only when every lookup succeeded. A root that is not a ScrollView throws
            // ClassCastException at this cast.
            return new FragmentBottomSheetHomeVisitCreateV2Binding((ScrollView) rootView, chipGroup,
                    actionButton, primaryAddress, secondaryAddress, contentLayout, progressBar,
                    avatarImage, labelText1, labelText2, labelText3, labelText4, labelText5,
                    labelText6, labelText7, labelText8, labelText9, labelText10, labelText11);
        }

        // Only a break reaches this line. The resource name of the id assigned last, which is the
        // one whose lookup failed, goes into the exception message.
        String idName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
