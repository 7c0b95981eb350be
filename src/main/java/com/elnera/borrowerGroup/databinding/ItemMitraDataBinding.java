/*
 * Binds a CardView item layout with two text views and exposes them as typed final fields. inflate
 * builds the view tree from item_mitra_data and hands the root to bind. bind looks up each child
 * by ID and throws on the first one that is absent.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemMitraDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView tvTitle;

  private ItemMitraDataBinding(@NonNull CardView rootView, @NonNull TextView primaryText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMitraDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. Attachment
    // happens afterwards, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.item_mitra_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMitraDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID text_label backs primaryText and text_subtitle backs tvTitle. id keeps the last
      // looked-up ID, so the failure path below can name it.
      id = R.id.text_label;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a CardView.
      return new ItemMitraDataBinding((CardView) rootView, primaryText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
