/*
 * Provides typed references to the activity_login_employee_id layout: a bottom container, a
 * continue button, an image, an input field with its own TextInputLayout, and five text views.
 * inflate builds the tree and passes its root to bind. bind finds all ten children by ID in a
 * fixed order and builds the object through the private constructor. If any child is absent, bind
 * throws naming that ID, so a caller never receives a partly filled binding.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityLoginEmployeeIdBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, reachable only through getRoot(); no other field
   * refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FunDSButtonView btnContinue;

  @NonNull
  public final AppCompatImageView imgEmployeeId;

  /**
   * The editable text field; its text is read and set here, while the TextInputLayout in
   * tilEmployeeId is the container that shows hint and error decoration.
   */
  @NonNull
  public final TextInputEditText tieEmployeeId;

  /**
   * Found by its own ID, independently of tieEmployeeId, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextInputLayout tilEmployeeId;

  @NonNull
  public final TextView tvEmployeeId;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTnc;

  /**
   * Private, so every instance comes from bind and has all ten views present.
   */
  private ActivityLoginEmployeeIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull FunDSButtonView btnContinue,
      @NonNull AppCompatImageView imgEmployeeId, @NonNull TextInputEditText tieEmployeeId,
      @NonNull TextInputLayout tilEmployeeId, @NonNull TextView tvEmployeeId,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSupport, @NonNull TextView tvTitle,
      @NonNull TextView tvTnc) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnContinue = btnContinue;
    this.imgEmployeeId = imgEmployeeId;
    this.tieEmployeeId = tieEmployeeId;
    this.tilEmployeeId = tilEmployeeId;
    this.tvEmployeeId = tvEmployeeId;
    this.tvSubtitle = tvSubtitle;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmployeeIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller receives a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginEmployeeIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind runs on the layout's own root; attachToParent true
    // requires a non-null parent for the later addView.
    View root = inflater.inflate(R.layout.activity_login_employee_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginEmployeeIdBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      // Typed as FunDSButtonView, so a view of another class under this ID throws
      // ClassCastException instead of taking the missing-view path.
      FunDSButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_employee_id;
      AppCompatImageView imgEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (imgEmployeeId == null) {
        break missingId;
      }

      id = R.id.tie_employee_id;
      TextInputEditText tieEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tieEmployeeId == null) {
        break missingId;
      }

      id = R.id.til_employee_id;
      TextInputLayout tilEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tilEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_employee_id;
      TextView tvEmployeeId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeId == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is also used by other layouts, but the search covers only this root's
      // descendants, so views from other screens are not matched.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      return new ActivityLoginEmployeeIdBinding((ConstraintLayout) rootView, bottomContainer,
          btnContinue, imgEmployeeId, tieEmployeeId, tilEmployeeId, tvEmployeeId, tvSubtitle,
          tvSupport, tvTitle, tvTnc);
    }
    // id holds the last ID tried, so the message names the first missing view; an absent tv_tnc,
    // for example, yields a name of the form package:id/tv_tnc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
