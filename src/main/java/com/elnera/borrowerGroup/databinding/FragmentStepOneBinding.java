/*
 * Binds a ConstraintLayout-rooted step screen. It holds a circular progress indicator, a borrower
 * RecyclerView, three TextViews and two included layouts for the empty and error states. inflate
 * creates the layout and calls bind. bind checks the seven required views in order, wraps the two
 * includes in their own binding classes, and returns an instance only when all of them exist.
 * Otherwise it throws with the missing view's resource name.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.common.databinding.ViewErrorWithRefreshBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircularProgressIndicator. The lookup casts to this type, so a different widget under
   * this id fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final RecyclerView rvBorrowers;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final ViewEmptyListBinding emptyListBinding;

  /**
   * Holds the nested error binding rather than the raw included view, and the included layout's
   * own views are reached through it.
   */
  @NonNull
  public final ViewErrorWithRefreshBinding errorBinding;

  private FragmentStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loading, @NonNull RecyclerView rvBorrowers,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull ViewEmptyListBinding emptyListBinding,
      @NonNull ViewErrorWithRefreshBinding errorBinding) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvBorrowers = rvBorrowers;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.emptyListBinding = emptyListBinding;
    this.errorBinding = errorBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated unattached so that bind receives the ConstraintLayout itself. When
   * attachToParent is true, the root is then added to parent, which must be non-null in that case.
   */
  @NonNull
  public static FragmentStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepOneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out here to the throw below. Only a run that finds all seven views
    // reaches the return.
    missingId: {
      id = R.id.F1;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.U1;
      RecyclerView rvBorrowers = ViewBindings.findChildViewById(rootView, id);
      if (rvBorrowers == null) {
        break missingId;
      }

      id = R.id.A2;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.I2;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.C4;
      View emptyListBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyListBinding == null) {
        break missingId;
      }
      // Wrapped only after the null check, so a missing include is reported by this layout's id.
      ViewEmptyListBinding binding_emptyListBinding = ViewEmptyListBinding.bind(emptyListBinding);

      id = R.id.D4;
      View errorBinding = ViewBindings.findChildViewById(rootView, id);
      if (errorBinding == null) {
        break missingId;
      }
      // Same pattern as the empty view: the raw view found under this id becomes the root of the
      // nested binding.
      ViewErrorWithRefreshBinding binding_errorBinding = ViewErrorWithRefreshBinding.bind(errorBinding);

      // The root cast requires a ConstraintLayout. The remaining arguments follow the
      // constructor's parameter order.
      return new FragmentStepOneBinding((ConstraintLayout) rootView, loading, rvBorrowers,
          firstTextView, secondTextView, thirdTextView, binding_emptyListBinding,
          binding_errorBinding);
    }
    // Example: if loading and rvBorrowers are found but firstTextView is missing, id holds that
    // TextView's id. The message is then the fixed prefix followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
