/*
 * Binds the selfie result layout, which requires a back icon, the result image, and retry and
 * confirm buttons. inflate creates the tree and delegates to bind, which checks the four ids in
 * order and throws on the first one that is absent. Callers therefore get either every reference
 * or an exception.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.activity_disbursement_selfie_result, whose root is a ConstraintLayout. */
@Instrumented
public final class ActivityDisbursementSelfieResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final Button btnConfirm;

  /**
   * Private, so the only way to obtain an instance is through bind, after all four views were
   * located.
   */
  private ActivityDisbursementSelfieResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView imgResult, @NonNull Button btnRetry, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgResult = imgResult;
    this.btnRetry = btnRetry;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbursementSelfieResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbursementSelfieResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_disbursement_selfie_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbursementSelfieResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so assigning its result to ImageView inserts a cast. A view
      // with this id but an unrelated class throws ClassCastException instead of taking the
      // missing-view path.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new ActivityDisbursementSelfieResultBinding((ConstraintLayout) rootView, btnBack, imgResult, btnRetry, btnConfirm);
    }
    // Turns the last id tried into its resource name for the message, which ends in id/btn_confirm
    // when the confirm button is absent, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
