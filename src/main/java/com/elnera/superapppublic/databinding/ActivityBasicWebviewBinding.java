/*
 * Gives typed access to the progress indicator, toolbar and web view of the activity_basic_webview
 * layout, with the ConstraintLayout root returned by getRoot. Both inflate overloads end in bind,
 * which looks up each child by id. A binding object is built only when all three views are found;
 * otherwise bind throws a NullPointerException naming the first missing id, in the order
 * progress_indicator, toolbar, web_view. The fields are final and set once in the private
 * constructor, so a binding keeps referring to the same view tree.
 */
package com.elnera.superapppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapppublic.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityBasicWebviewBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearProgressIndicator progressIndicator;

  @NonNull public final Toolbar toolbar;

  @NonNull public final WebView webView;

  private ActivityBasicWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater returns the
    // parent instead of the layout root when told to attach. The root is added by hand below, so
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_basic_webview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicWebviewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other ViewGroup root that
      // has all three children throws ClassCastException here rather than the missing-view error.
      return new ActivityBasicWebviewBinding((ConstraintLayout) rootView, progressIndicator,
          toolbar, webView);
    }
    // For example, a missing toolbar gives "Missing required view with ID:
    // com.elnera.superapppublic:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
