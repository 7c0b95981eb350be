/*
 * Binds a LinearLayout header by finding an icon, a title, a container and a steppers view under
 * it, and fails fast on the first one that is missing. The steppers view is wrapped in its own
 * ViewSteppersBinding, so this binding nests another binding and exposes it as the steppers field.
 * Only bind creates instances, since the constructor is private.
 */
package com.elnera.ukpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewSteppersBinding;
import com.elnera.ukpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ViewSteppersBinding steppers;

  private CompoundHeaderBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull RelativeLayout container,
      @NonNull ViewSteppersBinding steppers) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.steppers = steppers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompoundHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves the failing id in place. For
    // example, a missing title leaves id at R.id.u, which getResourceName turns into the name
    // shown in the NullPointerException.
    missingId: {
      id = R.id.h;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.u;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.U;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.F0;
      View steppers = ViewBindings.findChildViewById(rootView, id);
      if (steppers == null) {
        break missingId;
      }
      // The nested binding is made only after the steppers view is found, so if that view is
      // absent the error reports R.id.F0 here.
      ViewSteppersBinding steppersBinding = ViewSteppersBinding.bind(steppers);

      return new CompoundHeaderBinding((LinearLayout) rootView, icon, title, container,
          steppersBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
