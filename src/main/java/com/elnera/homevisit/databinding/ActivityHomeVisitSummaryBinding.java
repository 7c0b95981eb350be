/*
 * Gives typed access to the eleven required child views of one layout whose root is a
 * ConstraintLayout, among them two buttons and six text views. inflate builds the tree, optionally
 * adds it to a parent, and passes it to bind; bind finds each child by id in a fixed order and
 * either constructs the binding or throws naming the first id it could not find. Nothing changes
 * after construction, as every field is final and set only in the private constructor.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityHomeVisitSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Private; callers get it through getRoot, already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private ActivityHomeVisitSummaryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout headerLayout, @NonNull Button confirmButton, @NonNull Button cancelButton,
      @NonNull ImageView imageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView dateText, @NonNull TextView timeText, @NonNull TextView locationText,
      @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHomeVisitSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the inflater does not apply root layout
    // params from the layout resource.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeVisitSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.d, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeVisitSummaryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // Example: if confirmButton were absent, id already holds its value when break runs, so the
    // message names that button's id even if cancelButton were missing too.
    missingId: {
      id = R.id.d;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.o;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.r;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.s0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.U0;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.g4;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.h4;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.o4;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.H4;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.O4;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // rootView is cast only after all eleven lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityHomeVisitSummaryBinding((ConstraintLayout) rootView, headerLayout,
          confirmButton, cancelButton, imageView, contentLayout, dateText, timeText, locationText,
          nameText, phoneText, footerLayout);
    }
    // Runs only when a lookup broke out; getResourceName maps the saved id to its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
