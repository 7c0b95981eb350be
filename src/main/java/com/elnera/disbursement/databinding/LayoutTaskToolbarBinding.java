/*
 * Binds the task toolbar layout, which requires a title text view and an onboarding image view
 * under a ConstraintLayout root. Callers either inflate it directly or, as
 * FragmentTaskDisbursementBinding does, bind it to an included view that is already inflated.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.layout_task_toolbar, whose root is a ConstraintLayout. */
@Instrumented
public final class LayoutTaskToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btnOnboarding;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private LayoutTaskToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView btnOnboarding) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnOnboarding = btnOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent here is only a source of layout parameters. The root is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      // tv_title is checked first, so when both views are missing the error names tv_title and
      // btn_onboarding is never looked up.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_onboarding;
      ImageView btnOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboarding == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, a condition an included toolbar view
      // must also meet.
      return new LayoutTaskToolbarBinding((ConstraintLayout) rootView, tvTitle, btnOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
