/*
 * Binds an option row holding an icon, a nested options list and a label. The container field is
 * the root itself, cast in bind between the icon and list lookups. The other three fields come
 * from id lookups in the order r, k0, M0. The one-argument inflate means no parent and no
 * attaching. The three-argument form inflates R.layout.fundsBottomSheetOption detached and adds it
 * to parent by hand before binding.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsBottomSheetOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same LinearLayout as the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView labelText;

  private FundsBottomSheetOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull RecyclerView optionsList,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.optionsList = optionsList;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsBottomSheetOptionBinding bind(@NonNull View rootView) {
    int id = R.id.r;
    missingId: {
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Cast without a lookup, so a root of another type throws ClassCastException here, after
      // R.id.r has already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.k0;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.M0;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new FundsBottomSheetOptionBinding((LinearLayout) rootView, icon, container, optionsList,
          labelText);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundsBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is accepted here because attachToParent is false and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundsBottomSheetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fundsBottomSheetOption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw a NullPointerException naming a missing id. When attachToParent was true, the
    // root has already been added to parent by then.
    return bind(root);
  }
}
