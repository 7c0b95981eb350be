/*
 * Binds the activity_monitoring_main layout to seventeen typed child references plus its
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the children by id in a
 * fixed order, stops at the first one that is missing and reports it by resource name, and
 * otherwise hands them all to the private constructor. Several fields carry names that differ from
 * the ids they are bound to, so bind is where to check which view a field refers to.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.elnera.ukpublic.custom.CompoundView;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A view binding class for the corresponding layout file {@code activity_monitoring_main}.
 */
@Instrumented
public final class ActivityMonitoringMainBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the view it receives to ConstraintLayout,
     * so the layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Bound to the mainButton id.
     */
    @NonNull
    public final Button button;

    @NonNull
    public final CompoundView compoundView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Bound to the mainFrameLayout id.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to the mainContentLayout id.
     */
    @NonNull
    public final LinearLayout containerForm;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to the mainFooterLayout id.
     */
    @NonNull
    public final LinearLayout containerTotalPurchaseGoods;

    /**
     * tvPlafond, txtFormTitle, txtStepCounter and txtTotalPurchase are bound to mainFirstText,
     * mainSecondText, mainThirdText and mainFourthText in that order. fifthText and sixthText
     * follow as mainFifthText and mainSixthText.
     */
    @NonNull
    public final TextView tvPlafond;

    @NonNull
    public final TextView txtFormTitle;

    @NonNull
    public final TextView txtStepCounter;

    @NonNull
    public final TextView txtTotalPurchase;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    /**
     * The constructor is private, so only bind creates instances, and it does so only once every
     * lookup has returned a view. That keeps every public field non-null for the binding's
     * lifetime.
     */
    private ActivityMonitoringMainBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ImageView imageView, @NonNull final Button button,
            @NonNull final CompoundView compoundView, @NonNull final ConstraintLayout topLayout,
            @NonNull final ScrollView scrollView, @NonNull final ConstraintLayout mainLayout,
            @NonNull final FrameLayout fragmentContainer, @NonNull final TextView titleText,
            @NonNull final LinearLayout containerForm, @NonNull final ProgressBar progressBar,
            @NonNull final LinearLayout containerTotalPurchaseGoods, @NonNull final TextView tvPlafond,
            @NonNull final TextView txtFormTitle, @NonNull final TextView txtStepCounter,
            @NonNull final TextView txtTotalPurchase, @NonNull final TextView fifthText,
            @NonNull final TextView sixthText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.compoundView = compoundView;
        this.topLayout = topLayout;
        this.scrollView = scrollView;
        this.mainLayout = mainLayout;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
        this.containerForm = containerForm;
        this.progressBar = progressBar;
        this.containerTotalPurchaseGoods = containerTotalPurchaseGoods;
        this.tvPlafond = tvPlafond;
        this.txtFormTitle = txtFormTitle;
        this.txtStepCounter = txtStepCounter;
        this.txtTotalPurchase = txtTotalPurchase;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityMonitoringMainBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonitoringMainBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching so that the call returns the new root rather than the parent.
        // The parent, when present, only supplies layout params. Attaching is then done by
        // addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_monitoring_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonitoringMainBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labelled block with id set to the id that failed.
        // Example: if mainProgressBar is absent, the nine lookups before it have succeeded, the
        // seven after it are never made, and the exception names mainProgressBar.
        missingId: {
            id = R.id.imageView;
            // findChildViewById is generic and casts without checking, so a view with this id but
            // of another class fails here with ClassCastException instead of taking the
            // missing-view path.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainButton;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.mainCompoundView;
            // CompoundView comes from the ukpublic module, so the view carrying mainCompoundView
            // in the layout must be that class or a subclass.
            CompoundView compoundView = ViewBindings.findChildViewById(rootView, id);
            if (compoundView == null) {
                break missingId;
            }

            id = R.id.mainTopLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.mainScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.mainFrameLayout;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.mainTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.mainContentLayout;
            LinearLayout containerForm = ViewBindings.findChildViewById(rootView, id);
            if (containerForm == null) {
                break missingId;
            }

            id = R.id.mainProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.mainFooterLayout;
            LinearLayout containerTotalPurchaseGoods = ViewBindings.findChildViewById(rootView, id);
            if (containerTotalPurchaseGoods == null) {
                break missingId;
            }

            id = R.id.mainFirstText;
            TextView tvPlafond = ViewBindings.findChildViewById(rootView, id);
            if (tvPlafond == null) {
                break missingId;
            }

            id = R.id.mainSecondText;
            TextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtFormTitle == null) {
                break missingId;
            }

            id = R.id.mainThirdText;
            TextView txtStepCounter = ViewBindings.findChildViewById(rootView, id);
            if (txtStepCounter == null) {
                break missingId;
            }

            id = R.id.mainFourthText;
            TextView txtTotalPurchase = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalPurchase == null) {
                break missingId;
            }

            id = R.id.mainFifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.mainSixthText;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            // The root cast runs only after all seventeen lookups succeed, so a missing child is
            // reported before a root of the wrong type would be.
            return new ActivityMonitoringMainBinding((ConstraintLayout) rootView, imageView, button,
                    compoundView, topLayout, scrollView, mainLayout, fragmentContainer, titleText,
                    containerForm, progressBar, containerTotalPurchaseGoods, tvPlafond, txtFormTitle, txtStepCounter,
                    txtTotalPurchase, fifthText, sixthText);
        }
        // Converts the last attempted id into its full resource name, in package:id/entry form, so
        // the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
