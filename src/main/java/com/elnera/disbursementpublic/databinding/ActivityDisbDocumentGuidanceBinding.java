/*
 * Binds the document guidance layout to typed fields. inflate inflates it, attaches it to the
 * parent only on request, and hands the root to bind, which looks up the back button and the
 * picker button below it. bind throws NullPointerException naming the first required view it
 * cannot find, so an incomplete layout fails at inflation instead of on first use.
 */
package com.elnera.disbursementpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursementpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for R.layout.activity_disb_document_guidance, whose root is a ConstraintLayout. */
@Instrumented
public final class ActivityDisbDocumentGuidanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button openPickerButton;

  private ActivityDisbDocumentGuidanceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull Button openPickerButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.openPickerButton = openPickerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbDocumentGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbDocumentGuidanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, so the addView below is the only attachment;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_disb_document_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbDocumentGuidanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the view that was
    // missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.open_picker_button;
      Button openPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (openPickerButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root isn't a ConstraintLayout.
      return new ActivityDisbDocumentGuidanceBinding((ConstraintLayout) rootView, backButton, openPickerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
