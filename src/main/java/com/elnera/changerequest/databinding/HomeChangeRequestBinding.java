/*
 * Binds the home screen's change request section: a TextView, a RecyclerView and two included
 * layouts held as their own bindings. bind checks the two plain views, then finds each include as
 * a View and binds it through its binding class. A missing child at either level therefore throws
 * before any instance exists.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.changerequest.R;
import com.elnera.changerequest.databinding.ChangeRequestLoadingBinding;
import com.elnera.changerequest.databinding.HomeChangeRequestErrorBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Change request section of the home screen: see-all link, card list, loading and error states.
 */
@Instrumented
public final class HomeChangeRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSeeAll;

  @NonNull
  public final RecyclerView rvChangeRequest;

  /**
   * Binding of the included loading layout rather than a View; reach its inner views through this
   * field's own members.
   */
  @NonNull
  public final ChangeRequestLoadingBinding layoutLoading;

  @NonNull
  public final HomeChangeRequestErrorBinding layoutError;

  private HomeChangeRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSeeAll, @NonNull RecyclerView rvChangeRequest, @NonNull ChangeRequestLoadingBinding layoutLoading, @NonNull HomeChangeRequestErrorBinding layoutError) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.rvChangeRequest = rvChangeRequest;
    this.layoutLoading = layoutLoading;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, without layout params from any parent, and must be placed in
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_change_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChangeRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_see_all;
      TextView btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.rv_change_request;
      RecyclerView rvChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeRequest == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      // Found as a plain View and then wrapped by its own binding; that inner bind can throw for a
      // child missing inside the include.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      ChangeRequestLoadingBinding binding_layoutLoading = ChangeRequestLoadingBinding.bind(layoutLoading);

      id = R.id.layout_error;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      HomeChangeRequestErrorBinding binding_layoutError = HomeChangeRequestErrorBinding.bind(layoutError);
      // Reached only when all four lookups succeed, with the two includes passed as bindings
      // rather than views.
      return new HomeChangeRequestBinding((LinearLayout) rootView, btnSeeAll, rvChangeRequest, binding_layoutLoading, binding_layoutError);
    }
    // id still holds the id of the lookup that failed, which becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
