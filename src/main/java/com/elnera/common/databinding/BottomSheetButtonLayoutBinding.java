/*
 * Binds an already built bottom sheet view with two positive and two negative buttons (plain and
 * Vertical variants), two icons, a HighlightedMessage and title and subtitle texts. bind checks
 * nine required children in a fixed order and builds the binding only when every one is found. A
 * missing child stops the checks at once and produces a NullPointerException whose message carries
 * that child's resource name.
 */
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

@Instrumented
public final class BottomSheetButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnNegativeVertical;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final AppCompatButton btnPositiveVertical;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final HighlightedMessage message;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private BottomSheetButtonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnNegativeVertical,
      @NonNull AppCompatButton btnPositive, @NonNull AppCompatButton btnPositiveVertical,
      @NonNull ImageView icon, @NonNull ImageView iconSecond,
      @NonNull HighlightedMessage message, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNegativeVertical = btnNegativeVertical;
    this.btnPositive = btnPositive;
    this.btnPositiveVertical = btnPositiveVertical;
    this.icon = icon;
    this.iconSecond = iconSecond;
    this.message = message;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. If both R.id.C and R.id.j1 are
    // absent, the break after R.id.C fires first, and R.id.j1 is never searched.
    missingId: {
      id = R.id.z;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.A;
      AppCompatButton btnNegativeVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeVertical == null) {
        break missingId;
      }

      id = R.id.C;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.D;
      AppCompatButton btnPositiveVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveVertical == null) {
        break missingId;
      }

      id = R.id.V0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.j1;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.A1;
      // The type comes from the assignment target through findChildViewById's generic return. If a
      // view of another class sits at R.id.A1, the result is a ClassCastException, not the
      // missing-view exception.
      HighlightedMessage message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All nine references are passed by position, so this argument order must match the
      // constructor's parameter order. Swapping two same-typed arguments, such as two of the
      // AppCompatButton values, would still compile but would bind the wrong views to the fields.
      return new BottomSheetButtonLayoutBinding((ConstraintLayout) rootView, btnNegative,
          btnNegativeVertical, btnPositive, btnPositiveVertical, icon, iconSecond, message, subtitle,
          title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
