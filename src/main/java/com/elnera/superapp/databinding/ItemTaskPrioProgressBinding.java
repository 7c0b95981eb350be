/*
 * Wraps item_task_prio_progress, whose root is a single ImageView. That root is both what getRoot
 * returns and the progressImage field.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTaskPrioProgressBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is not a child of the root: bind passes the root for both constructor arguments, so
   * anything done to progressImage is done to the root view.
   */
  @NonNull
  public final ImageView progressImage;

  private ItemTaskPrioProgressBinding(@NonNull ImageView rootView,
      @NonNull ImageView progressImage) {
    this.rootView = rootView;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPrioProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_prio_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPrioProgressBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. The cast below
    // throws ClassCastException for a root that is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTaskPrioProgressBinding((ImageView) rootView, (ImageView) rootView);
  }
}
