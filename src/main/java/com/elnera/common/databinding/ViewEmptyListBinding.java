/*
 * Binds an empty-list view, a ConstraintLayout with a message text and an icon. bind() resolves
 * both children and fails on the first absent one with a NullPointerException that carries its
 * resource name.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView icon;

  private ViewEmptyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView message,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.message = message;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // message is checked before icon, so when both are missing the error names the message id,
      // R.id.c0.
      id = R.id.c0;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.B0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast to ConstraintLayout assumes the root
      // type of the layout.
      return new ViewEmptyListBinding((ConstraintLayout) rootView, message, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
