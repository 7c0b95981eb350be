/*
 * Exposes a FrameLayout and a TextView named button from the layout_uk_val_appbar_action layout,
 * rooted at a LinearLayout. bind validates both children before constructing the holder. The
 * inflate overloads create the tree and route its root through bind.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutUkValAppbarActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView button;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private LayoutUkValAppbarActionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView button) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUkValAppbarActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUkValAppbarActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_uk_val_appbar_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUkValAppbarActionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: a null lookup breaks out with id set to the missing
    // view, and only a fully successful pass reaches the return. Reaching the code after the block
    // therefore always means a required view was absent.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new LayoutUkValAppbarActionBinding((LinearLayout) rootView, frameLayout, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
