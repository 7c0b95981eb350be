/*
 * Binds the activity_tips_faq layout, whose root is a RelativeLayout, to typed fields: a TextView,
 * an included divider, an included header and a WebView. inflate builds the tree and passes the
 * root to bind. bind checks the four children in declaration order, binds the two included layouts
 * through their own bind methods, and throws on the first child it cannot find.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.elnera.ukpublic.databinding.CompoundHeaderBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityTipsFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPointSupport;

  /**
   * Nested binding built from the view found under R.id.divider.
   */
  @NonNull
  public final ViewDivider05Binding divider;

  @NonNull
  public final CompoundHeaderBinding header;

  @NonNull
  public final WebView webView;

  private ActivityTipsFaqBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPointSupport, @NonNull ViewDivider05Binding divider,
      @NonNull CompoundHeaderBinding header, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnPointSupport = btnPointSupport;
    this.divider = divider;
    this.header = header;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsFaqBinding bind(@NonNull View rootView) {
    int id;
    // Each branch runs only if the previous lookup succeeded, so only the first absent view is
    // reported; if btn_point_support is missing, divider, header and webView are never searched.
    missingId: {
      id = R.id.btn_point_support;
      TextView btnPointSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnPointSupport != null) {
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
          ViewDivider05Binding binding_divider = ViewDivider05Binding.bind(divider);
          id = R.id.header;
          View header = ViewBindings.findChildViewById(rootView, id);
          if (header != null) {
            CompoundHeaderBinding binding_header = CompoundHeaderBinding.bind(header);
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
              // Casting rootView to RelativeLayout here throws ClassCastException if the layout
              // root has another type.
              return new ActivityTipsFaqBinding((RelativeLayout) rootView, btnPointSupport, binding_divider, binding_header, webView);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTipsFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the same root is returned and
    // bound whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_tips_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
