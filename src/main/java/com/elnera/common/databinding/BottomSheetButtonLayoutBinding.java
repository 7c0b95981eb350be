package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.elnera.common.custom.HighlightedMessage;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds a sheet with four buttons, two icons, a HighlightedMessage and two texts. It can only be
 * bound from an existing view.
 */
@Instrumented
public final class BottomSheetButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final AppCompatButton buttonThird;

  @NonNull
  public final AppCompatButton buttonFourth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final HighlightedMessage message;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private BottomSheetButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull AppCompatButton buttonThird, @NonNull AppCompatButton buttonFourth,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull HighlightedMessage message, @NonNull TextView textFirst,
      @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.message = message;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All nine children are required. The first absent one, in declaration order, aborts the bind.
   */
  @NonNull
  public static BottomSheetButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.z;
      AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.A;
      AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.C;
      AppCompatButton buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }

      id = R.id.D;
      AppCompatButton buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }

      id = R.id.V0;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.j1;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      // The lookup is typed by the variable, so the view under this ID must be a
      // HighlightedMessage or the assignment throws ClassCastException.
      id = R.id.A1;
      HighlightedMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is only checked at runtime.
      return new BottomSheetButtonLayoutBinding((ConstraintLayout) rootView, buttonFirst,
          buttonSecond, buttonThird, buttonFourth, iconFirst, iconSecond, message, textFirst,
          textSecond);
    }
    // Reached only through a break. getResourceName turns the stored int into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
