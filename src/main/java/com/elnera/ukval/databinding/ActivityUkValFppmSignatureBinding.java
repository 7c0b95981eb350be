/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout: a button, an
 * image, a SignaturePad, two text views and an included app bar. Both inflate overloads end in
 * bind, and a caller can also call bind directly on a view it already has. bind looks up each
 * child by ID in a fixed order and throws as soon as one is absent. Only a fully resolved set of
 * views ever reaches the private constructor, and the fields never change after that.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.ukval.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValFppmSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  private ActivityUkValFppmSignatureBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton button, @NonNull ImageView imageView,
      @NonNull SignaturePad signaturePad, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull AppbarLeftTitleBinding appbar) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
    this.signaturePad = signaturePad;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUkValFppmSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so after a break id still names the first
    // view that was missing. For example, if the button is found but the image is not, id holds
    // R.id.l0 and the exception reports that resource's name.
    missingId: {
      id = R.id.l;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.l0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.K0;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.Y0;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.D1;
      // The app bar is an included layout, so it is fetched as a plain View and wrapped in its own
      // binding, which callers reach through appbar.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException here instead of the missing-view error.
      return new ActivityUkValFppmSignatureBinding((ConstraintLayout) rootView, button, imageView,
          signaturePad, primaryText, secondaryText, binding_appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUkValFppmSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValFppmSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left false here and done by hand below. That way the inflated root, not the parent,
    // is what gets bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
