/*
 * Binds the activity_uk_val_digital_form layout: a LinearLayout root with an included close
 * header, a progress bar, a PDF rendering view from the pdfviewer library and a button. Inflation
 * always ends in bind, which resolves each child by ID and throws naming the first one missing, so
 * a returned holder has every field set.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.rajat.pdfviewer.PdfRendererView;

@Instrumented
public final class ActivityUkValDigitalFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included header layout under R.id.header.
   */
  @NonNull
  public final LayoutUkValHeaderCloseBinding header;

  @NonNull
  public final ProgressBar pb;

  /**
   * Held as the library view itself; this holder does no setup on it.
   */
  @NonNull
  public final PdfRendererView pdfRendererView;

  @NonNull
  public final MaterialButton button;

  private ActivityUkValDigitalFormBinding(@NonNull LinearLayout rootView, @NonNull LayoutUkValHeaderCloseBinding header, @NonNull ProgressBar pb, @NonNull PdfRendererView pdfRendererView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.header = header;
    this.pb = pb;
    this.pdfRendererView = pdfRendererView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUkValDigitalFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValDigitalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_uk_val_digital_form, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUkValDigitalFormBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, so after a break id is the first missing one in the order
    // header, pb, pdfRendererView, button.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind can throw for a view missing inside the included header.
      LayoutUkValHeaderCloseBinding binding_header = LayoutUkValHeaderCloseBinding.bind(header);

      id = R.id.pb;
      // The found view is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pdfRendererView;
      PdfRendererView pdfRendererView = ViewBindings.findChildViewById(rootView, id);
      if (pdfRendererView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new ActivityUkValDigitalFormBinding((LinearLayout) rootView, binding_header, pb, pdfRendererView, button);
    }
    // Only a break reaches here; the ID is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
