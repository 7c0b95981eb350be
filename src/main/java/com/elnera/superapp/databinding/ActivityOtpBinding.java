/*
 * Gives typed access to the views of the OTP entry screen: an app bar held as its own nested
 * binding, call-support and resend buttons, the OTP input, a resend group and several text views
 * for the title, description, countdown and messages. Callers either inflate the layout, which
 * then runs bind, or pass an existing root to bind. bind resolves each child by id in a fixed
 * order, wraps the app bar view in its binding, and builds an instance only when every lookup
 * succeeds, so no field of a returned binding is null.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.otp.FunDSOtp;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: its own views are reached through this object, and bind creates
   * it from the view found under the appbar id.
   */
  @NonNull
  public final FundsAppbarBinding appbar;

  @NonNull
  public final TextView callSupportButton;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final FunDSOtp otpInput;

  /**
   * A ConstraintLayout Group, which links the visibility of the views it references, so showing or
   * hiding it changes all of them together.
   */
  @NonNull
  public final Group resendGroup;

  /**
   * The same object as rootView, cast rather than looked up, so it and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView countTimeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView otpNotFoundText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only path to an instance; the twelve arguments are stored in the order
   * given.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull FundsAppbarBinding appbar,
      @NonNull TextView callSupportButton, @NonNull TextView resendButton,
      @NonNull FunDSOtp otpInput, @NonNull Group resendGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView countTimeText,
      @NonNull TextView descriptionText, @NonNull TextView otpNotFoundText,
      @NonNull TextView resendText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.callSupportButton = callSupportButton;
    this.resendButton = resendButton;
    this.otpInput = otpInput;
    this.resendGroup = resendGroup;
    this.contentLayout = contentLayout;
    this.countTimeText = countTimeText;
    this.descriptionText = descriptionText;
    this.otpNotFoundText = otpNotFoundText;
    this.resendText = resendText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this returns the layout root; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a real view; the app bar's
      // inner views are resolved there and not by the lookups here.
      FundsAppbarBinding binding_appbar = FundsAppbarBinding.bind(appbar);

      id = R.id.btn_call_support;
      TextView callSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.group_input_otp;
      // The view under the group_input_otp id is cast to FunDSOtp, so a view of another class
      // there fails with ClassCastException rather than the missing-view exception.
      FunDSOtp otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.group_resend;
      Group resendGroup = ViewBindings.findChildViewById(rootView, id);
      if (resendGroup == null) {
        break missingId;
      }

      // No lookup and no id update: id still holds the group_resend value, but nothing can break
      // out before the next assignment replaces it.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_count_time;
      TextView countTimeText = ViewBindings.findChildViewById(rootView, id);
      if (countTimeText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_otp_not_found;
      TextView otpNotFoundText = ViewBindings.findChildViewById(rootView, id);
      if (otpNotFoundText == null) {
        break missingId;
      }

      id = R.id.tv_resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityOtpBinding((ConstraintLayout) rootView, binding_appbar, callSupportButton,
          resendButton, otpInput, resendGroup, contentLayout, countTimeText, descriptionText,
          otpNotFoundText, resendText, titleText);
    }
    // getResourceName turns the last id tried into its package:type/entry form, so a missing
    // tv_title, for example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
