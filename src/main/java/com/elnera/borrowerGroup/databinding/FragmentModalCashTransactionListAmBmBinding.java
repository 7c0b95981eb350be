/*
 * Binds a modal list layout with a ConstraintLayout root and eleven required children: two
 * ConstraintLayout sections, an ImageView, a ProgressBar, a RecyclerView, a SwipeRefreshLayout,
 * four TextViews and an included error view. bind checks each child in declaration order with an
 * early break on the first null, then builds the error include's binding from its root. inflate
 * inflates unattached, optionally adds the root to parent, and delegates to bind, so a binding
 * only exists once every child has been found.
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
public final class FragmentModalCashTransactionListAmBmBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete ConstraintLayout type. bind casts the incoming view,
   * so the layout root must be a ConstraintLayout.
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
   * Wraps the included error layout. Its own views are reached through this binding rather than
   * through fields here.
   */
  @NonNull
  public final ViewErrorBinding errorView;

  private FragmentModalCashTransactionListAmBmBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentModalCashTransactionListAmBmBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. Each failed check breaks out with id still set, so
    // the thrown message names exactly that view.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if only the ImageView
      // is absent, the ConstraintLayouts pass, id becomes R.id.c1, the check breaks, and the
      // message names that id while the later views are never searched.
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
      // Unlike the plain views, the include root is checked first and only then wrapped by
      // ViewErrorBinding.bind, so a missing include is reported under this id.
      if (errorRoot == null) {
        break missingId;
      }
      ViewErrorBinding errorView = ViewErrorBinding.bind(errorRoot);

      // Reached only when all eleven lookups succeeded, so every constructor argument is non-null
      // as the annotations declare.
      return new FragmentModalCashTransactionListAmBmBinding((ConstraintLayout) rootView, clFixed, clInfo, imageView,
          loading, rvContent, swipeRefresh, firstTextView, secondTextView, tvDesc, textQuaternary, errorView);
    }
    // Shared failure path for every break. getResourceName gives a readable resource name for the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentModalCashTransactionListAmBmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only contributes layout params, then added
    // below when requested. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
