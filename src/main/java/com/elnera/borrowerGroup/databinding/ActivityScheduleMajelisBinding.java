/*
 * Binds the views of R.layout.activity_schedule_majelis to typed fields in one pass. inflate
 * inflates the layout without attaching it, adds it to a parent only on request, and passes the
 * root to bind. bind looks up the appbar include, the three dropdown text views and the button in
 * that order. It throws a NullPointerException naming the first one that is missing.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A group's schedule form: day, time and moderator dropdowns and the save button.
 */
@Instrumented
public final class ActivityScheduleMajelisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  /**
   * The three dropdowns are typed as TextView. The views in the layout may be any TextView
   * subclass, since the assignment in bind only checks that the result is assignable.
   */
  @NonNull
  public final TextView dropdownDay;

  @NonNull
  public final TextView dropdownTime;

  @NonNull
  public final TextView dropdownModerator;

  /**
   * Typed as AppCompatButton, so the view under R.id.button must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton button;

  private ActivityScheduleMajelisBinding(@NonNull ConstraintLayout rootView, @NonNull AppbarLeftTitleBinding appbar, @NonNull TextView dropdownDay, @NonNull TextView dropdownTime, @NonNull TextView dropdownModerator, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dropdownDay = dropdownDay;
    this.dropdownTime = dropdownTime;
    this.dropdownModerator = dropdownModerator;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMajelisBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller gets a root outside any hierarchy and must place it
    // itself, taking it from getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_majelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMajelisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Nested bind of the included appbar. Any exception it throws propagates out of this method
      // unchanged.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.dropdown_day;
      TextView dropdownDay = ViewBindings.findChildViewById(rootView, id);
      if (dropdownDay == null) {
        break missingId;
      }

      id = R.id.dropdown_time;
      TextView dropdownTime = ViewBindings.findChildViewById(rootView, id);
      if (dropdownTime == null) {
        break missingId;
      }

      id = R.id.dropdown_moderator;
      TextView dropdownModerator = ViewBindings.findChildViewById(rootView, id);
      if (dropdownModerator == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. The root cast is the last check made.
      return new ActivityScheduleMajelisBinding((ConstraintLayout) rootView, binding_appbar, dropdownDay, dropdownTime, dropdownModerator, button);
    }
    // id still names the lookup that broke out. For example, it is R.id.dropdown_time if the day
    // dropdown was found but the time dropdown was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
