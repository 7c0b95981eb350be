/*
 * Holds typed references to the eight views of the web-view screen layout: a toolbar, a progress
 * indicator, the WebView inside its container, and separate loading and error views with a retry
 * button and message text. inflate builds the tree and passes it to bind, which checks each id in
 * order and throws, naming the first one it cannot find.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Constructed only through bind, so every field is non-null once an instance exists.
 */
@Instrumented
public final class FragmentWebviewJsbridgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Bound from id webview, while the enclosing FrameLayout uses webview_container; the binding
   * stores the WebView only and applies no settings to it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webviewContainer;

  private FragmentWebviewJsbridgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRetry, @NonNull LinearLayout errorView,
      @NonNull FrameLayout loadingView, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvErrorMessage, @NonNull WebView webView,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvErrorMessage = tvErrorMessage;
    this.webView = webView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true, which in
   * that case requires a non-null parent.
   */
  @NonNull
  public static FragmentWebviewJsbridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview_jsbridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups in field order; a missing one leaves id at that lookup and skips the return.
   */
  @NonNull
  public static FragmentWebviewJsbridgeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_retry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout, otherwise it
      // throws ClassCastException.
      return new FragmentWebviewJsbridgeBinding((ConstraintLayout) rootView, btnRetry, errorView,
          loadingView, progressBar, toolbar, tvErrorMessage, webView, webviewContainer);
    }
    // Example: without tv_error_message in the layout, the first five lookups pass and the
    // exception message ends with id/tv_error_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
