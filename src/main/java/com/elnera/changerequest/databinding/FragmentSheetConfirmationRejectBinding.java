/*
 * Binds a rejection sheet layout under a LinearLayout root: two AppCompatButtons, a
 * TextInputLayout and a TextInputEditText, an icon and a title. inflate creates the tree, and bind
 * looks up six ids in a fixed order. The binding is built only when all six are present; otherwise
 * bind throws a NullPointerException with the name of the first missing id. The button and icon
 * ids are the ones FragmentSheetConfirmationApproveBinding uses, so the first button sits under
 * R.id.c in both sheets.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentSheetConfirmationRejectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton rejectButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Found by its own id, R.id.o, independently of reasonLayout; bind does not check that it sits
   * inside that layout.
   */
  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextInputLayout reasonLayout;

  @NonNull
  public final TextView titleText;

  private FragmentSheetConfirmationRejectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton rejectButton, @NonNull AppCompatButton cancelButton,
      @NonNull TextInputEditText etReason, @NonNull ImageView iconView,
      @NonNull TextInputLayout reasonLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rejectButton = rejectButton;
    this.cancelButton = cancelButton;
    this.etReason = etReason;
    this.iconView = iconView;
    this.reasonLayout = reasonLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetConfirmationRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetConfirmationRejectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // id tracks the current lookup. If the first four ids resolve but R.id.O does not, id equals
    // R.id.O at the throw, and its resource name goes into the message.
    missingId: {
      id = R.id.c;
      AppCompatButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.a;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.o;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.O;
      TextInputLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.S;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all six views are found. The cast to LinearLayout comes last and throws
      // ClassCastException for a root of another type.
      return new FragmentSheetConfirmationRejectBinding((LinearLayout) rootView, rejectButton,
          cancelButton, etReason, iconView, reasonLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
