/*
 * Binds a confirmation sheet layout with two AppCompatButtons and an icon under a LinearLayout
 * root. inflate creates the tree, and bind checks the ids R.id.c, R.id.a and R.id.v in that order.
 * bind returns a binding or throws a NullPointerException that names the first missing id. These
 * ids and types match the first, second and fourth lookups of
 * FragmentSheetConfirmationRejectBinding.
 */
package com.elnera.changerequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentSheetConfirmationApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton approveButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final ImageView iconView;

  private FragmentSheetConfirmationApproveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton approveButton, @NonNull AppCompatButton cancelButton,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.approveButton = approveButton;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetConfirmationApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view. With attachToParent true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetConfirmationApproveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // id keeps the id being looked up, so a break reports exactly that one. For example, if R.id.c
    // and R.id.a resolve but R.id.v does not, the message names R.id.v's resource.
    missingId: {
      id = R.id.c;
      AppCompatButton approveButton = ViewBindings.findChildViewById(rootView, id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.a;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.v;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups.
      return new FragmentSheetConfirmationApproveBinding((LinearLayout) rootView, approveButton,
          cancelButton, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
