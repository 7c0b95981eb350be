/*
 * Binds a layout whose root is a LinearLayout holding a button, an included app bar and a
 * RecyclerView. bind resolves the three children by ID in order and throws when one is missing.
 * Both inflate overloads end in bind.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private and called only from bind after all three lookups succeed, so none of the fields can
   * be null.
   */
  private ActivityUkValQuizBinding(@NonNull LinearLayout root, @NonNull AppCompatButton button,
      @NonNull AppbarLeftTitleBinding appbar, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.button = button;
    this.appbar = appbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUkValQuizBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves the missing view's ID in it. If the
    // button and app bar resolve but the list does not, the message names R.id.E0.
    missingId: {
      id = R.id.l;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.Y;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included app bar gets its own binding here, before the RecyclerView lookup runs.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.E0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top-level view, unlike the
      // ConstraintLayout roots of the other screens.
      return new ActivityUkValQuizBinding((LinearLayout) rootView, button, binding_appbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUkValQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false so the inflated root comes back for bind. If attachToParent
    // is true, parent is added to by hand and must not be null.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
