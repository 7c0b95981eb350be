/*
 * Gives typed access to the dropdown widget in layout_dropdown: the layout and dropdownHeader
 * containers, iconImage, contentLayout, selectedText, descriptionText, arrowIcon and the
 * rvDropdown RecyclerView. Both inflate overloads create the tree and forward to bind. bind
 * resolves all eight views under the FrameLayout root, from dropdown_layout to dropdown_list, and
 * only then calls the private constructor, so every field of a returned object is set. Its icon,
 * detail and description ids are the same ones ItemDropdownBinding reads.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout layout_dropdown, whose root is a FrameLayout.
 */
@Instrumented
public final class LayoutDropdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout dropdownHeader;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView rvDropdown;

  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it with this narrower type than
   * ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  private LayoutDropdownBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layout, @NonNull LinearLayout dropdownHeader, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull TextView selectedText, @NonNull TextView descriptionText, @NonNull ImageView arrowIcon, @NonNull RecyclerView rvDropdown) {
    this.rootView = rootView;
    this.layout = layout;
    this.dropdownHeader = dropdownHeader;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.selectedText = selectedText;
    this.descriptionText = descriptionText;
    this.arrowIcon = arrowIcon;
    this.rvDropdown = rvDropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root while the view stays detached; passing true
    // instead would make inflate return parent, not this dropdown.
    View root = inflater.inflate(R.layout.layout_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id: with both dropdown_header and dropdown_arrow absent,
      // the exception names dropdown_header.
      id = R.id.dropdown_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.dropdown_header;
      LinearLayout dropdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (dropdownHeader == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // If several descendants carry dropdown_detail, the one under the earliest child of the root
      // is returned.
      id = R.id.dropdown_detail;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_selected;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.dropdown_desc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dropdown_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_list;
      RecyclerView rvDropdown = ViewBindings.findChildViewById(rootView, id);
      if (rvDropdown == null) {
        break missingId;
      }

      // Built only when all eight lookups passed; a root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new LayoutDropdownBinding((FrameLayout) rootView, layout, dropdownHeader, iconImage, contentLayout, selectedText, descriptionText, arrowIcon, rvDropdown);
    }
    // getResourceName turns the int id into a readable name for the crash message, and itself
    // throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
