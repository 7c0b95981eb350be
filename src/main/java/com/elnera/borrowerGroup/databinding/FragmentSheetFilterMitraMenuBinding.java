/*
 * Maps the views of a second filter sheet layout, rooted in a NestedScrollView, to typed final
 * fields: three expandable dropdowns, two AppCompatButtons, nine LinearLayouts, a title, five
 * RecyclerViews and six label TextViews. inflate creates the layout and passes its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks the 26 required
 * descendants in order and builds the binding only when none is missing. Because of that, every
 * public field of an instance is non-null.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.ui.customview.ExpandableDropdownField;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Field values never change after construction, since all of them are final and are set only in
 * the private constructor.
 */
@Instrumented
public final class FragmentSheetFilterMitraMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ExpandableDropdownField firstDropdown;

  @NonNull
  public final ExpandableDropdownField secondDropdown;

  @NonNull
  public final ExpandableDropdownField thirdDropdown;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final LinearLayout containerArea;

  @NonNull
  public final LinearLayout containerBp;

  @NonNull
  public final LinearLayout containerBranch;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final LinearLayout sixthLayout;

  @NonNull
  public final LinearLayout seventhLayout;

  @NonNull
  public final LinearLayout eighthLayout;

  @NonNull
  public final LinearLayout ninthLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Each of the five lists is a separate RecyclerView found under its own id. Nothing here sets
   * adapters or layout managers on them.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final RecyclerView fifthList;

  /**
   * The six labels are plain TextViews, and the binding sets none of their text.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  /**
   * Reachable only from bind, after all 26 views have been checked for null. It stores each
   * argument in the field of the same name.
   */
  private FragmentSheetFilterMitraMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandableDropdownField firstDropdown,
      @NonNull ExpandableDropdownField secondDropdown,
      @NonNull ExpandableDropdownField thirdDropdown, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull LinearLayout containerArea,
      @NonNull LinearLayout containerBp, @NonNull LinearLayout containerBranch,
      @NonNull LinearLayout fourthLayout, @NonNull LinearLayout fifthLayout,
      @NonNull LinearLayout sixthLayout, @NonNull LinearLayout seventhLayout,
      @NonNull LinearLayout eighthLayout, @NonNull LinearLayout ninthLayout,
      @NonNull TextView titleText, @NonNull RecyclerView firstList, @NonNull RecyclerView secondList,
      @NonNull RecyclerView thirdList, @NonNull RecyclerView fourthList,
      @NonNull RecyclerView fifthList, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull TextView fifthLabel, @NonNull TextView sixthLabel) {
    this.rootView = rootView;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.thirdDropdown = thirdDropdown;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.containerArea = containerArea;
    this.containerBp = containerBp;
    this.containerBranch = containerBranch;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and, if asked, adds the root to the parent itself, so bind always
   * receives the layout's own root. LayoutInflater would otherwise return the parent. The parent
   * is still passed so that it generates the root's layout params.
   */
  @NonNull
  public static FragmentSheetFilterMitraMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u, parent, false);
    // With attachToParent false, parent may be null and the returned root stays detached until the
    // caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a NestedScrollView because it is cast to that type at the end. Only its
   * descendants are searched by id, and the root itself is never a match.
   */
  @NonNull
  public static FragmentSheetFilterMitraMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any missing view jumps past the return to the error path below, with id still set to the id
    // of the failed lookup.
    missingId: {
      // Ids are searched only under this root, so other layouts can use the same id constants
      // without clashing here.
      id = R.id.d;
      // The generic result is cast to ExpandableDropdownField at this assignment. A different view
      // class under the id raises ClassCastException instead of being reported as missing.
      ExpandableDropdownField firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      id = R.id.i;
      ExpandableDropdownField secondDropdown = ViewBindings.findChildViewById(rootView, id);
      if (secondDropdown == null) {
        break missingId;
      }

      id = R.id.k;
      ExpandableDropdownField thirdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (thirdDropdown == null) {
        break missingId;
      }

      id = R.id.p;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.u;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout containerArea = ViewBindings.findChildViewById(rootView, id);
      if (containerArea == null) {
        break missingId;
      }

      id = R.id.c0;
      LinearLayout containerBp = ViewBindings.findChildViewById(rootView, id);
      if (containerBp == null) {
        break missingId;
      }

      id = R.id.d0;
      LinearLayout containerBranch = ViewBindings.findChildViewById(rootView, id);
      if (containerBranch == null) {
        break missingId;
      }

      id = R.id.i0;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      // Order matters for reporting: the checks stop at the first absent view. If both fifthLayout
      // and titleText were missing, only fifthLayout's id would appear in the message.
      id = R.id.r0;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.u0;
      LinearLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = R.id.w0;
      LinearLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = R.id.z0;
      LinearLayout eighthLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthLayout == null) {
        break missingId;
      }

      id = R.id.U0;
      LinearLayout ninthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninthLayout == null) {
        break missingId;
      }

      id = R.id.S1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.W1;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.h2;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.j2;
      RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
      if (thirdList == null) {
        break missingId;
      }

      id = R.id.l2;
      RecyclerView fourthList = ViewBindings.findChildViewById(rootView, id);
      if (fourthList == null) {
        break missingId;
      }

      id = R.id.m2;
      RecyclerView fifthList = ViewBindings.findChildViewById(rootView, id);
      if (fifthList == null) {
        break missingId;
      }

      id = R.id.B2;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.C2;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.D2;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.J2;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.K2;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.L2;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Two swapped views of
      // the same type would still compile but would land in the wrong fields.
      return new FragmentSheetFilterMitraMenuBinding((NestedScrollView) rootView, firstDropdown,
          secondDropdown, thirdDropdown, firstButton, secondButton, containerArea, containerBp,
          containerBranch, fourthLayout, fifthLayout, sixthLayout, seventhLayout, eighthLayout,
          ninthLayout, titleText, firstList, secondList, thirdList, fourthList, fifthList,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel);
    }
    // Example: if the lookup for secondList fails, id still equals that list's id. getResourceName
    // yields its package:type/entry name, and the message is the fixed prefix followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
