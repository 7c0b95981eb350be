/*
 * Gives typed, non-null access to the sheet's progress bar and list once the layout is inflated.
 * inflate builds the view tree and passes it to bind, bind finds each required child, and the
 * private constructor only stores what bind found, so no instance exists with a child missing.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Sheet listing the group's members to pick a moderator from.
 */
@Instrumented
public final class FragmentSheetMitraDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvMitra;

  private FragmentSheetMitraDropdownBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading, @NonNull RecyclerView rvMitra) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvMitra = rvMitra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetMitraDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to create layout params from, so the root's
    // own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetMitraDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sheet_mitra_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetMitraDropdownBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing child's id,
    // which the error message then names.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_mitra;
      RecyclerView rvMitra = ViewBindings.findChildViewById(rootView, id);
      if (rvMitra == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other view type fails this cast.
      return new FragmentSheetMitraDropdownBinding((LinearLayout) rootView, loading, rvMitra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
