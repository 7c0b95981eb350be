/*
 * Binds the activity_detail_history_partial layout to an app bar binding and a RecyclerView.
 * inflate produces an unattached root, optionally adds it to the parent, and delegates to bind.
 * bind resolves the ids in order, wrapping the app bar in AppbarLeftTitleBinding, and builds the
 * object only when both views exist; otherwise it throws and names the missing id.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Instances come only from bind because the constructor is private; the fields are final and fixed
 * after construction.
 */
@Instrumented
public final class ActivityDetailHistoryPartialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final RecyclerView historyList;

  private ActivityDetailHistoryPartialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLeftTitleBinding appbar, @NonNull RecyclerView historyList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.historyList = historyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailHistoryPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHistoryPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; parent only supplies layout params, so
    // calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_detail_history_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHistoryPartialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is exposed through its own AppbarLeftTitleBinding rather than as a plain View.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.history_list;
      // historyList uses the history_list id, the same id the installment binding reads into
      // installmentList.
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // is of another type.
      return new ActivityDetailHistoryPartialBinding((ConstraintLayout) rootView, binding_appbar,
          historyList);
    }
    // id still holds whichever lookup broke out of the block; appbar is checked first, so if both
    // views are missing the message names appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
