/*
 * Looks up five child views of a LinearLayout by id and wraps them, together with the root, in a
 * binding whose fields are all final. bind is the only way to build one, because the constructor
 * is private. It checks each view in a fixed order and stops at the first one that is absent. The
 * container field is the root view cast a second time, so root and container refer to the same
 * LinearLayout.
 */
package com.elnera.ukpublic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundGeotaggingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private CompoundGeotaggingBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.root = root;
    this.container = container;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CompoundGeotaggingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed. For example, if icon1 and icon2 resolve but icon3 is null, id is R.id.z, and that
    // resource's name goes into the exception message.
    missingId: {
      // The root itself serves as container; a rootView that is not a LinearLayout fails here with
      // ClassCastException before any child lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.x;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.y;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.z;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.c0;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.i0;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new CompoundGeotaggingBinding((LinearLayout) rootView, container, icon1, icon2, icon3,
          text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
