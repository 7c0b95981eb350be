/*
 * Binds a layout whose ConstraintLayout root holds two linear layouts, a button and an included
 * app bar. The inflate overloads inflate the layout and pass the result to bind, which resolves
 * each child by ID in a fixed order and throws on the first one it cannot find. A returned
 * instance always holds all four child references plus the root.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValGuidancePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  /**
   * Reached only from bind after all four lookups succeed, so no field is ever null.
   */
  private ActivityUkValGuidancePhotoBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout firstLayout, @NonNull AppCompatButton button,
      @NonNull LinearLayout secondLayout, @NonNull AppbarLeftTitleBinding appbar) {
    this.root = root;
    this.firstLayout = firstLayout;
    this.button = button;
    this.secondLayout = secondLayout;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUkValGuidancePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the ID that failed.
    // If the first layout and the button resolve but R.id.Q does not, the exception names R.id.Q's
    // resource.
    missingId: {
      id = R.id.b;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.i;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.Q;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.Y;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included app bar gets its own binding, so its children are reached through appbar
      // rather than looked up here.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      return new ActivityUkValGuidancePhotoBinding((ConstraintLayout) rootView,
          firstLayout, button, secondLayout, binding_appbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUkValGuidancePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValGuidancePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here so the inflater returns the inflated root itself, which
    // bind needs. Attaching then happens by hand, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
