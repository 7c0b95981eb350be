/*
 * Binds the item_checkbox_schedule layout to a typed checkbox field. inflate builds the view tree,
 * attaches it to the parent if asked, and passes it to bind. bind finds the checkbox below the
 * root and wraps both in a new instance, or throws if the checkbox is absent. Callers either
 * inflate fresh or call bind on an existing view, then read checkbox and getRoot.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.stetho.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemCheckboxScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  private ItemCheckboxScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToParent false, so parent only supplies layout parameters.
   * Attaching happens afterwards through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ItemCheckboxScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.elnera.superapp.release.R.layout.item_checkbox_schedule, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id keeps the last id tried, so a break leaves it naming the child that was not found.
    // Control reaches the throw only through a break, because success returns inside the block.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemCheckboxScheduleBinding((LinearLayout) rootView, checkbox);
    }
    // getResourceName yields a "package:type/entry" string, such as "<package>:id/checkbox", which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
