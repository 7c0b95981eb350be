/*
 * Inflates or binds an item with a FrameLayout root holding a ShapeableImageView and a TextView,
 * both required. inflate delegates to bind, which looks each child up by id in order. The binding
 * is built only when both are found; otherwise bind throws an exception naming the first missing
 * id.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemDisbAkadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final TextView labelText;

  private ItemDisbAkadLayoutBinding(@NonNull FrameLayout rootLayout,
      @NonNull ShapeableImageView iconImage, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDisbAkadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.A, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisbAkadLayoutBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the message after the block can name it. If the image
    // is missing, id is still R.id.K0 and the label lookup never runs.
    int id;
    missingId: {
      id = R.id.K0;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.f2;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ItemDisbAkadLayoutBinding((FrameLayout) rootView, iconImage, labelText);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
