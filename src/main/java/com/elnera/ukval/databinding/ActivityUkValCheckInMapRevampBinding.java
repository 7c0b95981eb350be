/*
 * Binds the activity_uk_val_check_in_map_revamp layout, a LinearLayout root holding an included
 * toolbar, a fragment container, four text views, a button and an inner LinearLayout. Both inflate
 * overloads delegate to bind, which looks up all eight children in a fixed order and returns a
 * holder only when every one is present. The toolbar is wrapped in its own nested binding;
 * everything else is held as the view found. Fields are set once in the private constructor and
 * never change.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValCheckInMapRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included toolbar layout under R.id.toolbar.
   */
  @NonNull
  public final LayoutUkValToolbarBinding toolbar;

  /**
   * Holds only the container view; whatever fragment it hosts has to be looked up through a
   * FragmentManager, not this field.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView tvOutOfRadius;

  @NonNull
  public final TextView tvRadius;

  /**
   * The four TextView fields are independent views, each resolved under its own ID.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoordinate;

  @NonNull
  public final MaterialButton btnCheckIn;

  /**
   * Inner LinearLayout under R.id.footer, distinct from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout footer;

  private ActivityUkValCheckInMapRevampBinding(@NonNull LinearLayout rootView, @NonNull LayoutUkValToolbarBinding toolbar, @NonNull FragmentContainerView map, @NonNull TextView tvOutOfRadius, @NonNull TextView tvRadius, @NonNull TextView tvAddress, @NonNull TextView tvCoordinate, @NonNull MaterialButton btnCheckIn, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.map = map;
    this.tvOutOfRadius = tvOutOfRadius;
    this.tvRadius = tvRadius;
    this.tvAddress = tvAddress;
    this.tvCoordinate = tvCoordinate;
    this.btnCheckIn = btnCheckIn;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkValCheckInMapRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValCheckInMapRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the parent only lets its
    // layout params be resolved.
    View root = inflater.inflate(R.layout.activity_uk_val_check_in_map_revamp, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkValCheckInMapRevampBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing ID: toolbar, map,
    // tvOutOfRadius, tvRadius, tvAddress, tvCoordinate, btnCheckIn, then footer.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and can throw before the remaining
      // lookups run.
      LayoutUkValToolbarBinding binding_toolbar = LayoutUkValToolbarBinding.bind(toolbar);

      id = R.id.map;
      // The lookup's generic return is inferred from the variable type, so a view of another class
      // under this ID throws ClassCastException.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.tvOutOfRadius;
      TextView tvOutOfRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfRadius == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      TextView tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCoordinate;
      TextView tvCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (tvCoordinate == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      MaterialButton btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityUkValCheckInMapRevampBinding((LinearLayout) rootView, binding_toolbar, map, tvOutOfRadius, tvRadius, tvAddress, tvCoordinate, btnCheckIn, footer);
    }
    // Only reachable by a break; the numeric ID is mapped to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
