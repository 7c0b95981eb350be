/*
 * Binds a layout whose root is a LinearLayout with one required TextView;
 * FragmentTaskSurpriseVisitBinding uses it for its new_surprise_item include. bind is the only
 * factory, so it works on a tree that already exists, and there is no inflate.
 */
package com.elnera.surprisevisit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemNewSurpriseVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layout and rootView refer to the same LinearLayout, stored once privately for getRoot and once
   * as a public field.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lastSyncedText;

  private ItemNewSurpriseVisitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView lastSyncedText) {
    this.rootView = rootView;
    this.layout = layout;
    this.lastSyncedText = lastSyncedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewSurpriseVisitBinding bind(@NonNull View rootView) {
    // This cast runs before the child lookup, so a root of the wrong type fails with a
    // ClassCastException before a missing text is detected.
    LinearLayout layout = (LinearLayout) rootView;

    // With a single required child no labeled block is needed. The resource is
    // new_visit_title_text while the field is lastSyncedText.
    int id = R.id.new_visit_title_text;
    TextView lastSyncedText = ViewBindings.findChildViewById(rootView, id);
    if (lastSyncedText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemNewSurpriseVisitBinding((LinearLayout) rootView, layout, lastSyncedText);
  }
}
