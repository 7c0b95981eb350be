/*
 * Inflates or binds a category item whose root is a LinearLayout containing a required TextView.
 * inflate builds the view tree and delegates to bind, which casts the root, looks up the title by
 * id and wraps both in a binding. The container field and the root field are the same
 * LinearLayout.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  private ItemCategoryBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done separately below, so a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    LinearLayout container = (LinearLayout) rootView;

    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.C2);
    if (titleText == null) {
      int id = R.id.C2;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemCategoryBinding((LinearLayout) rootView, container, titleText);
  }
}
