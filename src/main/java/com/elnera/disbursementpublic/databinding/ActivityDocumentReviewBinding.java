/*
 * Binds the document-review layout, whose RelativeLayout root contains ten child views found by
 * id: two nested RelativeLayouts, two LinearLayouts, four ImageViews and two TextViews. bind
 * checks them in a fixed order and builds the binding only when all ten are present; otherwise it
 * throws, naming the first absent id. The inflate methods create the tree and pass it straight to
 * bind.
 */
package com.elnera.disbursementpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursementpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

// Dibuat dari activity_document_review.xml
@Instrumented
public final class ActivityDocumentReviewBinding implements ViewBinding {

  // root tag paling luar
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, and only once every argument has been found.
   */
  private ActivityDocumentReviewBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull TextView textView2) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.linearLayout2 = linearLayout2;
    this.textView = textView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that was passed to bind, typed as RelativeLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityDocumentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here, since attach is false; the explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_document_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentReviewBinding bind(@NonNull View view) {
    // Dibinding dari activity_document_review.xml

    int id;
    // Each null result breaks to the error path with id still set to the failing id. Checks stop
    // at the first miss, so later ids are not examined.
    missingId: {
      id = R.id.image_header;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_document_content;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.layout_document_preview;
      // findChildViewById is generic and takes its type from the variable, so a view with this id
      // that is not a RelativeLayout raises ClassCastException here instead of breaking out.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.layout_document_preview_extra;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_document_actions;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.text_document_title;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_document;
      ImageView imageView2 = ViewBindings.findChildViewById(view, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_document_extra;
      ImageView imageView3 = ViewBindings.findChildViewById(view, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageView4 = ViewBindings.findChildViewById(view, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.text_document_note;
      TextView textView2 = ViewBindings.findChildViewById(view, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast runs last, after all ten lookups.
      return new ActivityDocumentReviewBinding((RelativeLayout) view, imageView, linearLayout,
          relativeLayout, relativeLayout2, linearLayout2, textView, imageView2, imageView3,
          imageView4, textView2);
    }
    // For example, a missing image_document_extra gives a message ending in
    // id/image_document_extra.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
