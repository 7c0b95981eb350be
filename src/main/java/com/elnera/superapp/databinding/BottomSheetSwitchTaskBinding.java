/*
 * Binds the switch-task bottom sheet layout: three option rows (today, tomorrow, weekly), each
 * paired with a check image, plus a notch view, under a LinearLayout root. inflate creates the
 * layout and passes its root to bind. bind looks up all seven children in a fixed order: the three
 * checks, then the notch, then the three rows. It builds the binding only when every one is
 * present and throws otherwise. Callers get the row and check for each option as separate fields,
 * to pair up as they need.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetSwitchTaskBinding implements ViewBinding {
    /**
     * The LinearLayout that getRoot returns; bind obtains it by casting its argument.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each check image is a separate field from its option row, so showing which option is
     * selected means updating the check fields, not the rows.
     */
    @NonNull
    public final ImageView checkToday;
    @NonNull
    public final ImageView checkTomorrow;
    @NonNull
    public final ImageView checkWeekly;
    /**
     * A plain View type, so the lookup accepts any view class under notch.
     */
    @NonNull
    public final View notch;
    @NonNull
    public final LinearLayout optToday;
    @NonNull
    public final LinearLayout optTomorrow;
    @NonNull
    public final LinearLayout optWeekly;

    /**
     * Private, called only from bind once all seven views are known to exist.
     */
    private BottomSheetSwitchTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkToday,
            @NonNull ImageView checkTomorrow, @NonNull ImageView checkWeekly, @NonNull View notch,
            @NonNull LinearLayout optToday, @NonNull LinearLayout optTomorrow,
            @NonNull LinearLayout optWeekly) {
        this.rootView = rootView;
        this.checkToday = checkToday;
        this.checkTomorrow = checkTomorrow;
        this.checkWeekly = checkWeekly;
        this.notch = notch;
        this.optToday = optToday;
        this.optTomorrow = optTomorrow;
        this.optWeekly = optWeekly;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSwitchTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSwitchTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is always this layout's root; addView
        // attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_switch_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSwitchTaskBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // Lookups stop at the first null, and id still holds that view's id when control reaches
        // the throw. If check_weekly is missing, the two earlier checks succeed, the remaining
        // four lookups never run, and the message names check_weekly.
        missingId: {
            id = R.id.check_today;
            ImageView checkToday = ViewBindings.findChildViewById(rootView, id);
            if (checkToday == null) {
                break missingId;
            }

            id = R.id.check_tomorrow;
            ImageView checkTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (checkTomorrow == null) {
                break missingId;
            }

            id = R.id.check_weekly;
            ImageView checkWeekly = ViewBindings.findChildViewById(rootView, id);
            if (checkWeekly == null) {
                break missingId;
            }

            id = R.id.notch;
            View notch = ViewBindings.findChildViewById(rootView, id);
            if (notch == null) {
                break missingId;
            }

            id = R.id.opt_today;
            LinearLayout optToday = ViewBindings.findChildViewById(rootView, id);
            if (optToday == null) {
                break missingId;
            }

            id = R.id.opt_tomorrow;
            LinearLayout optTomorrow = ViewBindings.findChildViewById(rootView, id);
            if (optTomorrow == null) {
                break missingId;
            }

            id = R.id.opt_weekly;
            LinearLayout optWeekly = ViewBindings.findChildViewById(rootView, id);
            if (optWeekly == null) {
                break missingId;
            }

            // The root cast comes after all seven children are found, so a non-LinearLayout root
            // fails here with ClassCastException instead of a missing-view error.
            return new BottomSheetSwitchTaskBinding((LinearLayout) rootView, checkToday, checkTomorrow,
                    checkWeekly, notch, optToday, optTomorrow, optWeekly);
        }
        // Converts the missing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
