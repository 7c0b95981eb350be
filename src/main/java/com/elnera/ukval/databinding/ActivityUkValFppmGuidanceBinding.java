/*
 * Binds the activity_uk_val_fppm_guidance layout, whose LinearLayout root holds an included app
 * bar and a button. The inflate overloads build the tree and call bind, which resolves both
 * children by ID and throws, naming the absent one, when either is missing.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValFppmGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, built from the view under R.id.appBarTitle.
   */
  @NonNull
  public final LayoutUkValAppbarTitleBinding appBarTitle;

  @NonNull
  public final MaterialButton button;

  private ActivityUkValFppmGuidanceBinding(@NonNull LinearLayout rootView, @NonNull LayoutUkValAppbarTitleBinding appBarTitle, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkValFppmGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValFppmGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_uk_val_fppm_guidance, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkValFppmGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it at the missing ID; the app bar is checked
    // before the button.
    missingId: {
      id = R.id.appBarTitle;
      View appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }
      // The nested bind checks the app bar's own children and can throw before the button is
      // looked up.
      LayoutUkValAppbarTitleBinding binding_appBarTitle = LayoutUkValAppbarTitleBinding.bind(appBarTitle);

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityUkValFppmGuidanceBinding((LinearLayout) rootView, binding_appBarTitle, button);
    }
    // Reached only by a break; the ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
