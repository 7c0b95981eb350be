/*
 * Gives typed access to the views of one layout holding a PdfRendererView, a button, an image, a
 * text, a linear layout and a progress bar. inflate builds the tree and hands the root to bind,
 * which checks each id in turn and throws with the first absent one's resource name. bind calls
 * the private constructor only when all six views are found.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.rajat.pdfviewer.PdfRendererView;

@Instrumented
public final class ActivityDisbursementDigitalContractBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView pageImage;

    @NonNull
    public final LinearLayout signatureLayout;

    @NonNull
    public final Button signButton;

    @NonNull
    public final PdfRendererView pdfView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar loadingIndicator;

    /**
     * Only bind calls this, after all lookups succeeded; here the parameter order matches bind's
     * lookup order, so the argument list reads in the same sequence.
     */
    private ActivityDisbursementDigitalContractBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView pageImage, @NonNull Button signButton,
            @NonNull LinearLayout signatureLayout, @NonNull TextView titleText,
            @NonNull PdfRendererView pdfView, @NonNull ProgressBar loadingIndicator) {
        this.rootView = rootView;
        this.pageImage = pageImage;
        this.signButton = signButton;
        this.signatureLayout = signatureLayout;
        this.titleText = titleText;
        this.pdfView = pdfView;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisbursementDigitalContractBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisbursementDigitalContractBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflater returns the new root. parent,
        // when given, only supplies layout params before the optional addView, and it must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisbursementDigitalContractBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its ID can be reported.
        int id;
        // id keeps the last id tried, so after a break it names the lookup that returned null.
        // Example: if pageImage and signButton are found but R.id.D is not, the message names
        // R.id.D's resource.
        missingId: {
            id = R.id.f;
            ImageView pageImage = ViewBindings.findChildViewById(rootView, id);
            if (pageImage == null) {
                break missingId;
            }

            id = R.id.q;
            Button signButton = ViewBindings.findChildViewById(rootView, id);
            if (signButton == null) {
                break missingId;
            }

            id = R.id.D;
            LinearLayout signatureLayout = ViewBindings.findChildViewById(rootView, id);
            if (signatureLayout == null) {
                break missingId;
            }

            id = R.id.R;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.m0;
            // The generic lookup result is cast to PdfRendererView, so a view of another class
            // under R.id.m0 throws ClassCastException rather than reaching the break.
            PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.o0;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout for this cast to succeed.
            return new ActivityDisbursementDigitalContractBinding((RelativeLayout) rootView,
                    pageImage, signButton, signatureLayout, titleText, pdfView, loadingIndicator);
        }
        // getResourceName converts the failing id into its package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
