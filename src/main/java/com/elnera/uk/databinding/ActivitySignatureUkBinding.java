/*
 * Binds a signature screen layout to typed fields. It holds a SignaturePad inside a FrameLayout,
 * an ImageView, two save buttons and a text view. It also holds a progress bar, an app bar with
 * toolbar, and a title. An inflate overload creates the root and gives it to bind. bind performs
 * ten ordered lookups and calls the private constructor only if every one finds a view. Otherwise
 * bind throws a NullPointerException naming the first missing id. The instance keeps only these
 * final references and the root.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySignatureUkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * btnSaveEnabled and btnSaveDisabled are two distinct Button views found under separate ids;
   * this class changes neither their visibility nor their enabled state.
   */
  @NonNull
  public final Button btnSaveEnabled;

  @NonNull
  public final Button btnSaveDisabled;

  @NonNull
  public final FrameLayout signatureContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The view from the signature-pad library, found like any other child; bind does not configure
   * it.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvResign;

  @NonNull
  public final ImageView imgSignature;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters mirror bind's lookup order. The two Button parameters are adjacent, so exchanging
   * them would compile and swap the enabled and disabled buttons.
   */
  private ActivitySignatureUkBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSaveEnabled,
      @NonNull Button btnSaveDisabled, @NonNull TextView tvResign, @NonNull ImageView imgSignature,
      @NonNull FrameLayout signatureContainer, @NonNull AppBarLayout appBar,
      @NonNull ProgressBar progressBar, @NonNull SignaturePad signaturePad,
      @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveEnabled = btnSaveEnabled;
    this.btnSaveDisabled = btnSaveDisabled;
    this.tvResign = tvResign;
    this.imgSignature = imgSignature;
    this.signatureContainer = signatureContainer;
    this.progressBar = progressBar;
    this.signaturePad = signaturePad;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The ConstraintLayout handed to bind; when created through inflate, it is the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivitySignatureUkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return ActivitySignatureUkBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureUkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.i, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw a NullPointerException.
      parent.addView(root);
    }
    // Called after any attach, so a missing child throws with the root already added to the
    // parent.
    return ActivitySignatureUkBinding.bind(root);
  }

  @NonNull
  public static ActivitySignatureUkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.u;
      // Lookups stop at the first null. For example, if R.id.u and R.id.v were both missing, only
      // R.id.u would be named in the error.
      Button btnSaveEnabled = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnabled == null) {
        break missingId;
      }

      id = R.id.v;
      Button btnSaveDisabled = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDisabled == null) {
        break missingId;
      }

      id = R.id.I;
      TextView tvResign = ViewBindings.findChildViewById(rootView, id);
      if (tvResign == null) {
        break missingId;
      }

      id = R.id.y0;
      ImageView imgSignature = ViewBindings.findChildViewById(rootView, id);
      if (imgSignature == null) {
        break missingId;
      }

      id = R.id.Q0;
      FrameLayout signatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContainer == null) {
        break missingId;
      }

      id = R.id.R0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Y0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.d1;
      // The assignment casts the generic result, so a view under R.id.d1 that is not a
      // SignaturePad throws ClassCastException.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.e1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // titleText here comes from R.id.b2, whereas the guidance binding's titleText uses R.id.o2,
      // so a shared field name does not mean a shared id across these classes.
      id = R.id.b2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySignatureUkBinding((ConstraintLayout) rootView, btnSaveEnabled, btnSaveDisabled,
          tvResign, imgSignature, signatureContainer, appBar, progressBar, signaturePad, toolbar,
          titleText);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout that lacks a view fails here instead of
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
