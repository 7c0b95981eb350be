/*
 * Holds typed references to the views of layout R.layout.h, whose root is a ScrollView, so callers
 * reach each view through a field instead of looking it up again. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind. bind looks up each child by its R.id value
 * in a fixed order and wraps the included divider in its own binding. It calls the private
 * constructor only when every view is present; otherwise it throws a NullPointerException naming
 * the id that was not found. All fields are final, so an instance never changes after
 * construction.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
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
import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Marker from the New Relic Android agent; nothing in this class reads it, and the binding logic
 * works the same without it.
 */
@Instrumented
public final class DialogSheetDetailRepaymentBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot. It is the same object bind received, cast to
     * ScrollView, so a layout whose root is another type fails with ClassCastException inside
     * bind.
     */
    @NonNull
    private final ScrollView rootScroll;

    /**
     * First view bind looks up, under R.id.l. When it is absent no other lookup runs, and the
     * exception names R.id.l.
     */
    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Found under R.id.K, second in the lookup chain, and searched only after closeIcon was found.
     */
    @NonNull
    public final AppCompatButton btnStartTask;

    /**
     * First of five ConstraintLayouts fetched in sequence under R.id.U, R.id.Z, R.id.e0, R.id.k0
     * and R.id.m0. A missing one stops the chain before the later ones are searched.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Found under R.id.Z, right after headerLayout.
     */
    @NonNull
    public final ConstraintLayout amountLayout;

    /**
     * Found under R.id.e0.
     */
    @NonNull
    public final ConstraintLayout detailLayout;

    /**
     * Found under R.id.k0.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Found under R.id.m0, the last ConstraintLayout before the divider include.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;

    /**
     * Not a view but the binding of the included layout found under R.id.C0. bind builds it with
     * ViewDivider01Binding.bind, so the include's own children are reached through this object
     * rather than through fields of this class.
     */
    @NonNull
    public final ViewDivider01Binding dividerBinding;

    /**
     * First of three ImageViews, looked up left, center, right under R.id.i1, R.id.E1 and R.id.P1.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Declared as a plain View under R.id.Z2, so only View methods are available without a cast.
     */
    @NonNull
    public final View separatorView;

    /**
     * FrameLayout found under R.id.l3.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * RecyclerView under R.id.P3. This class attaches no adapter or layout manager, so the caller
     * must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView rvTags;

    /**
     * Second RecyclerView, under R.id.S3. Like rvTags, it arrives with nothing attached by this
     * class.
     */
    @NonNull
    public final RecyclerView secondaryList;

    /**
     * ConstraintLayout found under R.id.X3.
     */
    @NonNull
    public final ConstraintLayout containerTaskResult;

    /**
     * TableRow under R.id.G4. The TextViews after it are separate fields, so reaching them does
     * not go through this row.
     */
    @NonNull
    public final TableRow tableRow;

    /**
     * The TextViews from here through balanceValue are looked up in declaration order, R.id.J4
     * through R.id.B6. Each one is searched only after the one before it was found.
     */
    @NonNull
    public final TextView principalLabel;

    /**
     * Found under R.id.K4.
     */
    @NonNull
    public final TextView principalValue;

    /**
     * Found under R.id.L4.
     */
    @NonNull
    public final TextView interestLabel;

    /**
     * Found under R.id.Q4.
     */
    @NonNull
    public final TextView interestValue;

    /**
     * Found under R.id.R4.
     */
    @NonNull
    public final TextView feeLabel;

    /**
     * Found under R.id.S4.
     */
    @NonNull
    public final TextView feeValue;

    /**
     * Found under R.id.T4.
     */
    @NonNull
    public final TextView totalLabel;

    /**
     * Found under R.id.o5.
     */
    @NonNull
    public final TextView totalValue;

    /**
     * Found under R.id.u5.
     */
    @NonNull
    public final TextView dueDateLabel;

    /**
     * Found under R.id.K5.
     */
    @NonNull
    public final TextView dueDateValue;

    /**
     * Found under R.id.L5.
     */
    @NonNull
    public final TextView penaltyLabel;

    /**
     * Found under R.id.S5.
     */
    @NonNull
    public final TextView penaltyValue;

    /**
     * Found under R.id.o6.
     */
    @NonNull
    public final TextView paidLabel;

    /**
     * Found under R.id.p6.
     */
    @NonNull
    public final TextView paidValue;

    /**
     * Found under R.id.r6.
     */
    @NonNull
    public final TextView balanceLabel;

    /**
     * Found under R.id.B6, the last view checked inside the nested chain.
     */
    @NonNull
    public final TextView balanceValue;

    /**
     * Found under R.id.E6. Unlike the fields above, it is checked together with progressBar and
     * btnChangeLocationRepayment in one condition, so all three lookups run even when it is
     * missing.
     */
    @NonNull
    public final TextView statusValue;

    /**
     * Found under R.id.progress_bar, one of the three views checked jointly at the end of bind.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under R.id.btn_change_location_repayment. It is the last lookup, so its id is what the
     * id variable holds when the joint check starts.
     */
    @NonNull
    public final AppCompatButton btnChangeLocationRepayment;

    private DialogSheetDetailRepaymentBinding(
            @NonNull ScrollView rootScroll,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatButton btnStartTask,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout amountLayout,
            @NonNull ConstraintLayout detailLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ConstraintLayout summaryLayout,
            @NonNull ViewDivider01Binding dividerBinding,
            @NonNull ImageView leftIcon,
            @NonNull ImageView centerIcon,
            @NonNull ImageView rightIcon,
            @NonNull View separatorView,
            @NonNull FrameLayout contentFrame,
            @NonNull RecyclerView rvTags,
            @NonNull RecyclerView secondaryList,
            @NonNull ConstraintLayout containerTaskResult,
            @NonNull TableRow tableRow,
            @NonNull TextView principalLabel,
            @NonNull TextView principalValue,
            @NonNull TextView interestLabel,
            @NonNull TextView interestValue,
            @NonNull TextView feeLabel,
            @NonNull TextView feeValue,
            @NonNull TextView totalLabel,
            @NonNull TextView totalValue,
            @NonNull TextView dueDateLabel,
            @NonNull TextView dueDateValue,
            @NonNull TextView penaltyLabel,
            @NonNull TextView penaltyValue,
            @NonNull TextView paidLabel,
            @NonNull TextView paidValue,
            @NonNull TextView balanceLabel,
            @NonNull TextView balanceValue,
            @NonNull TextView statusValue,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatButton btnChangeLocationRepayment
    ) {
        // Assignments only: no view is touched or configured here, so listeners, text and adapters
        // are left to the caller.
        this.rootScroll = rootScroll;
        this.closeIcon = closeIcon;
        this.btnStartTask = btnStartTask;
        this.headerLayout = headerLayout;
        this.amountLayout = amountLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.dividerBinding = dividerBinding;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.separatorView = separatorView;
        this.contentFrame = contentFrame;
        this.rvTags = rvTags;
        this.secondaryList = secondaryList;
        this.containerTaskResult = containerTaskResult;
        this.tableRow = tableRow;
        this.principalLabel = principalLabel;
        this.principalValue = principalValue;
        this.interestLabel = interestLabel;
        this.interestValue = interestValue;
        this.feeLabel = feeLabel;
        this.feeValue = feeValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.dueDateLabel = dueDateLabel;
        this.dueDateValue = dueDateValue;
        this.penaltyLabel = penaltyLabel;
        this.penaltyValue = penaltyValue;
        this.paidLabel = paidLabel;
        this.paidValue = paidValue;
        this.balanceLabel = balanceLabel;
        this.balanceValue = balanceValue;
        this.statusValue = statusValue;
        this.progressBar = progressBar;
        this.btnChangeLocationRepayment = btnChangeLocationRepayment;
    }

    /**
     * Returns the view bind was given; for an instance made by inflate that is the freshly
     * inflated tree.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScroll;
    }

    /**
     * Inflates R.layout.h and binds it in one call. When attachToParent is true, parent must be
     * non-null, since addView is called on it directly.
     */
    @NonNull
    public static DialogSheetDetailRepaymentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attachToParent false lets the inflater create LayoutParams that
        // match the parent's type without adding the view yet. As a result, inflate returns the
        // layout root itself rather than the parent.
        View root = inflater.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            // Attaching happens only when requested, and before bind runs.
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any id this class expects.
        return bind(root);
    }

    /**
     * Looks up every child view by id, one at a time, nesting each next lookup inside the previous
     * null check. The first null ends the chain, and control falls out to the throw with id still
     * holding that lookup's value. For example, if R.id.U is missing, closeIcon and btnStartTask
     * are found, headerLayout is null, and the message names R.id.U.
     */
    @NonNull
    public static DialogSheetDetailRepaymentBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a failed lookup it identifies the view that was
        // missing.
        int id;
        id = R.id.l;
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // no view matches.
        AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
        if (closeIcon != null) {
            id = R.id.K;
            AppCompatButton btnStartTask = ViewBindings.findChildViewById(rootView, id);
            if (btnStartTask != null) {
                id = R.id.U;
                ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = R.id.Z;
                    ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
                    if (amountLayout != null) {
                        id = R.id.e0;
                        ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
                        if (detailLayout != null) {
                            id = R.id.k0;
                            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = R.id.m0;
                                ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
                                if (summaryLayout != null) {
                                    id = R.id.C0;
                                    // Kept as a plain View because only the include's own binding
                                    // type knows its children.
                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerView != null) {
                                        // Built as soon as the include is found, before the icon
                                        // lookups continue.
                                        ViewDivider01Binding dividerBinding = ViewDivider01Binding.bind(dividerView);
                                        id = R.id.i1;
                                        ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (leftIcon != null) {
                                            id = R.id.E1;
                                            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (centerIcon != null) {
                                                id = R.id.P1;
                                                ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (rightIcon != null) {
                                                    id = R.id.Z2;
                                                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                    if (separatorView != null) {
                                                        id = R.id.l3;
                                                        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                                                        if (contentFrame != null) {
                                                            id = R.id.P3;
                                                            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
                                                            if (rvTags != null) {
                                                                id = R.id.S3;
                                                                RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
                                                                if (secondaryList != null) {
                                                                    id = R.id.X3;
                                                                    ConstraintLayout containerTaskResult = ViewBindings.findChildViewById(rootView, id);
                                                                    if (containerTaskResult != null) {
                                                                        id = R.id.G4;
                                                                        TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tableRow != null) {
                                                                            id = R.id.J4;
                                                                            TextView principalLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (principalLabel != null) {
                                                                                id = R.id.K4;
                                                                                TextView principalValue = ViewBindings.findChildViewById(rootView, id);
                                                                                if (principalValue != null) {
                                                                                    id = R.id.L4;
                                                                                    TextView interestLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (interestLabel != null) {
                                                                                        id = R.id.Q4;
                                                                                        TextView interestValue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (interestValue != null) {
                                                                                            id = R.id.R4;
                                                                                            TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (feeLabel != null) {
                                                                                                id = R.id.S4;
                                                                                                TextView feeValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (feeValue != null) {
                                                                                                    id = R.id.T4;
                                                                                                    TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (totalLabel != null) {
                                                                                                        id = R.id.o5;
                                                                                                        TextView totalValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (totalValue != null) {
                                                                                                            id = R.id.u5;
                                                                                                            TextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (dueDateLabel != null) {
                                                                                                                id = R.id.K5;
                                                                                                                TextView dueDateValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (dueDateValue != null) {
                                                                                                                    id = R.id.L5;
                                                                                                                    TextView penaltyLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (penaltyLabel != null) {
                                                                                                                        id = R.id.S5;
                                                                                                                        TextView penaltyValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (penaltyValue != null) {
                                                                                                                            id = R.id.o6;
                                                                                                                            TextView paidLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (paidLabel != null) {
                                                                                                                                id = R.id.p6;
                                                                                                                                TextView paidValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (paidValue != null) {
                                                                                                                                    id = R.id.r6;
                                                                                                                                    TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (balanceLabel != null) {
                                                                                                                                        id = R.id.B6;
                                                                                                                                        TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (balanceValue != null) {
                                                                                                                                            id = R.id.E6;
                                                                                                                                            // From here the three remaining views are fetched
                                                                                                                                            // without checks in between, so id ends up as
                                                                                                                                            // R.id.btn_change_location_repayment whether or not
                                                                                                                                            // any of them was found.
                                                                                                                                            TextView statusValue = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            id = R.id.progress_bar;
                                                                                                                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            id = R.id.btn_change_location_repayment;
                                                                                                                                            AppCompatButton btnChangeLocationRepayment = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            // All three must be non-null; unlike the earlier
                                                                                                                                            // views, they are tested in one combined condition.
                                                                                                                                            if (statusValue != null && progressBar != null && btnChangeLocationRepayment != null) {
                                                                                                                                                // The ScrollView cast succeeds only when the
                                                                                                                                                // layout's root element is a ScrollView or a
                                                                                                                                                // subclass; any other root throws ClassCastException
                                                                                                                                                // here.
                                                                                                                                                return new DialogSheetDetailRepaymentBinding((ScrollView) rootView, closeIcon, btnStartTask,
                                                                                                                                                        headerLayout, amountLayout, detailLayout, footerLayout, summaryLayout,
                                                                                                                                                        dividerBinding, leftIcon, centerIcon, rightIcon, separatorView, contentFrame,
                                                                                                                                                        rvTags, secondaryList, containerTaskResult, tableRow, principalLabel, principalValue,
                                                                                                                                                        interestLabel, interestValue, feeLabel, feeValue, totalLabel, totalValue,
                                                                                                                                                        dueDateLabel, dueDateValue, penaltyLabel, penaltyValue, paidLabel, paidValue,
                                                                                                                                                        balanceLabel, balanceValue, statusValue, progressBar, btnChangeLocationRepayment);
                                                                                                                                            }
                                                                                                                                            // Needed because the last of the three lookups
                                                                                                                                            // overwrote id; this picks the first missing view in
                                                                                                                                            // lookup order. If statusValue was found but
                                                                                                                                            // progressBar is null, the result is
                                                                                                                                            // R.id.progress_bar. If both were found,
                                                                                                                                            // btnChangeLocationRepayment must be the null one,
                                                                                                                                            // so its id is used. Without this line, a missing
                                                                                                                                            // statusValue would be reported under the button's
                                                                                                                                            // id.
                                                                                                                                            id = statusValue == null ? R.id.E6 : progressBar == null ? R.id.progress_bar : R.id.btn_change_location_repayment;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, in the form package:type/entry, so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // Here a NullPointerException means the layout and this binding disagree, not that the
        // caller passed null; the message names only the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
