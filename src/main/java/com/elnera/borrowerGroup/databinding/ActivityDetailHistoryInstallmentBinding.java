/*
 * Binds the views of the activity_detail_history_installment layout to typed fields. inflate
 * builds the view tree without attaching it, adds it to a parent only when asked, then passes the
 * root to bind. bind looks up an app bar, which it wraps in its own AppbarLeftTitleBinding, and
 * then a RecyclerView. It throws on the first id that resolves to nothing, so a built object
 * always holds both references plus the root.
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
 * The constructor is private, so bind is the only way to get an instance, and every field is final
 * and set exactly once.
 */
@Instrumented
public final class ActivityDetailHistoryInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final RecyclerView installmentList;

  private ActivityDetailHistoryInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLeftTitleBinding appbar, @NonNull RecyclerView installmentList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.installmentList = installmentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailHistoryInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHistoryInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attaching is left to
    // the step below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_history_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHistoryInstallmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found app bar view is not kept as a raw View; it is wrapped in its own
      // AppbarLeftTitleBinding.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.history_list;
      // installmentList is read from the history_list id, the same id the partial history binding
      // reads into historyList.
      RecyclerView installmentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (installmentList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDetailHistoryInstallmentBinding((ConstraintLayout) rootView, binding_appbar,
          installmentList);
    }
    // This is reached only through a break, so id holds the failed lookup: if the app bar exists
    // but history_list does not, the message names history_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
