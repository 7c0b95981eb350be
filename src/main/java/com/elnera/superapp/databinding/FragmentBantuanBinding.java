/*
 * Binds the fragment_bantuan layout into typed fields: a RelativeLayout root holding two
 * LinearLayouts, four TextViews and three WebViews. inflate builds the tree without attaching it,
 * optionally adds it to parent, and hands it to bind. bind searches for the nine child IDs in
 * order and builds the binding only when all are present. Otherwise it raises NullPointerException
 * with the missing resource name, so a layout that lacks one of these IDs fails at binding time
 * rather than on first use.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBantuanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPointSupport;

  @NonNull
  public final LinearLayout helpHeader;

  @NonNull
  public final TextView solutionTitle;

  @NonNull
  public final TextView viewAplus;

  @NonNull
  public final TextView viewFaq;

  @NonNull
  public final TextView viewTips;

  @NonNull
  public final WebView wvAplus;

  @NonNull
  public final WebView wvFaq;

  @NonNull
  public final WebView wvTips;

  /**
   * Private; bind is the only path that creates a binding, and it calls this only after finding
   * all nine views.
   */
  private FragmentBantuanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnPointSupport, @NonNull LinearLayout helpHeader,
      @NonNull TextView solutionTitle, @NonNull TextView viewAplus, @NonNull TextView viewFaq,
      @NonNull TextView viewTips, @NonNull WebView wvAplus, @NonNull WebView wvFaq,
      @NonNull WebView wvTips) {
    this.rootView = rootView;
    this.btnPointSupport = btnPointSupport;
    this.helpHeader = helpHeader;
    this.solutionTitle = solutionTitle;
    this.viewAplus = viewAplus;
    this.viewFaq = viewFaq;
    this.viewTips = viewTips;
    this.wvAplus = wvAplus;
    this.wvFaq = wvFaq;
    this.wvTips = wvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBantuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.fragment_bantuan, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBantuanBinding bind(@NonNull View rootView) {
    // missing resource IDs
    int id;
    // Lookups run in declaration order from btn_point_support to wv_tips. The first null breaks to
    // the throw with id still set to the failing ID, so later views are not checked.
    missingId: {
      id = R.id.btn_point_support;
      LinearLayout btnPointSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnPointSupport == null) {
        break missingId;
      }

      id = R.id.help_header;
      LinearLayout helpHeader = ViewBindings.findChildViewById(rootView, id);
      if (helpHeader == null) {
        break missingId;
      }

      id = R.id.solution_title;
      TextView solutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionTitle == null) {
        break missingId;
      }

      id = R.id.view_aplus;
      TextView viewAplus = ViewBindings.findChildViewById(rootView, id);
      if (viewAplus == null) {
        break missingId;
      }

      id = R.id.view_faq;
      TextView viewFaq = ViewBindings.findChildViewById(rootView, id);
      if (viewFaq == null) {
        break missingId;
      }

      id = R.id.view_tips;
      TextView viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      id = R.id.wv_aplus;
      WebView wvAplus = ViewBindings.findChildViewById(rootView, id);
      if (wvAplus == null) {
        break missingId;
      }

      id = R.id.wv_faq;
      WebView wvFaq = ViewBindings.findChildViewById(rootView, id);
      if (wvFaq == null) {
        break missingId;
      }

      id = R.id.wv_tips;
      WebView wvTips = ViewBindings.findChildViewById(rootView, id);
      if (wvTips == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new FragmentBantuanBinding((RelativeLayout) rootView, btnPointSupport, helpHeader,
          solutionTitle, viewAplus, viewFaq, viewTips, wvAplus, wvFaq, wvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
