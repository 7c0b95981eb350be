/*
 * Holds typed references to the views of one item layout whose root is a ConstraintLayout, so
 * callers read fields instead of calling findViewById. inflate creates the view tree and hands it
 * to bind. bind looks up fourteen views by id in a fixed order, wraps the divider's sub-tree in
 * its own binding, and builds the instance only when every lookup succeeds. All fields are final
 * and set once in the private constructor, so an instance keeps pointing at the tree it was bound
 * to.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class FundsItemCustomerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot as a ConstraintLayout; bind casts the passed root
     * to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final CardView btnWhatsapp;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Not a view but the binding of the divider sub-tree, created in bind from the view found for
     * it.
     */
    @NonNull
    public final FundsDividerDefaultLayoutBinding divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final CircleImageView ivProfile;

    @NonNull
    public final ImageView ivTagline;

    @NonNull
    public final FrameLayout rlEndItem;

    @NonNull
    public final RecyclerView rvStatus;

    @NonNull
    public final Group selectionGroup;

    @NonNull
    public final View secondView;

    @NonNull
    public final TextView tvStageDescription;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView thirdText;

    /**
     * Private so instances come only from bind, which has already checked each argument for null.
     */
    private FundsItemCustomerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
            @NonNull CardView btnWhatsapp, @NonNull RelativeLayout relativeLayout,
            @NonNull FundsDividerDefaultLayoutBinding divider, @NonNull ImageView icon,
            @NonNull CircleImageView ivProfile, @NonNull ImageView ivTagline, @NonNull FrameLayout rlEndItem,
            @NonNull RecyclerView rvStatus, @NonNull Group selectionGroup, @NonNull View secondView, @NonNull
            TextView tvStageDescription, @NonNull TextView tvSubtitle, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnWhatsapp = btnWhatsapp;
        this.relativeLayout = relativeLayout;
        this.divider = divider;
        this.icon = icon;
        this.ivProfile = ivProfile;
        this.ivTagline = ivTagline;
        this.rlEndItem = rlEndItem;
        this.rvStatus = rvStatus;
        this.selectionGroup = selectionGroup;
        this.secondView = secondView;
        this.tvStageDescription = tvStageDescription;
        this.tvSubtitle = tvSubtitle;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FundsItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent without adding the view; attaching is done separately below.
        View root = inflater.inflate(R.layout.k, parent, false);
        // When attachToParent is true, parent must not be null because addView is called on it;
        // with a null parent and false the root is returned unattached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FundsItemCustomerBinding bind(@NonNull View rootView) {
        // id always holds the view looked up last, so the error names the missing one.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; otherwise
        // the block always ends in the return.
        missingId: {
            id = R.id.c;
            // findChildViewById searches rootView's children and their descendants, and this order
            // decides which id is reported when several views are missing: the first one checked
            // wins.
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.m;
            CardView btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsapp == null) {
                break missingId;
            }

            id = R.id.p;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.r;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            // The divider view is wrapped by its own binding, so its inner views are reached
            // through divider instead of through this class.
            FundsDividerDefaultLayoutBinding divider = FundsDividerDefaultLayoutBinding.bind(dividerView);

            id = R.id.S;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.Z;
            CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.a0;
            ImageView ivTagline = ViewBindings.findChildViewById(rootView, id);
            if (ivTagline == null) {
                break missingId;
            }

            id = R.id.i0;
            FrameLayout rlEndItem = ViewBindings.findChildViewById(rootView, id);
            if (rlEndItem == null) {
                break missingId;
            }

            id = R.id.l0;
            RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvStatus == null) {
                break missingId;
            }

            id = R.id.o0;
            // Group is a ConstraintLayout helper that controls the visibility of the views it
            // references, but it is looked up by id like any other view.
            Group selectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (selectionGroup == null) {
                break missingId;
            }

            id = R.id.p0;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.I0;
            TextView tvStageDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvStageDescription == null) {
                break missingId;
            }

            id = R.id.J0;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.L0;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Every child has been found by this point; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FundsItemCustomerBinding((ConstraintLayout) rootView, amount, btnWhatsapp, relativeLayout,
                    divider, icon, ivProfile, ivTagline, rlEndItem, rvStatus, selectionGroup, secondView,
                    tvStageDescription, tvSubtitle, thirdText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is thrown instead of returning null, so callers never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
