/*
 * Gives typed access to the views of one layout built around a RecyclerView, a SwipeRefreshLayout
 * and seven text labels. inflate creates the tree from a layout resource, attaches it to a parent
 * only when asked, and passes the root to bind. bind looks up each required id in a fixed order,
 * stops at the first absent view and throws with its resource name. The private constructor runs
 * only after every lookup succeeds. It also finds two buttons with findViewById on the root, and
 * the nested snackbar layout is kept as its own binding.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.elnera.superapppublic.databinding.CompoundInternalSnackbarBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDisbursementMainBinding implements ViewBinding {

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnSubmitActive;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnSubmitInactive;
    /**
     * The root view bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final ImageView logoImage;

    /**
     * Binding built by CompoundInternalSnackbarBinding.bind over the included view under R.id.v0,
     * giving access to that layout's own children.
     */
    @NonNull
    public final CompoundInternalSnackbarBinding snackbarBinding;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The seven label fields are declared in alphabetical order, while bind resolves them from
     * labelOne to labelSeven. Each one is tied to its own id in bind, not matched by position.
     */
    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private and called only from bind once all checked lookups have returned views. Its
     * parameter order follows the fields, not the lookup order, and most parameters are TextViews,
     * so swapping two arguments compiles but puts the wrong view in a field.
     */
    private ActivityDisbursementMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout actionLayout, @NonNull LinearLayout filterLayout,
            @NonNull ImageView logoImage, @NonNull CompoundInternalSnackbarBinding snackbarBinding,
            @NonNull TextView emptyText, @NonNull RelativeLayout headerLayout,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView labelFive,
            @NonNull TextView labelFour, @NonNull TextView labelOne, @NonNull TextView labelSeven,
            @NonNull TextView labelSix, @NonNull TextView labelThree, @NonNull TextView labelTwo,
            @NonNull ProgressBar progressBar, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
    // The two buttons are found on the rootView parameter, not through bind's checked lookups, so
    // the missing-view message never names their ids.
    this.btnSubmitActive = rootView.findViewById(R.id.btn_submit_active);
    this.btnSubmitInactive = rootView.findViewById(R.id.btn_submit_inactive);
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.filterLayout = filterLayout;
        this.logoImage = logoImage;
        this.snackbarBinding = snackbarBinding;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisbursementMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the inflated root and, only when attachToParent is true,
     * becomes its container; in that case it must be non-null or addView throws.
     */
    @NonNull
    public static ActivityDisbursementMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the new root rather than parent, which bind
        // requires; the optional attach happens afterwards.
        View root = inflater.inflate(R.layout.e, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree with the expected ids. A missing id or a view of the wrong class stops
     * it with an exception, so a returned binding has every checked field filled.
     */
    @NonNull
    public static ActivityDisbursementMainBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its ID can be reported.
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that came back null, and
        // the views after it are never searched.
        missingId: {
            id = R.id.f;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.s;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.t;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.P;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.e0;
            LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.j0;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.o0;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.p0;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.t0;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The included layout is fetched as a plain View and wrapped on the next step; only
            // the wrapped binding is stored.
            id = R.id.v0;
            View snackbarBinding = ViewBindings.findChildViewById(rootView, id);
            if (snackbarBinding == null) {
                break missingId;
            }
            CompoundInternalSnackbarBinding binding_snackbarBinding = CompoundInternalSnackbarBinding.bind(snackbarBinding);

            id = R.id.z0;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.A0;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Example: if every lookup above succeeds and nothing below rootView has R.id.G0, the
            // break runs with id equal to R.id.G0, labelOne is never assigned, and the thrown
            // message names that resource.
            id = R.id.G0;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.e1;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.f1;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.l1;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.m1;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.u1;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.v1;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            // Casting requires rootView itself to be a ConstraintLayout. The seven labels are
            // passed in the constructor's alphabetical order.
            return new ActivityDisbursementMainBinding((ConstraintLayout) rootView, actionLayout,
                    filterLayout, logoImage, binding_snackbarBinding, emptyText, headerLayout,
                    listContainer, recyclerView, refreshLayout, labelFive, labelFour, labelOne,
                    labelSeven, labelSix, labelThree, labelTwo, progressBar, subtitleText,
                    titleText);
        }
        // Reached only by a break; getResourceName renders the failing id as a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
