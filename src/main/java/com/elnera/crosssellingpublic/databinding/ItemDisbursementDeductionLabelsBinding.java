/*
 * Binds an icon and a text view inside a LinearLayout root, obtained through inflate, which
 * inflates R.layout.c, or through bind on an existing view. bind finds R.id.b then R.id.s among
 * the root's children and throws naming the first missing id.
 */
package com.elnera.crosssellingpublic.databinding;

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

import com.elnera.crosssellingpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemDisbursementDeductionLabelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same object as the root returned by getRoot; bind assigns it from rootView instead of
   * searching, because the child lookup covers only the root's descendants.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView labelText;

  private ItemDisbursementDeductionLabelsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull LinearLayout containerLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisbursementDeductionLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so bind gets the inflated row, then adds it to parent itself when
    // asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisbursementDeductionLabelsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.b;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // This cast runs before R.id.s is looked up, so a root of another type throws
      // ClassCastException even when R.id.s is also missing.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.s;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemDisbursementDeductionLabelsBinding((LinearLayout) rootView, iconImage,
          containerLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
