/*
 * Binds a modal list layout whose ConstraintLayout root must contain eleven views: two
 * ConstraintLayout sections, an ImageView, a ProgressBar, a RecyclerView, a SwipeRefreshLayout,
 * four TextViews and an error include. bind walks these in order, leaving the labeled block on the
 * first null and throwing NullPointerException with that view's resource name. The error include
 * gets its own ViewErrorBinding from its root. inflate inflates without attaching, adds the root
 * to parent when asked, and then runs bind, so both paths apply the same checks.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ViewErrorBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentModalCashTransactionListBinding implements ViewBinding {
  /**
   * Root handed to bind, returned by getRoot. It is cast to ConstraintLayout, so another root type
   * causes ClassCastException once all children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFixed;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView textQuaternary;

  /**
   * Child binding for the included error layout, created from that include's root view after its
   * presence is checked.
   */
  @NonNull
  public final ViewErrorBinding errorView;

  private FragmentModalCashTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFixed, @NonNull ConstraintLayout clInfo, @NonNull ImageView imageView,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView tvDesc,
      @NonNull TextView textQuaternary, @NonNull ViewErrorBinding errorView) {
    this.rootView = rootView;
    this.clFixed = clFixed;
    this.clInfo = clInfo;
    this.imageView = imageView;
    this.loading = loading;
    this.rvContent = rvContent;
    this.swipeRefresh = swipeRefresh;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.tvDesc = tvDesc;
    this.textQuaternary = textQuaternary;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalCashTransactionListBinding bind(@NonNull View rootView) {
    // Assigned before each findChildViewById call, so after a break it still identifies the lookup
    // that returned null.
    int id;
    missingId: {
      // Each step follows the same pattern of setting id, looking the view up, and breaking on
      // null. For example, a layout lacking the description TextView passes the first eight
      // checks, sets id to R.id.s4, breaks, and never looks up the last two views.
      id = R.id.V;
      ConstraintLayout clFixed = ViewBindings.findChildViewById(rootView, id);
      if (clFixed == null) {
        break missingId;
      }

      id = R.id.W;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.c1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.F1;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.V1;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.E2;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (textQuaternary == null) {
        break missingId;
      }

      id = R.id.D4;
      View errorRoot = ViewBindings.findChildViewById(rootView, id);
      if (errorRoot == null) {
        // The include's root must exist before ViewErrorBinding.bind is called on it. A missing
        // include ends here with id naming it.
        break missingId;
      }
      ViewErrorBinding errorView = ViewErrorBinding.bind(errorRoot);

      // Only reached after every check passed, so all eleven references handed to the constructor
      // are non-null.
      return new FragmentModalCashTransactionListBinding((ConstraintLayout) rootView, clFixed, clInfo, imageView,
          loading, rvContent, swipeRefresh, firstTextView, secondTextView, tvDesc, textQuaternary, errorView);
    }
    // Every break lands here. The resource name of the last id written goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentModalCashTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. Attaching is done with addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
