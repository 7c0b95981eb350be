/*
 * Wraps a LinearLayout-rooted layout holding an included app bar, a button and two FunDsSelection
 * views, plus the root again as container. inflate creates the tree and delegates to bind, and
 * bind can also be applied to a view already inflated from this layout. bind looks up each view in
 * a fixed order and throws at the first missing one, naming its resource. Fields are final and
 * assigned only by the private constructor, so the only way to obtain an instance is through bind.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.ui.component.form.FunDsSelection;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityScheduleUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppbarLeftTitleBinding appBar;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FunDsSelection firstSelection;

  @NonNull
  public final FunDsSelection secondSelection;

  private ActivityScheduleUpdateBinding(@NonNull LinearLayout root,
      @NonNull AppbarLeftTitleBinding appBar, @NonNull AppCompatButton button,
      @NonNull LinearLayout container, @NonNull FunDsSelection firstSelection,
      @NonNull FunDsSelection secondSelection) {
    this.root = root;
    this.appBar = appBar;
    this.button = button;
    this.container = container;
    this.firstSelection = firstSelection;
    this.secondSelection = secondSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScheduleUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.b;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar view is wrapped by the included layout's binding, so callers reach its
      // children through appBar rather than through the raw view.
      AppbarLeftTitleBinding binding_appBar = AppbarLeftTitleBinding.bind(appBar);

      id = R.id.E;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // container is taken straight from the root, so it needs no lookup and is never reported
      // missing; it is the same object getRoot returns.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.v2;
      // The two selections share a type but use separate IDs, R.id.v2 and R.id.w2; if the first is
      // absent, the second is never looked up and the message names R.id.v2.
      FunDsSelection firstSelection = ViewBindings.findChildViewById(rootView, id);
      if (firstSelection == null) {
        break missingId;
      }

      id = R.id.w2;
      FunDsSelection secondSelection = ViewBindings.findChildViewById(rootView, id);
      if (secondSelection == null) {
        break missingId;
      }

      return new ActivityScheduleUpdateBinding((LinearLayout) rootView, binding_appBar, button,
          container, firstSelection, secondSelection);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // view more precisely than the raw integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityScheduleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs, while parent still
    // shapes its layout params; attaching is then done explicitly, and needs a non-null parent.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
