/*
 * Holds typed references to the views of one layout: a login button, two images, a scroll view, a
 * password text field with its input layout, and several text views. This means callers never look
 * views up by id. A caller either uses an inflate overload, which builds the tree and hands its
 * root to bind, or calls bind on a tree that already exists. bind finds the ten required children
 * in a fixed order and passes them to the private constructor. A missing child ends the search at
 * once with a NullPointerException that names that id, so a returned binding has no null field.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityLoginPasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FunDSButtonView btnLogin;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPassword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText tiePassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvSupport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, after every view has been found; each
   * argument is stored unchanged.
   */
  private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FunDSButtonView btnLogin, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgPassword, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText tiePassword, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvPassword, @NonNull TextView tvSubtitle,
      @NonNull AppCompatTextView tvSupport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.imgBack = imgBack;
    this.imgPassword = imgPassword;
    this.scrollView = scrollView;
    this.tiePassword = tiePassword;
    this.tilPassword = tilPassword;
    this.tvPassword = tvPassword;
    this.tvSubtitle = tvSubtitle;
    this.tvSupport = tvSupport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must attach getRoot() itself, for
   * example by passing it to setContentView.
   */
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true. Passing the parent still lets it supply
    // the root's layout params, and inflate then returns the layout's own root instead of the
    // parent, which bind must cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains the ten ids below; a root
   * of another type fails with a ClassCastException at the constructor call, after all lookups
   * have passed.
   */
  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves the id that failed. If btn_login
      // and tv_title are both absent, the error names btn_login because it is checked first.
      id = R.id.btn_login;
      FunDSButtonView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_password;
      AppCompatImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = com.facebook.stetho.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tie_password;
      TextInputEditText tiePassword = ViewBindings.findChildViewById(rootView, id);
      if (tiePassword == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_support;
      AppCompatTextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, btnLogin, imgBack,
          imgPassword, scrollView, tiePassword, tilPassword, tvPassword, tvSubtitle, tvSupport,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
