/*
 * Inflates or binds an item with a LinearLayout root that holds two LinearLayouts and a
 * CircularProgressIndicator, all required. inflate delegates to bind, which looks up the three
 * children by id in a fixed order. The binding is constructed only after every lookup succeeds, so
 * a returned binding never has a null field.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemLoadingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private ItemLoadingListBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llError, @NonNull LinearLayout progressLayout,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootLayout = rootLayout;
    this.llError = llError;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so its layout params come from parent. The manual
    // addView runs only when requested.
    View root = inflater.inflate(R.layout.C, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and survives the break, so the thrown message names the
    // first missing view. For example, if the first two are found but the progress indicator is
    // not, id is R.id.F1.
    int id;
    missingId: {
      id = R.id.u1;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.F1;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ItemLoadingListBinding((LinearLayout) rootView, llError, progressLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
