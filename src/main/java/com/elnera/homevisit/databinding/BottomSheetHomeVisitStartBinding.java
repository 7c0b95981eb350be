/*
 * Binds one inflated layout's views to typed, final fields so that callers need no per-view
 * lookups. inflate builds the layout from a LayoutInflater, attaches it to the parent if asked,
 * and passes the new root to bind. bind can also be called alone on a root that is already
 * inflated. bind looks up each required child by resource id in a fixed order, stops at the first
 * one it cannot find, and throws with that id's resource name. Only when every lookup succeeds
 * does it call the private constructor, which stores the root and every found view in final
 * fields.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * ViewBinding bridge for the home visit start bottom sheet layout.
 */
@Instrumented
public final class BottomSheetHomeVisitStartBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind casts the root it is given to ScrollView, so the
     * layout's top element must be a ScrollView.
     */
    @NonNull private final ScrollView rootView;

    /**
     * Every public view field is final and non-null, because bind builds an instance only after
     * each lookup has returned a view. Callers can use these fields without null checks.
     */
    @NonNull public final AppCompatButton startButton;
    @NonNull public final AppCompatImageView closeIcon;
    @NonNull public final AppCompatImageView backIcon;
    @NonNull public final AppCompatButton secondaryButton;
    /**
     * These six layout groups come from separate ids. This class only holds them, so showing,
     * hiding or filling a section is left to the caller.
     */
    @NonNull public final ConstraintLayout sectionOneLayout;
    @NonNull public final ConstraintLayout sectionTwoLayout;
    @NonNull public final ConstraintLayout sectionThreeLayout;
    @NonNull public final ConstraintLayout sectionFourLayout;
    @NonNull public final ConstraintLayout sectionFiveLayout;
    @NonNull public final ConstraintLayout sectionSixLayout;
    /**
     * This is a binding for an included layout, not a view. It is built from the view found under
     * the include's id, and the included views are reached through its own fields.
     */
    @NonNull public final ViewDivider01Binding dividerBinding;
    @NonNull public final ImageView topIcon;
    @NonNull public final ImageView middleIcon;
    @NonNull public final ImageView bottomIcon;
    @NonNull public final ImageView extraIcon;
    @NonNull public final AppCompatImageView badgeIcon;
    @NonNull public final ConstraintLayout badgeLayout;
    @NonNull public final View separatorView;
    @NonNull public final ProgressBar loadingProgress;
    /**
     * The list is found like the other views, but nothing here sets an adapter or layout manager
     * on it, so the caller must.
     */
    @NonNull public final RecyclerView itemList;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    /**
     * The thirty-two text fields are assigned in the same order as their lookups in bind, and the
     * numbering follows that lookup order.
     */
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
    @NonNull public final TextView labelText12;
    @NonNull public final TextView labelText13;
    @NonNull public final TextView labelText14;
    @NonNull public final TextView labelText15;
    @NonNull public final TextView labelText16;
    @NonNull public final TextView labelText17;
    @NonNull public final TextView labelText18;
    @NonNull public final TextView labelText19;
    @NonNull public final TextView labelText20;
    @NonNull public final TextView labelText21;
    @NonNull public final TextView labelText22;
    @NonNull public final TextView labelText23;
    @NonNull public final TextView labelText24;
    @NonNull public final TextView labelText25;
    @NonNull public final TextView labelText26;
    @NonNull public final TextView labelText27;
    @NonNull public final TextView labelText28;
    @NonNull public final TextView labelText29;
    @NonNull public final TextView labelText30;
    @NonNull public final TextView labelText31;
    @NonNull public final TextView labelText32;

    /**
     * Private, so bind is the only way to create an instance. It receives views that bind has
     * already found and checked for null, and it only stores the references.
     */
    private BottomSheetHomeVisitStartBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatButton startButton, @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView backIcon, @NonNull AppCompatButton secondaryButton,
            @NonNull ConstraintLayout sectionOneLayout, @NonNull ConstraintLayout sectionTwoLayout,
            @NonNull ConstraintLayout sectionThreeLayout,
            @NonNull ConstraintLayout sectionFourLayout,
            @NonNull ConstraintLayout sectionFiveLayout,
            @NonNull ConstraintLayout sectionSixLayout,
            @NonNull ViewDivider01Binding dividerBinding,
            @NonNull ImageView topIcon, @NonNull ImageView middleIcon,
            @NonNull ImageView bottomIcon, @NonNull ImageView extraIcon,
            @NonNull AppCompatImageView badgeIcon, @NonNull ConstraintLayout badgeLayout,
            @NonNull View separatorView, @NonNull ProgressBar loadingProgress,
            @NonNull RecyclerView itemList,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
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
            @NonNull TextView labelText11,
            @NonNull TextView labelText12,
            @NonNull TextView labelText13,
            @NonNull TextView labelText14,
            @NonNull TextView labelText15,
            @NonNull TextView labelText16,
            @NonNull TextView labelText17,
            @NonNull TextView labelText18,
            @NonNull TextView labelText19,
            @NonNull TextView labelText20,
            @NonNull TextView labelText21,
            @NonNull TextView labelText22,
            @NonNull TextView labelText23,
            @NonNull TextView labelText24,
            @NonNull TextView labelText25,
            @NonNull TextView labelText26,
            @NonNull TextView labelText27,
            @NonNull TextView labelText28,
            @NonNull TextView labelText29,
            @NonNull TextView labelText30,
            @NonNull TextView labelText31,
            @NonNull TextView labelText32) {
        // The fields, parameters, assignments and bind's lookups and constructor arguments all
        // follow one order. Adding a view means changing all of them together.
        this.rootView = rootView;
        this.startButton = startButton;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.secondaryButton = secondaryButton;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.sectionFourLayout = sectionFourLayout;
        this.sectionFiveLayout = sectionFiveLayout;
        this.sectionSixLayout = sectionSixLayout;
        this.dividerBinding = dividerBinding;
        this.topIcon = topIcon;
        this.middleIcon = middleIcon;
        this.bottomIcon = bottomIcon;
        this.extraIcon = extraIcon;
        this.badgeIcon = badgeIcon;
        this.badgeLayout = badgeLayout;
        this.separatorView = separatorView;
        this.loadingProgress = loadingProgress;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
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
        this.labelText12 = labelText12;
        this.labelText13 = labelText13;
        this.labelText14 = labelText14;
        this.labelText15 = labelText15;
        this.labelText16 = labelText16;
        this.labelText17 = labelText17;
        this.labelText18 = labelText18;
        this.labelText19 = labelText19;
        this.labelText20 = labelText20;
        this.labelText21 = labelText21;
        this.labelText22 = labelText22;
        this.labelText23 = labelText23;
        this.labelText24 = labelText24;
        this.labelText25 = labelText25;
        this.labelText26 = labelText26;
        this.labelText27 = labelText27;
        this.labelText28 = labelText28;
        this.labelText29 = labelText29;
        this.labelText30 = labelText30;
        this.labelText31 = labelText31;
        this.labelText32 = labelText32;
    }

    /**
     * Meets the ViewBinding contract by returning the same root view that was passed to bind,
     * which is the view a caller attaches or shows.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetHomeVisitStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the call returns the layout's own root rather
        // than the parent. When the parent is non-null it still supplies layout params for that
        // root, and bind receives the view it must cast.
        View root = inflater.inflate(R.layout.j, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both creation paths go through bind, so a layout that lacks a required view fails here
        // with the same exception.
        return bind(root);
    }

    @NonNull
    public static BottomSheetHomeVisitStartBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last value can still be read after a
        // break. At that point it holds the id of the view that was not found.
        int id;

        // Any missing view leaves this block with its id still in "id".
        Missing:
        {
            // Lookups run in a fixed order, and the first null ends the block, so later views are
            // never searched. For example, if the first two views are found and the third is
            // absent, id keeps the third value and the error reports that one.
            id = R.id.g;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no view has the id. The result is cast to the declared variable
            // type, so a view of another class with this id throws ClassCastException.
            AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break Missing;
            }

            id = R.id.i;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break Missing;
            }

            id = R.id.j;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break Missing;
            }

            id = R.id.u;
            AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break Missing;
            }

            id = R.id.B;
            androidx.constraintlayout.widget.ConstraintLayout sectionOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionOneLayout == null) {
                break Missing;
            }

            id = R.id.E;
            androidx.constraintlayout.widget.ConstraintLayout sectionTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwoLayout == null) {
                break Missing;
            }

            id = R.id.F;
            androidx.constraintlayout.widget.ConstraintLayout sectionThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionThreeLayout == null) {
                break Missing;
            }

            id = R.id.G;
            androidx.constraintlayout.widget.ConstraintLayout sectionFourLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionFourLayout == null) {
                break Missing;
            }

            id = R.id.K;
            androidx.constraintlayout.widget.ConstraintLayout sectionFiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionFiveLayout == null) {
                break Missing;
            }

            id = R.id.P;
            androidx.constraintlayout.widget.ConstraintLayout sectionSixLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionSixLayout == null) {
                break Missing;
            }

            id = R.id.Y;
            // The include's root is fetched as a plain View and checked for null like the others,
            // then handed to the included layout's own bind.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break Missing;
            }

            // Called only after the null check above, so it is never handed null.
            ViewDivider01Binding dividerBinding = ViewDivider01Binding.bind(dividerView);

            id = R.id.q0;
            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break Missing;
            }

            id = R.id.w0;
            ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
            if (middleIcon == null) {
                break Missing;
            }

            id = R.id.x0;
            ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon == null) {
                break Missing;
            }

            id = R.id.B0;
            ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
            if (extraIcon == null) {
                break Missing;
            }

            id = R.id.C0;
            AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break Missing;
            }

            id = R.id.T0;
            androidx.constraintlayout.widget.ConstraintLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break Missing;
            }

            id = R.id.m1;
            // Declared as a plain View, so any view class with this id is accepted, unlike the
            // typed lookups around it.
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break Missing;
            }

            id = R.id.S1;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break Missing;
            }

            id = R.id.m2;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break Missing;
            }

            id = R.id.s2;
            androidx.constraintlayout.widget.ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break Missing;
            }

            // The text lookups run in field order from 1 to 32. When several of them are absent,
            // the lowest-numbered one is the one reported.
            id = R.id.F2;
            TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
            if (labelText1 == null) {
                break Missing;
            }

            id = R.id.H2;
            TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
            if (labelText2 == null) {
                break Missing;
            }

            id = R.id.L2;
            TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
            if (labelText3 == null) {
                break Missing;
            }

            id = R.id.M2;
            TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
            if (labelText4 == null) {
                break Missing;
            }

            id = R.id.N2;
            TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
            if (labelText5 == null) {
                break Missing;
            }

            id = R.id.O2;
            TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
            if (labelText6 == null) {
                break Missing;
            }

            id = R.id.P2;
            TextView labelText7 = ViewBindings.findChildViewById(rootView, id);
            if (labelText7 == null) {
                break Missing;
            }

            id = R.id.T2;
            TextView labelText8 = ViewBindings.findChildViewById(rootView, id);
            if (labelText8 == null) {
                break Missing;
            }

            id = R.id.U2;
            TextView labelText9 = ViewBindings.findChildViewById(rootView, id);
            if (labelText9 == null) {
                break Missing;
            }

            id = R.id.d3;
            TextView labelText10 = ViewBindings.findChildViewById(rootView, id);
            if (labelText10 == null) {
                break Missing;
            }

            id = R.id.e3;
            TextView labelText11 = ViewBindings.findChildViewById(rootView, id);
            if (labelText11 == null) {
                break Missing;
            }

            id = R.id.j3;
            TextView labelText12 = ViewBindings.findChildViewById(rootView, id);
            if (labelText12 == null) {
                break Missing;
            }

            id = R.id.k3;
            TextView labelText13 = ViewBindings.findChildViewById(rootView, id);
            if (labelText13 == null) {
                break Missing;
            }

            id = R.id.m3;
            TextView labelText14 = ViewBindings.findChildViewById(rootView, id);
            if (labelText14 == null) {
                break Missing;
            }

            id = R.id.n3;
            TextView labelText15 = ViewBindings.findChildViewById(rootView, id);
            if (labelText15 == null) {
                break Missing;
            }

            id = R.id.o3;
            TextView labelText16 = ViewBindings.findChildViewById(rootView, id);
            if (labelText16 == null) {
                break Missing;
            }

            id = R.id.p3;
            TextView labelText17 = ViewBindings.findChildViewById(rootView, id);
            if (labelText17 == null) {
                break Missing;
            }

            id = R.id.u3;
            TextView labelText18 = ViewBindings.findChildViewById(rootView, id);
            if (labelText18 == null) {
                break Missing;
            }

            id = R.id.v3;
            TextView labelText19 = ViewBindings.findChildViewById(rootView, id);
            if (labelText19 == null) {
                break Missing;
            }

            id = R.id.w3;
            TextView labelText20 = ViewBindings.findChildViewById(rootView, id);
            if (labelText20 == null) {
                break Missing;
            }

            id = R.id.z3;
            TextView labelText21 = ViewBindings.findChildViewById(rootView, id);
            if (labelText21 == null) {
                break Missing;
            }

            id = R.id.A3;
            TextView labelText22 = ViewBindings.findChildViewById(rootView, id);
            if (labelText22 == null) {
                break Missing;
            }

            id = R.id.B3;
            TextView labelText23 = ViewBindings.findChildViewById(rootView, id);
            if (labelText23 == null) {
                break Missing;
            }

            id = R.id.E3;
            TextView labelText24 = ViewBindings.findChildViewById(rootView, id);
            if (labelText24 == null) {
                break Missing;
            }

            id = R.id.F3;
            TextView labelText25 = ViewBindings.findChildViewById(rootView, id);
            if (labelText25 == null) {
                break Missing;
            }

            id = R.id.I3;
            TextView labelText26 = ViewBindings.findChildViewById(rootView, id);
            if (labelText26 == null) {
                break Missing;
            }

            id = R.id.J3;
            TextView labelText27 = ViewBindings.findChildViewById(rootView, id);
            if (labelText27 == null) {
                break Missing;
            }

            id = R.id.L3;
            TextView labelText28 = ViewBindings.findChildViewById(rootView, id);
            if (labelText28 == null) {
                break Missing;
            }

            id = R.id.P3;
            TextView labelText29 = ViewBindings.findChildViewById(rootView, id);
            if (labelText29 == null) {
                break Missing;
            }

            id = R.id.Q3;
            TextView labelText30 = ViewBindings.findChildViewById(rootView, id);
            if (labelText30 == null) {
                break Missing;
            }

            id = R.id.R3;
            TextView labelText31 = ViewBindings.findChildViewById(rootView, id);
            if (labelText31 == null) {
                break Missing;
            }

            id = R.id.S3;
            // This is the last lookup. A new required view needs its own lookup before the return
            // below, plus a matching field, parameter and argument.
            TextView labelText32 = ViewBindings.findChildViewById(rootView, id);
            if (labelText32 == null) {
                break Missing;
            }

            // Reached only when no lookup broke out of the block. The cast requires the root to be
            // a ScrollView and throws ClassCastException otherwise, even though every lookup
            // succeeded.
            return new BottomSheetHomeVisitStartBinding((ScrollView) rootView,
                    startButton, closeIcon, backIcon, secondaryButton, sectionOneLayout,
                    sectionTwoLayout, sectionThreeLayout, sectionFourLayout, sectionFiveLayout,
                    sectionSixLayout, dividerBinding, topIcon, middleIcon, bottomIcon, extraIcon,
                    badgeIcon, badgeLayout, separatorView, loadingProgress, itemList, footerLayout,
                    labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7,
                    labelText8, labelText9, labelText10, labelText11, labelText12, labelText13,
                    labelText14, labelText15, labelText16, labelText17, labelText18, labelText19,
                    labelText20, labelText21, labelText22, labelText23, labelText24, labelText25,
                    labelText26, labelText27, labelText28, labelText29, labelText30, labelText31,
                    labelText32);
        }

        // Reached only through a break. getResourceName turns the failing id into its full
        // resource name, and throws Resources.NotFoundException instead if these resources do not
        // know the id.
        String idName = rootView.getResources().getResourceName(id);
        // Neither inflate nor bind catches this exception, so callers of either get it directly
        // when a required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
