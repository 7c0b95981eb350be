/*
 * Binds a fragment layout that carries the same list, refresh and state views as
 * ActivityChangeRequestBinding, looked up under the same ids in the same order. It has no icon,
 * divider, content layout or title. inflate creates the tree, and bind validates it child by
 * child, wrapping the empty, error and loading children in their own bindings. The result is
 * either a complete instance or a NullPointerException naming the first missing id.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.R;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentChangeRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewEmptyListBinding emptyListState;

  @NonNull
  public final ChangeRequestErrorBinding errorState;

  @NonNull
  public final ChangeRequestLoadingBinding loadingState;

  @NonNull
  public final RecyclerView rvChangeRequest;

  @NonNull
  public final RecyclerView secondaryListView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so each instance comes from bind with every view already checked non-null.
   */
  private FragmentChangeRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ViewEmptyListBinding emptyListState, @NonNull ChangeRequestErrorBinding errorState,
      @NonNull ChangeRequestLoadingBinding loadingState, @NonNull RecyclerView rvChangeRequest,
      @NonNull RecyclerView secondaryListView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyListState = emptyListState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.rvChangeRequest = rvChangeRequest;
    this.secondaryListView = secondaryListView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root, which bind casts
    // to LinearLayout. Attaching is done afterwards only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // After a break, id still holds the id of the failing lookup. If R.id.x, R.id.y and R.id.z are
    // found but R.id.H is not, the message names R.id.H's resource.
    missingId: {
      id = R.id.x;
      View emptyListState = ViewBindings.findChildViewById(rootView, id);
      if (emptyListState == null) {
        break missingId;
      }
      ViewEmptyListBinding binding_emptyListState = ViewEmptyListBinding.bind(emptyListState);

      id = R.id.y;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found, so a malformed error or loading child
      // throws from the nested bind before R.id.H onward is checked.
      ChangeRequestErrorBinding binding_errorState = ChangeRequestErrorBinding.bind(errorState);

      id = R.id.z;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      ChangeRequestLoadingBinding binding_loadingState = ChangeRequestLoadingBinding.bind(loadingState);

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

      // Reached only after all six lookups succeed. The LinearLayout cast comes last, so a root of
      // another type still passes every lookup first.
      return new FragmentChangeRequestBinding((LinearLayout) rootView, binding_emptyListState,
          binding_errorState, binding_loadingState, rvChangeRequest, secondaryListView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
