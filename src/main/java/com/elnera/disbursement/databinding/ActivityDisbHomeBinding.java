/*
 * Collects the views of one inflated layout into final, typed fields so callers reach them without
 * their own lookups. inflate builds the view tree from a layout resource, attaches it to a parent
 * only on request, and passes the root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first absent one, throwing with that id's resource name. Only when all
 * are found does it call the private constructor. The constructor stores them and resolves four
 * further views itself through findViewById on the root, and the nested divider is held as its own
 * binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDisbHomeBinding implements ViewBinding {

  /** Looked up by id when the binding is built. */
  @NonNull
  public final LinearLayout containerContent;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final LinearLayout containerHandover;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnSaveActive;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnSaveInactive;
    /**
     * The same View object that bind received, cast to ConstraintLayout; getRoot hands it out
     * unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final RelativeLayout bannerLayout;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final RelativeLayout noticeLayout;

    /**
     * Holds the binding that ViewDivider01Binding.bind built over the child found under its id, so
     * that included layout's views are reached through this object rather than as one raw view.
     */
    @NonNull
    public final ViewDivider01Binding dividerBinding;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RelativeLayout listLayout;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RelativeLayout emptyStateLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RelativeLayout summaryLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Private, so bind is the only way in, and bind calls this only after every checked lookup
     * returned a view. The parameter order differs from bind's lookup order, and many parameters
     * share the TextView type, so a reordered argument still compiles yet puts the wrong view into
     * a field.
     */
    private ActivityDisbHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionText, @NonNull ConstraintLayout actionLayout,
            @NonNull TextView amountText, @NonNull ProgressBar loadingIndicator,
            @NonNull RelativeLayout bannerLayout, @NonNull ConstraintLayout cardLayout,
            @NonNull LinearLayout footerContainer, @NonNull TextView footnoteText,
            @NonNull ImageView logoImage, @NonNull RelativeLayout noticeLayout,
            @NonNull ViewDivider01Binding dividerBinding, @NonNull TextView hintText,
            @NonNull RelativeLayout listLayout, @NonNull TextView detailText,
            @NonNull ConstraintLayout detailsLayout, @NonNull TextView dateText,
            @NonNull LinearLayout infoLayout, @NonNull RelativeLayout emptyStateLayout,
            @NonNull TextView labelText, @NonNull ImageView endIcon, @NonNull ImageView startIcon,
            @NonNull TextView statusText, @NonNull RelativeLayout summaryLayout,
            @NonNull TextView summaryText, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
    // These four read the rootView parameter, not the field, so they work before this.rootView is
    // assigned. They are not among the ids bind checks, so bind's missing-view message never names
    // them.
    this.containerContent = rootView.findViewById(R.id.container_content);
    this.containerHandover = rootView.findViewById(R.id.container_handover);
    this.btnSaveActive = rootView.findViewById(R.id.btn_save_active);
    this.btnSaveInactive = rootView.findViewById(R.id.btn_save_inactive);
        this.rootView = rootView;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.amountText = amountText;
        this.loadingIndicator = loadingIndicator;
        this.bannerLayout = bannerLayout;
        this.cardLayout = cardLayout;
        this.footerContainer = footerContainer;
        this.footnoteText = footnoteText;
        this.logoImage = logoImage;
        this.noticeLayout = noticeLayout;
        this.dividerBinding = dividerBinding;
        this.hintText = hintText;
        this.listLayout = listLayout;
        this.detailText = detailText;
        this.detailsLayout = detailsLayout;
        this.dateText = dateText;
        this.infoLayout = infoLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.labelText = labelText;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.statusText = statusText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Returns the root stored at construction, the same view bind was given and, on the inflate
     * paths, the one just inflated.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until one is added later.
     */
    @NonNull
    public static ActivityDisbHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent has two roles: it supplies layout params for the inflated root and, when
     * attachToParent is true, receives it as a child.
     */
    @NonNull
    public static ActivityDisbHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because a true value would make the inflater return
        // the parent instead of the new root, and bind must receive the root; attaching is done by
        // hand on the next lines.
        View root = inflater.inflate(R.layout.c, parent, false);
        // parent must be non-null whenever attachToParent is true, otherwise this call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree carrying the expected ids, not only one from inflate. Every checked
     * child must be present and of the declared type, or no binding is returned.
     */
    @NonNull
    public static ActivityDisbHomeBinding bind(@NonNull View rootView) {
        // A missing view leaves the block so that its ID can be reported.
        int id;
        // id is assigned just before each lookup and never after it, so when a break leaves this
        // block id still holds the id that came back null. Because lookups run in the order
        // written, only the first absent view is reported.
        missingId: {
            id = R.id.f;
            // findChildViewById searches the views below rootView and gives null when none has the
            // id. Its generic result is cast to the declared type, so a view of another class
            // under that id throws ClassCastException here instead of breaking.
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.o;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.p;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.x;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            // Example: if the four lookups above succeed and nothing below rootView has R.id.y,
            // the break runs with id still equal to R.id.y, and the thrown message names that
            // resource.
            id = R.id.y;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.z;
            ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.E;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.F;
            // Fetched as a plain View because only the binding made from it on the next step is
            // stored.
            View dividerBinding = ViewBindings.findChildViewById(rootView, id);
            if (dividerBinding == null) {
                break missingId;
            }
            ViewDivider01Binding binding_dividerBinding = ViewDivider01Binding.bind(dividerBinding);

            id = R.id.P;
            RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateLayout == null) {
                break missingId;
            }

            id = R.id.S;
            ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null) {
                break missingId;
            }

            id = R.id.Z;
            ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null) {
                break missingId;
            }

            id = R.id.k0;
            RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.o0;
            ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.r0;
            RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.s0;
            RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.t0;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.B0;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.C0;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.D0;
            RelativeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.G0;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.M0;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.R0;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.U0;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.X0;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.c1;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.n1;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.s1;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.t1;
            TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a ConstraintLayout, else ClassCastException.
            // Arguments follow the constructor's parameter order, which differs from the lookup
            // order above.
            return new ActivityDisbHomeBinding((ConstraintLayout) rootView, actionText,
                    actionLayout, amountText, loadingIndicator, bannerLayout, cardLayout,
                    footerContainer, footnoteText, logoImage, noticeLayout, binding_dividerBinding,
                    hintText, listLayout, detailText, detailsLayout, dateText, infoLayout,
                    emptyStateLayout, labelText, endIcon, startIcon, statusText, summaryLayout,
                    summaryText, refreshLayout, subtitleText, titleText, valueText);
        }
        // Reached only through a break. getResourceName turns the numeric id into a name of the
        // form package:type/entry, so the message identifies the absent view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding is built when any checked lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
