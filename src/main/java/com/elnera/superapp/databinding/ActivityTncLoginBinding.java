/*
 * Binds the activity_tnc_login layout to typed fields: an appbar container, a close ImageView, an
 * included progress-bar layout, a WebView, and the root itself exposed as main. bind looks up
 * appbar, iv_close, loading and webview in that order and binds loading through its own binding
 * class. It builds the instance only when all four are found, and otherwise throws naming the
 * first missing id. Both inflate overloads create the tree and pass it through bind.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewProgressBarBinding;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityTncLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewProgressBarBinding loading;

  /**
   * Refers to the same ConstraintLayout as rootView; it is never searched for.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WebView webview;

  private ActivityTncLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appbar, @NonNull ImageView ivClose,
      @NonNull ViewProgressBarBinding loading, @NonNull ConstraintLayout main,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivClose = ivClose;
    this.loading = loading;
    this.main = main;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTncLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // The generic lookup takes its type from this variable, so a view with this id that is not a
      // ConstraintLayout fails at this assignment with ClassCastException.
      ConstraintLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar != null) {
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
          id = R.id.loading;
          View loading = ViewBindings.findChildViewById(rootView, id);
          if (loading != null) {
            ViewProgressBarBinding binding_loading = ViewProgressBarBinding.bind(loading);
            // main is taken from the root before webview is checked, so a root of the wrong type
            // fails here even if webview would also be missing.
            ConstraintLayout main = (ConstraintLayout) rootView;
            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview != null) {
              return new ActivityTncLoginBinding((ConstraintLayout) rootView, appbar, ivClose, binding_loading, main, webview);
            }
          }
        }
      }
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTncLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTncLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tnc_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
