/*
 * Exposes a RelativeLayout row containing two ImageViews and a TextView, with the root also
 * published as container. inflate builds the layout detached, adds it to parent on request and
 * calls bind. bind resolves W0, f1 and M2 in that order, takes container from the root between the
 * second and third lookups, and throws naming the first ID it cannot find.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewSelectableTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView textView;

  private ViewSelectableTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnd, @NonNull ImageView trailingIcon,
      @NonNull RelativeLayout container, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivEnd = ivEnd;
    this.trailingIcon = trailingIcon;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c0, parent, false);
    // addView runs only after inflation has finished, and a true flag needs a non-null parent or
    // this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectableTextBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.W0;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.f1;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // container needs no lookup because it is the root. A wrong root type surfaces here only if
      // W0 and f1 were both found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.M2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is passed both as root and as container, so getRoot() == container holds for
      // every binding this returns.
      return new ViewSelectableTextBinding((RelativeLayout) rootView, ivEnd, trailingIcon,
          container, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
