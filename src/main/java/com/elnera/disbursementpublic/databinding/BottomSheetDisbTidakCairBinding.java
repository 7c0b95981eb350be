/*
 * Binds a bottom-sheet layout whose root is a LinearLayout, exposing a button, two icons, five
 * LinearLayouts, a Spinner and seven TextViews. Four of the LinearLayouts are children found by
 * id; the fifth, linearLayout5, is the root view itself, so it and getRoot() return the same
 * object. Only the three-argument inflate exists, so callers always name a parent and whether to
 * attach. bind checks each id in a fixed order and throws on the first one it cannot find.
 */
package com.elnera.disbursementpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursementpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

// Dibuat dari bottom_sheet_disb_tidak_cair.xml
@Instrumented
public final class BottomSheetDisbTidakCairBinding implements ViewBinding {

  // root tag paling luar
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Only bind calls this; rootLayout and linearLayout5 receive the same view.
   */
  private BottomSheetDisbTidakCairBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button button, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull Spinner spinner,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.spinner = spinner;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same instance as linearLayout5.
    return rootLayout;
  }

  @NonNull
  public static BottomSheetDisbTidakCairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only, because attach is false; the manual addView below
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_disb_tidak_cair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDisbTidakCairBinding bind(@NonNull View view) {
    // Dibinding dari bottom_sheet_disb_tidak_cair.xml

    int id;
    // Each failed lookup breaks to the error path with id holding the failing id, so only the
    // first missing view in this order is reported. findChildViewById searches below view, never
    // view itself.
    missingId: {
      id = R.id.button_sheet;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_icon_extra;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_sheet_header;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.layout_sheet_content;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_sheet_options;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.layout_sheet_actions;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, and id keeps the previous value, which does no
      // harm because this step never breaks out. If view is not a LinearLayout, the cast throws
      // ClassCastException before the remaining lookups run.
      LinearLayout linearLayout5 = (LinearLayout) view;

      id = R.id.spinner_reason;
      // As with every lookup here, the element type comes from the variable, so a view with this
      // id that is not a Spinner throws ClassCastException rather than being reported as missing.
      Spinner spinner = ViewBindings.findChildViewById(view, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_sheet_title;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_sheet_subtitle;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_sheet_label;
      TextView textView3 = ViewBindings.findChildViewById(view, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_sheet_message;
      TextView textView4 = ViewBindings.findChildViewById(view, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_sheet_info;
      TextView textView5 = ViewBindings.findChildViewById(view, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_sheet_hint;
      TextView textView6 = ViewBindings.findChildViewById(view, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_sheet_footer;
      TextView textView7 = ViewBindings.findChildViewById(view, id);
      if (textView7 == null) {
        break missingId;
      }

      // Casting view again yields the same object already held as linearLayout5, so the root and
      // linearLayout5 always match.
      return new BottomSheetDisbTidakCairBinding((LinearLayout) view, button, imageView, imageView2,
          linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, spinner,
          textView, textView2, textView3, textView4, textView5, textView6, textView7);
    }
    // For example, a missing spinner_reason gives a message ending in id/spinner_reason.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
