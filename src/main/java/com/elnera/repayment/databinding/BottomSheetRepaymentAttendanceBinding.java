/*
 * Gives typed access to the views of the layout R.layout.e, so callers use fields instead of
 * repeated ID lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by resource ID in a fixed order, wraps the two divider includes in
 * ViewDivider01Binding, and passes every result to the private constructor. If any lookup returns
 * null, bind stops at that ID and throws a NullPointerException naming it, so no binding is ever
 * built with a view missing. The root must be a NestedScrollView, because bind casts it to that
 * class when it builds the result.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.repayment.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and are set only by the private constructor, which only bind calls, so an
 * instance never changes after it is built.
 */
@Instrumented
public final class BottomSheetRepaymentAttendanceBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reached only through getRoot. It is typed as NestedScrollView
     * because bind casts the root to that class before constructing.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field from here on is assigned once from one of bind's lookups and never
     * reassigned. None can be null on a built binding, because bind throws before construction if
     * any lookup fails.
     */
    @NonNull
    public final LinearLayout attendanceContainer;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final EditText remarksInput;

    @NonNull
    public final Spinner reasonSpinner;

    /**
     * Declared as plain View, so any view class at R.id.A2 is accepted. The narrower fields fail
     * in bind with ClassCastException if the view found at their ID has another class.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout messageButtonPayMoreAtd;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final RelativeLayout durationLayout;

    /**
     * A nested binding rather than a raw view. bind finds the included divider at R.id.P2 and
     * wraps it with ViewDivider01Binding.bind, so that divider's own children are reached through
     * this object.
     */
    @NonNull
    public final ViewDivider01Binding dividerTop;

    @NonNull
    public final TextView tvDeathDateAtd;

    @NonNull
    public final RelativeLayout statusLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout containerActiveButtonMoreAtd;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final RelativeLayout typeLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final RelativeLayout reasonLayout;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout containerInactiveButtonMoreAtd;

    /**
     * Typed as the library's CircleImageView, so the view at R.id.I1 must be that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final CircleImageView imgMitraAtd;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView editIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final FrameLayout loadingIndicator;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final RelativeLayout layoutMeninggalDocAtd;

    @NonNull
    public final LinearLayout layoutDeathDateAtd;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    /**
     * Built the same way as dividerTop, but from the view at R.id.R2; both share the
     * ViewDivider01Binding type.
     */
    @NonNull
    public final ViewDivider01Binding dividerBottom;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final TextView nameText;

    /**
     * Bound from R.id.N, which bind looks up first, so a layout lacking this view is reported
     * before any other missing view.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueText;

    /**
     * Last constructor parameter. bind passes its arguments by position, so a new field must go in
     * the same place in both the constructor signature and bind's new call.
     */
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Private, so bind is the only way to get an instance. The parameter order here differs from
     * the order in which bind looks views up; only the argument positions in bind's final new call
     * must match this list.
     */
    private BottomSheetRepaymentAttendanceBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout attendanceContainer, @NonNull FrameLayout mapContainer,
            @NonNull EditText remarksInput, @NonNull Spinner reasonSpinner, @NonNull View dividerView,
            @NonNull LinearLayout messageButtonPayMoreAtd, @NonNull TextView typeText,
            @NonNull RelativeLayout durationLayout, @NonNull ViewDivider01Binding dividerTop,
            @NonNull TextView tvDeathDateAtd, @NonNull RelativeLayout statusLayout,
            @NonNull LinearLayout footerLayout, @NonNull LinearLayout containerActiveButtonMoreAtd,
            @NonNull LinearLayout timeContainer, @NonNull RelativeLayout typeLayout,
            @NonNull LinearLayout locationLayout, @NonNull LinearLayout summaryLayout,
            @NonNull RelativeLayout reasonLayout, @NonNull TextView locationText,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout containerInactiveButtonMoreAtd,
            @NonNull CircleImageView imgMitraAtd, @NonNull ImageView statusIcon,
            @NonNull ImageView editIcon, @NonNull TextView subtitleText,
            @NonNull FrameLayout loadingIndicator, @NonNull ImageView shareIcon,
            @NonNull ImageView closeIcon, @NonNull TextView footerText,
            @NonNull RelativeLayout layoutMeninggalDocAtd, @NonNull LinearLayout layoutDeathDateAtd,
            @NonNull TextView amountText, @NonNull TextView durationText,
            @NonNull TextView labelText, @NonNull ImageView badgeIcon,
            @NonNull TextView statusText, @NonNull TextView timeText,
            @NonNull ViewDivider01Binding dividerBottom, @NonNull RelativeLayout headerLayout,
            @NonNull TextView hintText, @NonNull ImageView infoIcon,
            @NonNull ImageView deleteIcon, @NonNull ImageView chevronIcon,
            @NonNull TextView nameText, @NonNull TextView title, @NonNull TextView valueText,
            @NonNull ImageView arrowIcon) {
        // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
        // rejected every null lookup before calling here.
        this.rootView = rootView;
        this.attendanceContainer = attendanceContainer;
        this.mapContainer = mapContainer;
        this.remarksInput = remarksInput;
        this.reasonSpinner = reasonSpinner;
        this.dividerView = dividerView;
        this.messageButtonPayMoreAtd = messageButtonPayMoreAtd;
        this.typeText = typeText;
        this.durationLayout = durationLayout;
        this.dividerTop = dividerTop;
        this.tvDeathDateAtd = tvDeathDateAtd;
        this.statusLayout = statusLayout;
        this.footerLayout = footerLayout;
        this.containerActiveButtonMoreAtd = containerActiveButtonMoreAtd;
        this.timeContainer = timeContainer;
        this.typeLayout = typeLayout;
        this.locationLayout = locationLayout;
        this.summaryLayout = summaryLayout;
        this.reasonLayout = reasonLayout;
        this.locationText = locationText;
        this.contentLayout = contentLayout;
        this.containerInactiveButtonMoreAtd = containerInactiveButtonMoreAtd;
        this.imgMitraAtd = imgMitraAtd;
        this.statusIcon = statusIcon;
        this.editIcon = editIcon;
        this.subtitleText = subtitleText;
        this.loadingIndicator = loadingIndicator;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
        this.layoutMeninggalDocAtd = layoutMeninggalDocAtd;
        this.layoutDeathDateAtd = layoutDeathDateAtd;
        this.amountText = amountText;
        this.durationText = durationText;
        this.labelText = labelText;
        this.badgeIcon = badgeIcon;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dividerBottom = dividerBottom;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
        this.infoIcon = infoIcon;
        this.deleteIcon = deleteIcon;
        this.chevronIcon = chevronIcon;
        this.nameText = nameText;
        this.title = title;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Returns the same root object bind received, typed as NestedScrollView, which narrows the
     * View return type of the ViewBinding interface.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and then adds the root by hand, so attaching follows the
     * caller's flag. When attachToParent is true, parent is dereferenced and must be non-null;
     * when it is false, parent may be null.
     */
    @NonNull
    public static BottomSheetRepaymentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent even when not attaching lets the inflater build layout parameters for the
        // root that match the parent's type.
        View root = inflater.inflate(R.layout.e, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds the binding only if every required child is present. The labelled block missingId
     * lets any failed check break straight to the throw below, while id still holds the ID that
     * failed. For example, if the views at R.id.T and R.id.c0 were both absent, the break at
     * R.id.T fires first and the message names that ID.
     */
    @NonNull
    public static BottomSheetRepaymentAttendanceBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last value survives the break and can be named in the
        // exception.
        int id;
        missingId: {
            // The lookup order below is fixed, and it decides which absent ID is reported when
            // several are missing at once.
            id = R.id.N;
            // findChildViewById searches the children of rootView, not rootView itself. If
            // rootView is not a ViewGroup, every lookup returns null, so this first check fails
            // and the exception names R.id.N.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.R;
            LinearLayout attendanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (attendanceContainer == null) {
                break missingId;
            }

            id = R.id.T;
            LinearLayout layoutDeathDateAtd = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeathDateAtd == null) {
                break missingId;
            }

            id = R.id.c0;
            LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.t0;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.O0;
            EditText remarksInput = ViewBindings.findChildViewById(rootView, id);
            if (remarksInput == null) {
                break missingId;
            }

            id = R.id.T0;
            FrameLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.X0;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.Z0;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.a1;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.d1;
            ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
            if (editIcon == null) {
                break missingId;
            }

            id = R.id.l1;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.n1;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.I1;
            CircleImageView imgMitraAtd = ViewBindings.findChildViewById(rootView, id);
            if (imgMitraAtd == null) {
                break missingId;
            }

            id = R.id.Y1;
            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId;
            }

            id = R.id.b2;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.j2;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.u2;
            RelativeLayout layoutMeninggalDocAtd = ViewBindings.findChildViewById(rootView, id);
            if (layoutMeninggalDocAtd == null) {
                break missingId;
            }

            id = R.id.A2;
            // The only lookup assigned to plain View, so no class check can fail here, unlike the
            // typed assignments around it.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.C2;
            LinearLayout containerActiveButtonMoreAtd = ViewBindings.findChildViewById(rootView, id);
            if (containerActiveButtonMoreAtd == null) {
                break missingId;
            }

            id = R.id.E2;
            LinearLayout containerInactiveButtonMoreAtd = ViewBindings.findChildViewById(rootView, id);
            if (containerInactiveButtonMoreAtd == null) {
                break missingId;
            }

            id = R.id.J2;
            FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.N2;
            LinearLayout messageButtonPayMoreAtd = ViewBindings.findChildViewById(rootView, id);
            if (messageButtonPayMoreAtd == null) {
                break missingId;
            }

            id = R.id.P2;
            // The included divider is first found as a plain View and null-checked like every
            // other view; it is wrapped only after that check passes.
            View divider01 = ViewBindings.findChildViewById(rootView, id);
            if (divider01 == null) {
                break missingId;
            }
            // Only null results lead to the missingId break. Any exception raised inside
            // ViewDivider01Binding.bind passes through unchanged instead of becoming the
            // missing-view message.
            ViewDivider01Binding dividerTop = ViewDivider01Binding.bind(divider01);

            id = R.id.R2;
            View divider02 = ViewBindings.findChildViewById(rootView, id);
            if (divider02 == null) {
                break missingId;
            }
            // Same wrapping as dividerTop, applied to the view at R.id.R2, and with the same rule
            // that exceptions from the nested bind are not caught here.
            ViewDivider01Binding dividerBottom = ViewDivider01Binding.bind(divider02);

            id = R.id.T2;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.V2;
            RelativeLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (reasonLayout == null) {
                break missingId;
            }

            id = R.id.X2;
            RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            id = R.id.Z2;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            id = R.id.h3;
            RelativeLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.B3;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.D3;
            RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.W3;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.r4;
            Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reasonSpinner == null) {
                break missingId;
            }

            id = R.id.W4;
            TextView tvDeathDateAtd = ViewBindings.findChildViewById(rootView, id);
            if (tvDeathDateAtd == null) {
                break missingId;
            }

            id = R.id.l5;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.r5;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.t5;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.y5;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.A5;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.D6;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.F6;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.h7;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.x7;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.z7;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.I6;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.p8;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView only here, after every child has been found. A
            // root of another class therefore fails with ClassCastException, not the missing-view
            // exception. The arguments follow the constructor's parameter order, not the lookup
            // order above.
            return new BottomSheetRepaymentAttendanceBinding((NestedScrollView) rootView,
                    attendanceContainer, mapContainer, remarksInput, reasonSpinner, dividerView,
                    messageButtonPayMoreAtd, typeText, durationLayout, dividerTop, tvDeathDateAtd, statusLayout,
                    footerLayout, containerActiveButtonMoreAtd, timeContainer, typeLayout, locationLayout,
                    summaryLayout, reasonLayout, locationText, contentLayout, containerInactiveButtonMoreAtd,
                    imgMitraAtd, statusIcon, editIcon, subtitleText, loadingIndicator, shareIcon,
                    closeIcon, footerText, layoutMeninggalDocAtd, layoutDeathDateAtd, amountText, durationText,
                    labelText, badgeIcon, statusText, timeText, dividerBottom, headerLayout,
                    hintText, infoIcon, deleteIcon, chevronIcon, nameText, title, valueText,
                    arrowIcon);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
