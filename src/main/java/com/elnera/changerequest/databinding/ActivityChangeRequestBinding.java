/*
 * Binds the views of a change request screen whose root is a LinearLayout, including three nested
 * bindings for the empty, error and loading states. inflate builds the tree and passes it to bind,
 * which finds each child by id in a fixed order and wraps the three state views in their own
 * bindings. bind either returns a fully populated instance or throws, naming the first missing id.
 * The state bindings are built from views inside this tree, so they refer to the same views.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.R;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityChangeRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Wraps the child view found under R.id.x, so it refers to views inside this tree rather than a
   * separate inflation.
   */
  @NonNull
  public final ViewEmptyListBinding emptyListState;

  /**
   * Wraps the child under R.id.y; ChangeRequestErrorBinding.bind requires that child to hold a
   * view with id R.id.C and casts it to LinearLayout.
   */
  @NonNull
  public final ChangeRequestErrorBinding errorState;

  /**
   * Wraps the child under R.id.z; ChangeRequestLoadingBinding.bind casts it to ShimmerFrameLayout
   * and needs the placeholders R.id.L and R.id.M inside it.
   */
  @NonNull
  public final ChangeRequestLoadingBinding loadingState;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvChangeRequest;

  @NonNull
  public final RecyclerView secondaryListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  private ActivityChangeRequestBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ViewEmptyListBinding emptyListState, @NonNull ChangeRequestErrorBinding errorState,
      @NonNull ChangeRequestLoadingBinding loadingState, @NonNull View divider,
      @NonNull RecyclerView rvChangeRequest, @NonNull RecyclerView secondaryListView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.emptyListState = emptyListState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.divider = divider;
    this.rvChangeRequest = rvChangeRequest;
    this.secondaryListView = secondaryListView;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: same as inflate(inflater, null, false), so nothing is attached and
   * the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // After a break, id holds the id of the lookup that failed. For instance, if R.id.q and R.id.x
    // are found but R.id.y is missing, the exception names R.id.y's resource.
    missingId: {
      id = R.id.q;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.x;
      View emptyListState = ViewBindings.findChildViewById(rootView, id);
      if (emptyListState == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found; if it throws, that exception leaves
      // this method directly instead of the missing-id message below.
      ViewEmptyListBinding binding_emptyListState = ViewEmptyListBinding.bind(emptyListState);

      id = R.id.y;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // If the error view lacks R.id.C, ChangeRequestErrorBinding.bind throws its own
      // NullPointerException before any later id here is checked.
      ChangeRequestErrorBinding binding_errorState = ChangeRequestErrorBinding.bind(errorState);

      id = R.id.z;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      ChangeRequestLoadingBinding binding_loadingState = ChangeRequestLoadingBinding.bind(loadingState);

      id = R.id.A;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.H;
      RecyclerView rvChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeRequest == null) {
        break missingId;
      }

      id = R.id.I;
      RecyclerView secondaryListView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryListView == null) {
        break missingId;
      }

      id = R.id.N;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.P;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.d0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. A root that is not a LinearLayout fails this
      // cast with ClassCastException even though every child was found.
      return new ActivityChangeRequestBinding((LinearLayout) rootView, icon, binding_emptyListState,
          binding_errorState, binding_loadingState, divider, rvChangeRequest, secondaryListView,
          refreshLayout, contentLayout, titleText);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
