/*
 * Wraps one inflated weekly-task screen layout and holds typed references to its 46 child views
 * plus the root, so callers reach views through fields instead of repeated lookups. Callers get an
 * instance either from inflate, which builds the view tree and hands it to bind, or from bind
 * directly on a tree that already exists. bind resolves every id in a fixed order and stops at the
 * first one it cannot find, turning that id into a readable name for the exception. Three divider
 * slots and the snackbar slot are wrapped in their own binding objects, so their inner views are
 * reached through those nested bindings.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.SnackbarTopSuccessBinding;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Instances are immutable holders: the constructor is private and only bind calls it, after each
 * of the 46 lookups has returned a non-null view, so every public field is non-null for the life
 * of the object.
 */
@Instrumented
public final class FragmentTaskWeeklyBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and exposed only through getRoot; it is the
   * view to attach or return as the screen content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four arrow images come from ids btnLeftWeek, btnLeftday, btnRightDay and btnRightWeek; the
   * field btnLeftDay is bound from the id spelled btnLeftday, so the field name and the layout id
   * cannot be assumed to match.
   */
  @NonNull
  public final ImageView btnLeftWeek;

  @NonNull
  public final ImageView btnLeftDay;

  @NonNull
  public final ImageView btnRightDay;

  @NonNull
  public final ImageView btnRightWeek;

  /**
   * Five day cells named First through Fifth; each has matching txtDate, txtDay and txtMonth
   * TextViews further down, giving five cells with three labels each.
   */
  @NonNull
  public final RelativeLayout dayFifth;

  @NonNull
  public final RelativeLayout dayFirst;

  @NonNull
  public final RelativeLayout dayFourth;

  @NonNull
  public final RelativeLayout daySecond;

  @NonNull
  public final RelativeLayout dayThird;

  /**
   * Holds the binding of an included divider layout rather than the raw view; bind finds the
   * include's root by id and wraps it, so the divider's own children are reached through
   * dividerInternal1's fields.
   */
  @NonNull
  public final ViewDivider01Binding dividerInternal1;

  @NonNull
  public final ViewDivider01Binding dividerInternal2;

  @NonNull
  public final ViewDivider01Binding dividerInternal3;

  @NonNull
  public final TextView dropdown1;

  @NonNull
  public final TextView dropdown2;

  @NonNull
  public final TextView dropdown3;

  @NonNull
  public final TextView dropdown4;

  @NonNull
  public final ImageView imageViewDropdownOpen;

  @NonNull
  public final RelativeLayout lnRange;

  @NonNull
  public final RelativeLayout lnRangeWeek;

  @NonNull
  public final NestedScrollView otpContent;

  /**
   * Three RecyclerViews: rvDaily, rvWeekly and rvWeeklyHeader; the binding only stores them and
   * sets no adapter on any of them.
   */
  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvWeekly;

  @NonNull
  public final RecyclerView rvWeeklyHeader;

  /**
   * Nested binding for the included top snackbar layout, built the same way as the dividers.
   */
  @NonNull
  public final SnackbarTopSuccessBinding snackBar;

  /**
   * Despite the spn prefix this field is an AutoCompleteTextView, not a Spinner, so AdapterView
   * calls such as getSelectedItemPosition do not apply; spnSelectOpen below is the actual Spinner.
   */
  @NonNull
  public final AutoCompleteTextView spnAgent;

  @NonNull
  public final Spinner spnSelectOpen;

  @NonNull
  public final TextView textViewTextfieldOpen;

  /**
   * A single date label, separate from the five per-cell txtDate fields.
   */
  @NonNull
  public final TextView txtDateDay;

  @NonNull
  public final TextView txtDateFifth;

  @NonNull
  public final TextView txtDateFirst;

  @NonNull
  public final TextView txtDateFourth;

  @NonNull
  public final TextView txtDateSecond;

  @NonNull
  public final TextView txtDateThird;

  @NonNull
  public final TextView txtDayFifth;

  @NonNull
  public final TextView txtDayFirst;

  @NonNull
  public final TextView txtDayFourth;

  @NonNull
  public final TextView txtDaySecond;

  @NonNull
  public final TextView txtDayThird;

  @NonNull
  public final TextView txtMonthFifth;

  @NonNull
  public final TextView txtMonthFirst;

  @NonNull
  public final TextView txtMonthFourth;

  @NonNull
  public final TextView txtMonthSecond;

  @NonNull
  public final TextView txtMonthThird;

  /**
   * viewDaily and viewWeekly are the LinearLayout containers bound from ids viewDaily and
   * viewWeekly; this class never changes their visibility itself.
   */
  @NonNull
  public final LinearLayout viewDaily;

  @NonNull
  public final RelativeLayout viewOtpHeaderArea;

  @NonNull
  public final LinearLayout viewWeekly;

  /**
   * Only reached from bind, which passes views in exactly this parameter order; adding a view
   * means adding a field, a parameter here, and a lookup plus an argument in bind, all in the same
   * position.
   */
  private FragmentTaskWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLeftWeek, @NonNull ImageView btnLeftDay, @NonNull ImageView btnRightDay,
      @NonNull ImageView btnRightWeek, @NonNull RelativeLayout dayFifth,
      @NonNull RelativeLayout dayFirst, @NonNull RelativeLayout dayFourth,
      @NonNull RelativeLayout daySecond, @NonNull RelativeLayout dayThird,
      @NonNull ViewDivider01Binding dividerInternal1, @NonNull ViewDivider01Binding dividerInternal2,
      @NonNull ViewDivider01Binding dividerInternal3, @NonNull TextView dropdown1,
      @NonNull TextView dropdown2, @NonNull TextView dropdown3, @NonNull TextView dropdown4,
      @NonNull ImageView imageViewDropdownOpen, @NonNull RelativeLayout lnRange,
      @NonNull RelativeLayout lnRangeWeek, @NonNull NestedScrollView otpContent,
      @NonNull RecyclerView rvDaily, @NonNull RecyclerView rvWeekly,
      @NonNull RecyclerView rvWeeklyHeader, @NonNull SnackbarTopSuccessBinding snackBar,
      @NonNull AutoCompleteTextView spnAgent, @NonNull Spinner spnSelectOpen,
      @NonNull TextView textViewTextfieldOpen, @NonNull TextView txtDateDay,
      @NonNull TextView txtDateFifth, @NonNull TextView txtDateFirst,
      @NonNull TextView txtDateFourth, @NonNull TextView txtDateSecond,
      @NonNull TextView txtDateThird, @NonNull TextView txtDayFifth,
      @NonNull TextView txtDayFirst, @NonNull TextView txtDayFourth,
      @NonNull TextView txtDaySecond, @NonNull TextView txtDayThird,
      @NonNull TextView txtMonthFifth, @NonNull TextView txtMonthFirst,
      @NonNull TextView txtMonthFourth, @NonNull TextView txtMonthSecond,
      @NonNull TextView txtMonthThird, @NonNull LinearLayout viewDaily,
      @NonNull RelativeLayout viewOtpHeaderArea, @NonNull LinearLayout viewWeekly) {
    this.rootView = rootView;
    this.btnLeftWeek = btnLeftWeek;
    this.btnLeftDay = btnLeftDay;
    this.btnRightDay = btnRightDay;
    this.btnRightWeek = btnRightWeek;
    this.dayFifth = dayFifth;
    this.dayFirst = dayFirst;
    this.dayFourth = dayFourth;
    this.daySecond = daySecond;
    this.dayThird = dayThird;
    this.dividerInternal1 = dividerInternal1;
    this.dividerInternal2 = dividerInternal2;
    this.dividerInternal3 = dividerInternal3;
    this.dropdown1 = dropdown1;
    this.dropdown2 = dropdown2;
    this.dropdown3 = dropdown3;
    this.dropdown4 = dropdown4;
    this.imageViewDropdownOpen = imageViewDropdownOpen;
    this.lnRange = lnRange;
    this.lnRangeWeek = lnRangeWeek;
    this.otpContent = otpContent;
    this.rvDaily = rvDaily;
    this.rvWeekly = rvWeekly;
    this.rvWeeklyHeader = rvWeeklyHeader;
    this.snackBar = snackBar;
    this.spnAgent = spnAgent;
    this.spnSelectOpen = spnSelectOpen;
    this.textViewTextfieldOpen = textViewTextfieldOpen;
    this.txtDateDay = txtDateDay;
    this.txtDateFifth = txtDateFifth;
    this.txtDateFirst = txtDateFirst;
    this.txtDateFourth = txtDateFourth;
    this.txtDateSecond = txtDateSecond;
    this.txtDateThird = txtDateThird;
    this.txtDayFifth = txtDayFifth;
    this.txtDayFirst = txtDayFirst;
    this.txtDayFourth = txtDayFourth;
    this.txtDaySecond = txtDaySecond;
    this.txtDayThird = txtDayThird;
    this.txtMonthFifth = txtMonthFifth;
    this.txtMonthFirst = txtMonthFirst;
    this.txtMonthFourth = txtMonthFourth;
    this.txtMonthSecond = txtMonthSecond;
    this.txtMonthThird = txtMonthThird;
    this.viewDaily = viewDaily;
    this.viewOtpHeaderArea = viewOtpHeaderArea;
    this.viewWeekly = viewWeekly;
  }

  /**
   * Returns the same root instance on every call; ViewBinding requires it so generic code can get
   * the top view without knowing the concrete binding type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. Example: inflate(inflater, container, false)
   * returns a binding whose root is not yet in container; with true the root is added as
   * container's last child before binding. When attachToParent is true, parent must not be null
   * because addView is called on it.
   */
  @NonNull
  public static FragmentTaskWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent to build the root's layout
    // params from the XML, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.fragment_task_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a newly attached tree, because its lookups only search
    // below root.
    return bind(root);
  }

  /**
   * Looks up each required child by id, in field order, and throws as soon as one is missing. Pass
   * the root of a tree inflated from this same layout; the root must be a ConstraintLayout or the
   * final cast fails with ClassCastException.
   */
  @NonNull
  public static FragmentTaskWeeklyBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block: every failed lookup does break missingId, which skips the return and falls
    // through to the error path with id still set to the failing lookup.
    missingId: {
      // Example: if the layout lacks btnRightDay, the first three lookups succeed, id is left at
      // R.id.btnRightDay, and the exception names that id; later ids are never checked, so only
      // the first missing one is reported.
      id = R.id.btnLeftWeek;
      ImageView btnLeftWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftWeek == null) {
        break missingId;
      }

      // The id is btnLeftday with a lowercase d while the field is btnLeftDay; the lookup has to
      // use the id exactly as the layout declares it.
      id = R.id.btnLeftday;
      ImageView btnLeftDay = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftDay == null) {
        break missingId;
      }

      id = R.id.btnRightDay;
      ImageView btnRightDay = ViewBindings.findChildViewById(rootView, id);
      if (btnRightDay == null) {
        break missingId;
      }

      id = R.id.btnRightWeek;
      ImageView btnRightWeek = ViewBindings.findChildViewById(rootView, id);
      if (btnRightWeek == null) {
        break missingId;
      }

      id = R.id.dayFifth;
      RelativeLayout dayFifth = ViewBindings.findChildViewById(rootView, id);
      if (dayFifth == null) {
        break missingId;
      }

      id = R.id.dayFirst;
      RelativeLayout dayFirst = ViewBindings.findChildViewById(rootView, id);
      if (dayFirst == null) {
        break missingId;
      }

      id = R.id.dayFourth;
      RelativeLayout dayFourth = ViewBindings.findChildViewById(rootView, id);
      if (dayFourth == null) {
        break missingId;
      }

      id = R.id.daySecond;
      RelativeLayout daySecond = ViewBindings.findChildViewById(rootView, id);
      if (daySecond == null) {
        break missingId;
      }

      id = R.id.dayThird;
      RelativeLayout dayThird = ViewBindings.findChildViewById(rootView, id);
      if (dayThird == null) {
        break missingId;
      }

      // Included layouts are looked up as a plain View first because only their root carries this
      // id; the nested binding is then built from that root.
      id = R.id.divider_internal_1;
      View dividerInternal1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerInternal1 == null) {
        break missingId;
      }
      // Built before the remaining lookups run, so if a later view is missing this nested binding
      // is dropped along with the other locals.
      ViewDivider01Binding binding_dividerInternal1 = ViewDivider01Binding.bind(dividerInternal1);

      id = R.id.divider_internal_2;
      View dividerInternal2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerInternal2 == null) {
        break missingId;
      }
      ViewDivider01Binding binding_dividerInternal2 = ViewDivider01Binding.bind(dividerInternal2);

      id = R.id.divider_internal_3;
      View dividerInternal3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerInternal3 == null) {
        break missingId;
      }
      ViewDivider01Binding binding_dividerInternal3 = ViewDivider01Binding.bind(dividerInternal3);

      id = R.id.dropdown_1;
      TextView dropdown1 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown1 == null) {
        break missingId;
      }

      id = R.id.dropdown_2;
      TextView dropdown2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown2 == null) {
        break missingId;
      }

      id = R.id.dropdown_3;
      TextView dropdown3 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown3 == null) {
        break missingId;
      }

      id = R.id.dropdown_4;
      TextView dropdown4 = ViewBindings.findChildViewById(rootView, id);
      if (dropdown4 == null) {
        break missingId;
      }

      id = R.id.imageView_dropdown_open;
      ImageView imageViewDropdownOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDropdownOpen == null) {
        break missingId;
      }

      id = R.id.ln_range;
      RelativeLayout lnRange = ViewBindings.findChildViewById(rootView, id);
      if (lnRange == null) {
        break missingId;
      }

      id = R.id.ln_range_week;
      RelativeLayout lnRangeWeek = ViewBindings.findChildViewById(rootView, id);
      if (lnRangeWeek == null) {
        break missingId;
      }

      id = R.id.otp_content;
      NestedScrollView otpContent = ViewBindings.findChildViewById(rootView, id);
      if (otpContent == null) {
        break missingId;
      }

      id = R.id.rvDaily;
      RecyclerView rvDaily = ViewBindings.findChildViewById(rootView, id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.rvWeekly;
      RecyclerView rvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekly == null) {
        break missingId;
      }

      id = R.id.rvWeeklyHeader;
      RecyclerView rvWeeklyHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyHeader == null) {
        break missingId;
      }

      id = R.id.snack_bar;
      View snackBar = ViewBindings.findChildViewById(rootView, id);
      if (snackBar == null) {
        break missingId;
      }
      // Same pattern as the dividers: the include root found under snack_bar is handed to the
      // snackbar binding's own bind.
      SnackbarTopSuccessBinding binding_snackBar = SnackbarTopSuccessBinding.bind(snackBar);

      id = R.id.spnAgent;
      AutoCompleteTextView spnAgent = ViewBindings.findChildViewById(rootView, id);
      if (spnAgent == null) {
        break missingId;
      }

      id = R.id.spnSelect_open;
      Spinner spnSelectOpen = ViewBindings.findChildViewById(rootView, id);
      if (spnSelectOpen == null) {
        break missingId;
      }

      id = R.id.textView_textfield_open;
      TextView textViewTextfieldOpen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextfieldOpen == null) {
        break missingId;
      }

      id = R.id.txtDateDay;
      TextView txtDateDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDateDay == null) {
        break missingId;
      }

      id = R.id.txtDateFifth;
      TextView txtDateFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFifth == null) {
        break missingId;
      }

      id = R.id.txtDateFirst;
      TextView txtDateFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFirst == null) {
        break missingId;
      }

      id = R.id.txtDateFourth;
      TextView txtDateFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtDateFourth == null) {
        break missingId;
      }

      id = R.id.txtDateSecond;
      TextView txtDateSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtDateSecond == null) {
        break missingId;
      }

      id = R.id.txtDateThird;
      TextView txtDateThird = ViewBindings.findChildViewById(rootView, id);
      if (txtDateThird == null) {
        break missingId;
      }

      id = R.id.txtDayFifth;
      TextView txtDayFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtDayFifth == null) {
        break missingId;
      }

      id = R.id.txtDayFirst;
      TextView txtDayFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtDayFirst == null) {
        break missingId;
      }

      id = R.id.txtDayFourth;
      TextView txtDayFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtDayFourth == null) {
        break missingId;
      }

      id = R.id.txtDaySecond;
      TextView txtDaySecond = ViewBindings.findChildViewById(rootView, id);
      if (txtDaySecond == null) {
        break missingId;
      }

      id = R.id.txtDayThird;
      TextView txtDayThird = ViewBindings.findChildViewById(rootView, id);
      if (txtDayThird == null) {
        break missingId;
      }

      id = R.id.txtMonthFifth;
      TextView txtMonthFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthFifth == null) {
        break missingId;
      }

      id = R.id.txtMonthFirst;
      TextView txtMonthFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthFirst == null) {
        break missingId;
      }

      id = R.id.txtMonthFourth;
      TextView txtMonthFourth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthFourth == null) {
        break missingId;
      }

      id = R.id.txtMonthSecond;
      TextView txtMonthSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthSecond == null) {
        break missingId;
      }

      id = R.id.txtMonthThird;
      TextView txtMonthThird = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthThird == null) {
        break missingId;
      }

      id = R.id.viewDaily;
      LinearLayout viewDaily = ViewBindings.findChildViewById(rootView, id);
      if (viewDaily == null) {
        break missingId;
      }

      id = R.id.view_otp_header_area;
      RelativeLayout viewOtpHeaderArea = ViewBindings.findChildViewById(rootView, id);
      if (viewOtpHeaderArea == null) {
        break missingId;
      }

      id = R.id.viewWeekly;
      LinearLayout viewWeekly = ViewBindings.findChildViewById(rootView, id);
      if (viewWeekly == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded; the cast assumes the layout's top element is a
      // ConstraintLayout.
      return new FragmentTaskWeeklyBinding((ConstraintLayout) rootView, btnLeftWeek, btnLeftDay,
          btnRightDay, btnRightWeek, dayFifth, dayFirst, dayFourth, daySecond, dayThird,
          binding_dividerInternal1, binding_dividerInternal2, binding_dividerInternal3, dropdown1,
          dropdown2, dropdown3, dropdown4, imageViewDropdownOpen, lnRange, lnRangeWeek, otpContent,
          rvDaily, rvWeekly, rvWeeklyHeader, binding_snackBar, spnAgent, spnSelectOpen,
          textViewTextfieldOpen, txtDateDay, txtDateFifth, txtDateFirst, txtDateFourth,
          txtDateSecond, txtDateThird, txtDayFifth, txtDayFirst, txtDayFourth, txtDaySecond,
          txtDayThird, txtMonthFifth, txtMonthFirst, txtMonthFourth, txtMonthSecond, txtMonthThird,
          viewDaily, viewOtpHeaderArea, viewWeekly);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example a missing
    // rvDaily yields a name ending in id/rvDaily, easier to trace than the raw integer. It throws
    // Resources.NotFoundException if the id has no entry in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
