/*
 * Bundles the inflated error layout's root LinearLayout and its retry button as typed fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which resolves
 * the button by id and either builds the instance or throws.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.changerequest.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Error state of the home screen change request section, with its retry button.
 */
@Instrumented
public final class HomeChangeRequestErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  private HomeChangeRequestErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnRetry) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeChangeRequestErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChangeRequestErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, which bind needs for its cast; attaching is done separately with addView when asked.
    View root = inflater.inflate(R.layout.home_change_request_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChangeRequestErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the failed lookup a single jump to the throw below, and id still
    // holds the id that was tried, so the message ends in id/btn_retry.
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }
      // rootView must be the layout's LinearLayout root; any other view type fails this cast with
      // a ClassCastException.
      return new HomeChangeRequestErrorBinding((LinearLayout) rootView, btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
