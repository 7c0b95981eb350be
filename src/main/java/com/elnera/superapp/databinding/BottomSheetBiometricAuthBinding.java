/*
 * Binds the bottom_sheet_biometric_auth layout to typed fields: a next button, a
 * TextInputEditText, a TextInputLayout, an ImageView, a ProgressBar, a TextView, and the root
 * itself exposed as main. The only inflate entry takes a parent and an attach flag, builds the
 * tree and hands it to bind. bind checks six child ids in order. It throws on the first missing
 * one and builds the instance only when all six are present.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetBiometricAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvAuth;

  private BottomSheetBiometricAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout main,
      @NonNull TextInputEditText etPassword, @NonNull ImageView iv, @NonNull ProgressBar pb,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvAuth) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.main = main;
    this.etPassword = etPassword;
    this.iv = iv;
    this.pb = pb;
    this.tilPassword = tilPassword;
    this.tvAuth = tvAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBiometricAuthBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the message names the first failure. If pb is missing, id is
    // R.id.pb on exit, and til_password and tv_auth are never searched.
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext != null) {
        // Cast right after btn_next is found, so a root that is not a ConstraintLayout fails with
        // ClassCastException before et_password is checked.
        ConstraintLayout main = (ConstraintLayout) rootView;
        id = R.id.et_password;
        TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
        if (etPassword != null) {
          id = R.id.iv;
          ImageView iv = ViewBindings.findChildViewById(rootView, id);
          if (iv != null) {
            id = R.id.pb;
            ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
            if (pb != null) {
              id = R.id.til_password;
              // Separate from et_password; both ids must resolve under the root for binding to
              // succeed.
              TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
              if (tilPassword != null) {
                id = R.id.tv_auth;
                TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
                if (tvAuth != null) {
                  return new BottomSheetBiometricAuthBinding((ConstraintLayout) rootView, btnNext,
                      main, etPassword, iv, pb, tilPassword, tvAuth);
                }
              }
            }
          }
        }
      }
    }
    // Converts the stored int id to its resource name so the message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetBiometricAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers always supply parent and the attach flag here. The parent is used for layout params
    // during inflation and must be non-null when attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.bottom_sheet_biometric_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
