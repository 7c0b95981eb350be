/*
 * Binds a FrameLayout that wraps an AutoCompleteTextView dropdown. inflate() builds the layout
 * from R.layout.S detached, attaches it on request, and passes the root to bind(). bind() requires
 * the dropdown child and casts the root to FrameLayout.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewExpandableDropdownFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView dropdown;

  private ViewExpandableDropdownFieldBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView dropdown) {
    this.rootView = rootView;
    this.dropdown = dropdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableDropdownFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i0;
      // The lookup is typed as AutoCompleteTextView, so a view of another class under this id
      // fails with ClassCastException rather than null.
      AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      return new ViewExpandableDropdownFieldBinding((FrameLayout) rootView, dropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewExpandableDropdownFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.S, parent, false);
    // Adding after inflation, instead of passing true to inflate, keeps the returned view as the
    // inflated root that bind needs. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
