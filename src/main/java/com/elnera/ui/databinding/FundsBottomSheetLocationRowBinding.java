/*
 * Binds a location row with an icon on each side and two stacked texts. inflate inflates
 * R.layout.fundsBottomSheetLocationRow detached, adds it to parent when asked, and calls bind.
 * bind resolves the four children by id in the order X, Y, E0, F0, and throws naming the first one
 * not found.
 */
package com.elnera.ui.databinding;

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

import com.elnera.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsBottomSheetLocationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  private FundsBottomSheetLocationRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon, @NonNull TextView titleText,
      @NonNull TextView addressText) {
    this.rootView = rootView;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.titleText = titleText;
    this.addressText = addressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsBottomSheetLocationRowBinding bind(@NonNull View rootView) {
    // id is reassigned before each search, so the error after the block names the exact view that
    // was absent.
    int id = R.id.X;
    missingId: {
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.Y;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.E0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // ClassCastException arises here if the row root is not a LinearLayout, and only once every
      // child has been found.
      return new FundsBottomSheetLocationRowBinding((LinearLayout) rootView, startIcon, endIcon,
          titleText, addressText);
    }

    // Reached only by a break; getResourceName converts the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundsBottomSheetLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the row root rather than the parent, which is what bind
    // needs. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fundsBottomSheetLocationRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
