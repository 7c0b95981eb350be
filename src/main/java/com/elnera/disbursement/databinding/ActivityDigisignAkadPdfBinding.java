/*
 * Binds the views of a layout with a RelativeLayout root containing a PdfRendererView, a progress
 * bar, a button, an icon, a status text and two linear layouts. Callers use inflate, which
 * inflates R.layout.a, or bind on an existing view; bind searches the root's children in a fixed
 * order and either builds the binding or throws naming the first missing id. Fields are final and
 * set once in the private constructor, so a binding always refers to the same view tree.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.rajat.pdfviewer.PdfRendererView;

@Instrumented
public final class ActivityDigisignAkadPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Same object as rootView; bind takes it from the root instead of searching, since the child
   * search does not include the root itself.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Typed as the imported PdfRendererView, so the view at R.id.n0 must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final PdfRendererView pdfView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityDigisignAkadPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayout bottomLayout,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView icon,
      @NonNull ProgressBar loadingBar, @NonNull PdfRendererView pdfView,
      @NonNull TextView statusText, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.loadingBar = loadingBar;
    this.pdfView = pdfView;
    this.statusText = statusText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigisignAkadPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigisignAkadPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root, not parent, which is
    // what bind must search; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigisignAkadPdfBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Search order is R.id.f, h, f0, g0, n0, o0, b1, which differs from the constructor's
      // parameter order, so the return below must place each local by parameter position, not
      // lookup position.
      id = R.id.f;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.f0;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.g0;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.n0;
      PdfRendererView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.o0;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.b1;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new ActivityDigisignAkadPdfBinding((RelativeLayout) rootView, actionButton,
          bottomLayout, contentLayout, icon, loadingBar, pdfView, statusText, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
