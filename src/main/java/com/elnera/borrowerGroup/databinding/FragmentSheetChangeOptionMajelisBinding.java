/*
 * Binds the fragment_sheet_change_option_majelis layout, giving typed access to two containers, an
 * icon, a title and a divider under a root LinearLayout. The inflate overloads and bind follow one
 * path: inflate the layout, then resolve each id in order, wrapping the divider view in a
 * ViewDivider01Binding from com.elnera.common.databinding. A NullPointerException names the first
 * id that is not found.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Options for a group: change schedule and leader, or move members.
 */
@Instrumented
public final class FragmentSheetChangeOptionMajelisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSchedule;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  /**
   * A nested binding rather than a View; bind passes the found divider view to
   * ViewDivider01Binding.bind and keeps only the result.
   */
  @NonNull
  public final ViewDivider01Binding divider;

  @NonNull
  public final LinearLayout containerRestructure;

  private FragmentSheetChangeOptionMajelisBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerSchedule, @NonNull ImageView icon, @NonNull TextView title, @NonNull ViewDivider01Binding divider, @NonNull LinearLayout containerRestructure) {
    this.rootView = rootView;
    this.containerSchedule = containerSchedule;
    this.icon = icon;
    this.title = title;
    this.divider = divider;
    this.containerRestructure = containerRestructure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetChangeOptionMajelisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, so bind always gets the inflated root; a
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentSheetChangeOptionMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sheet_change_option_majelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups for icon and title start from the root, not from containerSchedule, so they are
   * found anywhere under the root. If an id repeats, the first match in child order is taken.
   */
  @NonNull
  public static FragmentSheetChangeOptionMajelisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_schedule;
      LinearLayout containerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (containerSchedule == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Typed as View because only the nested binding's bind needs the concrete type; a null here
      // breaks out before that bind is called.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      ViewDivider01Binding binding_divider = ViewDivider01Binding.bind(divider);

      id = R.id.container_restructure;
      LinearLayout containerRestructure = ViewBindings.findChildViewById(rootView, id);
      if (containerRestructure == null) {
        break missingId;
      }
      return new FragmentSheetChangeOptionMajelisBinding((LinearLayout) rootView, containerSchedule, icon, title, binding_divider, containerRestructure);
    }
    // id still holds the failed lookup's id, converted here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
