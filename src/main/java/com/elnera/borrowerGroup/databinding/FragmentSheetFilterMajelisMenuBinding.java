/*
 * Resolves the views of one inflated filter sheet layout, rooted in a NestedScrollView, into typed
 * final fields, so callers reach its dropdowns, buttons, check boxes, containers, title and list
 * without their own lookups. Callers either use inflate, which creates the layout and then calls
 * bind, or pass an already inflated root straight to bind. bind checks the 18 required views one
 * by one and builds an instance only when all of them exist. Otherwise it throws, so any binding
 * that exists has every field set.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.ui.customview.ExpandableDropdownField;
import com.elnera.ui.component.button.FunDsButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Instances never change after construction, because every field is final and is set only by the
 * private constructor.
 */
@Instrumented
public final class FragmentSheetFilterMajelisMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView instead of a
   * plain View.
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
  public final FunDsButton firstButton;

  @NonNull
  public final FunDsButton secondButton;

  @NonNull
  public final MaterialCheckBox firstCheckBox;

  @NonNull
  public final MaterialCheckBox secondCheckBox;

  @NonNull
  public final MaterialCheckBox thirdCheckBox;

  @NonNull
  public final MaterialCheckBox fourthCheckBox;

  @NonNull
  public final MaterialCheckBox checkStatusModal;

  @NonNull
  public final LinearLayout containerArea;

  @NonNull
  public final LinearLayout containerBp;

  @NonNull
  public final LinearLayout containerBranch;

  @NonNull
  public final LinearLayout fourthLayout;

  /**
   * Typed as a plain View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentSheetFilterMajelisMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull ExpandableDropdownField firstDropdown,
      @NonNull ExpandableDropdownField secondDropdown,
      @NonNull ExpandableDropdownField thirdDropdown, @NonNull FunDsButton firstButton,
      @NonNull FunDsButton secondButton, @NonNull MaterialCheckBox firstCheckBox,
      @NonNull MaterialCheckBox secondCheckBox, @NonNull MaterialCheckBox thirdCheckBox,
      @NonNull MaterialCheckBox fourthCheckBox, @NonNull MaterialCheckBox checkStatusModal,
      @NonNull LinearLayout containerArea, @NonNull LinearLayout containerBp,
      @NonNull LinearLayout containerBranch, @NonNull LinearLayout fourthLayout,
      @NonNull View dividerFirst, @NonNull LinearLayout fifthLayout, @NonNull TextView titleText,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.firstDropdown = firstDropdown;
    this.secondDropdown = secondDropdown;
    this.thirdDropdown = thirdDropdown;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.checkStatusModal = checkStatusModal;
    this.containerArea = containerArea;
    this.containerBp = containerBp;
    this.containerBranch = containerBranch;
    this.fourthLayout = fourthLayout;
    this.dividerFirst = dividerFirst;
    this.fifthLayout = fifthLayout;
    this.titleText = titleText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
   * parent instead of the layout root when it attaches by itself. The root is then added by hand
   * and given to bind. The parent is still passed so that it generates the root's layout params.
   */
  @NonNull
  public static FragmentSheetFilterMajelisMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.t, parent, false);
    // Attaching needs a non-null parent because the root is added to it directly. With
    // attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search only the root's descendants, not the root itself. The final cast requires
   * the root to be a NestedScrollView, and any other class raises ClassCastException.
   */
  @NonNull
  public static FragmentSheetFilterMajelisMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the throw below.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.d;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment. A view of another class under this id raises ClassCastException instead of
      // being reported as missing.
      ExpandableDropdownField firstDropdown = ViewBindings.findChildViewById(rootView, id);
      if (firstDropdown == null) {
        break missingId;
      }

      // The checks run in this fixed order and stop at the first absent view, so only that one is
      // reported even when later views are also missing.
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
      FunDsButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.u;
      FunDsButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.P;
      MaterialCheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.Q;
      MaterialCheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.R;
      MaterialCheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.S;
      MaterialCheckBox fourthCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fourthCheckBox == null) {
        break missingId;
      }

      id = R.id.checkStatusModal;
      MaterialCheckBox checkStatusModal = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusModal == null) {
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

      id = R.id.z0;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.I0;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.U0;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.S1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.m2;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // All 18 views were found at this point. They are passed with the cast root in the
      // constructor's parameter order.
      return new FragmentSheetFilterMajelisMenuBinding((NestedScrollView) rootView, firstDropdown,
          secondDropdown, thirdDropdown, firstButton, secondButton, firstCheckBox, secondCheckBox,
          thirdCheckBox, fourthCheckBox, checkStatusModal, containerArea, containerBp, containerBranch,
          fourthLayout, dividerFirst, fifthLayout, titleText, listView);
    }
    // Example: if every lookup succeeds except the one for listView, id still holds that list's
    // id. getResourceName turns it into a package:type/entry name, and the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
