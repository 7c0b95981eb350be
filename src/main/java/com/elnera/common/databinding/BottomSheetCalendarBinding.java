/*
 * Binds a bottom sheet, rooted in a LinearLayout, built around a CalendarView with previous and
 * next image buttons, a label and two AppCompatButtons. inflate creates the layout from R.layout.h
 * and passes its root to bind. bind finds the six children in order and either returns a fully
 * populated binding or throws for the first child that is missing. The fields are final and set
 * once, so a binding always refers to the views found at bind time.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.kizitonwose.calendarview.CalendarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonPrimary;

  @NonNull
  public final ImageButton buttonPrevious;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final AppCompatButton buttonSecondary;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView label;

  private BottomSheetCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonPrimary, @NonNull ImageButton buttonPrevious,
      @NonNull ImageButton buttonNext, @NonNull AppCompatButton buttonSecondary,
      @NonNull CalendarView calendarView, @NonNull TextView label) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonPrevious = buttonPrevious;
    this.buttonNext = buttonNext;
    this.buttonSecondary = buttonSecondary;
    this.calendarView = calendarView;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it and added by hand only on request, so bind
    // always receives the layout's own root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A break at any failed lookup skips the rest. For example, if R.id.K is missing, the primary,
    // previous and next buttons are found, id is left at R.id.K, and that name goes into the
    // exception.
    missingId: {
      id = R.id.q;
      AppCompatButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.B;
      ImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.E;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.K;
      AppCompatButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.O;
      // The found view is cast to the calendar library's CalendarView by the assignment. A view of
      // a different class at R.id.O throws ClassCastException instead of being reported as
      // missing.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.b0;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which matches getRoot's return type. Any other root
      // class throws ClassCastException here.
      return new BottomSheetCalendarBinding((LinearLayout) rootView, buttonPrimary, buttonPrevious,
          buttonNext, buttonSecondary, calendarView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
