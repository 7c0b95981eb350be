/*
 * Binds the views of layout R.layout.k, whose root is a ConstraintLayout: a close image, a confirm
 * button, three LinearLayouts and three TextViews. inflate creates the tree, optionally attaches
 * it to a parent, and calls bind. bind fetches each id in turn and stores all eight views in final
 * fields only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing id. Nothing here sets listeners or text, so the caller wires up behavior after binding.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PaymentLocationDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the root to ConstraintLayout, so a layout with another
     * root type fails there.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found under R.id.m, the first lookup; if it is absent, nothing else is searched.
     */
    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Button confirmButton;

    /**
     * First of three LinearLayouts under R.id.S, R.id.a0 and R.id.f0, looked up in that order.
     */
    @NonNull
    public final LinearLayout firstOption;

    @NonNull
    public final LinearLayout secondOption;

    @NonNull
    public final LinearLayout thirdOption;

    /**
     * First of three TextViews, found under R.id.C4, R.id.h5 and R.id.v5 at the end of the chain.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    /**
     * Private, so bind is the only way to construct an instance, and it does so only after all
     * eight lookups succeed.
     */
    private PaymentLocationDialogBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull Button confirmButton,
            @NonNull LinearLayout firstOption,
            @NonNull LinearLayout secondOption,
            @NonNull LinearLayout thirdOption,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView actionText
    ) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PaymentLocationDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies LayoutParams only. Attachment happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentLocationDialogBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so the failure path reports the right id.
        int id;
        id = R.id.m;
        ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
        if (closeImage != null) {
            id = R.id.F;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.S;
                LinearLayout firstOption = ViewBindings.findChildViewById(rootView, id);
                if (firstOption != null) {
                    id = R.id.a0;
                    LinearLayout secondOption = ViewBindings.findChildViewById(rootView, id);
                    if (secondOption != null) {
                        id = R.id.f0;
                        LinearLayout thirdOption = ViewBindings.findChildViewById(rootView, id);
                        if (thirdOption != null) {
                            id = R.id.C4;
                            TextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.h5;
                                TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                if (messageText != null) {
                                    id = R.id.v5;
                                    TextView actionText = ViewBindings.findChildViewById(rootView, id);
                                    if (actionText != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout.
                                        return new PaymentLocationDialogBinding((ConstraintLayout) rootView, closeImage, confirmButton, firstOption, secondOption, thirdOption, titleText, messageText, actionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if closeImage and confirmButton are found but R.id.S is missing, id stays at
        // R.id.S, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
