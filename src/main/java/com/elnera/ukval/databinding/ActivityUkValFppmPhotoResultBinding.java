/*
 * Binds the activity_uk_val_fppm_photo_result layout: a LinearLayout root with an included app
 * bar, a result image and two buttons. Both inflate overloads end in bind, which resolves each
 * child by ID in a fixed order and either returns a complete holder or throws with the name of the
 * first missing view.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValFppmPhotoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar; its type differs from the app bar bindings of the
   * other screens even though the ID is the same.
   */
  @NonNull
  public final LayoutUkValAppbarActionBinding appBarTitle;

  @NonNull
  public final ImageView imgResult;

  /**
   * button and secondButton are separate MaterialButton views, told apart only by their IDs.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton secondButton;

  private ActivityUkValFppmPhotoResultBinding(@NonNull LinearLayout rootView, @NonNull LayoutUkValAppbarActionBinding appBarTitle, @NonNull ImageView imgResult, @NonNull MaterialButton button, @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.imgResult = imgResult;
    this.button = button;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkValFppmPhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValFppmPhotoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the returned view is this layout's root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_uk_val_fppm_photo_result, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkValFppmPhotoResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves it at the first missing ID in the
    // order appBarTitle, imgResult, button, secondButton.
    missingId: {
      id = R.id.appBarTitle;
      View appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }
      // The nested bind checks the app bar's inner views and may throw on its own.
      LayoutUkValAppbarActionBinding binding_appBarTitle = LayoutUkValAppbarActionBinding.bind(appBarTitle);

      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new ActivityUkValFppmPhotoResultBinding((LinearLayout) rootView, binding_appBarTitle, imgResult, button, secondButton);
    }
    // Only a break reaches here; the numeric ID is turned into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
