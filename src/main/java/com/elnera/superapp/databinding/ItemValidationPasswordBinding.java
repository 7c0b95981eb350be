/*
 * Binds the item_validation_password layout. inflate creates it unattached, adds it to parent if
 * asked, and passes the root to bind. bind resolves three children by id, in order, and stores
 * them in final fields. The first id that cannot be found stops the lookups and is reported by its
 * resource name in a NullPointerException. The checked icon's id comes from the imported R class,
 * while the layout and the other two ids come from the app's release R class, named in full.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.stetho.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemValidationPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView tvText;

  private ItemValidationPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull TextView dot, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.dot = dot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValidationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The full class name is needed because the simple name R refers to the imported class in this
    // file. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.elnera.superapp.release.R.layout.item_validation_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValidationPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Resolved through the imported R class, unlike the two lookups that follow.
      id = R.id.checked;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = com.elnera.superapp.release.R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = com.elnera.superapp.release.R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the cast runs only after all
      // three lookups pass.
      return new ItemValidationPasswordBinding((LinearLayout) rootView, checkedIcon, dot, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
