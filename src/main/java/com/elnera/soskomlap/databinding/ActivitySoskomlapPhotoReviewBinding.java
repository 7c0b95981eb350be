/*
 * Wraps a view tree holding an image view, two buttons, a text view, an app bar, a toolbar and a
 * progress bar. inflate creates the tree, and bind resolves the seven child views by id in a fixed
 * order, throwing a NullPointerException that names the first one missing. The resulting object
 * keeps them in public final fields next to the private root returned by getRoot.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.soskomlap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySoskomlapPhotoReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCApprove;

  @NonNull
  public final Button btnCDismiss;

  @NonNull
  public final ImageView capturedImage;

  /**
   * Looked up by R.id.P, the same id that other bindings in this package resolve as an
   * AppBarLayout; each lookup searches only its own root, so the shared id does not mix trees.
   */
  @NonNull
  public final AppBarLayout captureToolbar;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Toolbar toolbar2;

  @NonNull
  public final TextView tvCLabelTitle1;

  private ActivitySoskomlapPhotoReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCApprove, @NonNull Button btnCDismiss, @NonNull ImageView capturedImage,
      @NonNull AppBarLayout captureToolbar, @NonNull ProgressBar progressBar2,
      @NonNull Toolbar toolbar2, @NonNull TextView tvCLabelTitle1) {
    this.rootView = rootView;
    this.btnCApprove = btnCApprove;
    this.btnCDismiss = btnCDismiss;
    this.capturedImage = capturedImage;
    this.captureToolbar = captureToolbar;
    this.progressBar2 = progressBar2;
    this.toolbar2 = toolbar2;
    this.tvCLabelTitle1 = tvCLabelTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoskomlapPhotoReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent and nothing is attached, so the caller must place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoskomlapPhotoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off here so that the root stays the return value; a given parent only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.f, parent, false);
    // With attachToParent true, the parent argument must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoskomlapPhotoReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Leaving this block early is the only failure path, and the statements after it use whichever
    // id was last assigned. For example, a tree lacking R.id.G fails after both buttons are found,
    // and the message reports R.id.G.
    missingId: {
      id = R.id.k;
      Button btnCApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnCApprove == null) {
        break missingId;
      }

      id = R.id.o;
      Button btnCDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnCDismiss == null) {
        break missingId;
      }

      id = R.id.G;
      ImageView capturedImage = ViewBindings.findChildViewById(rootView, id);
      if (capturedImage == null) {
        break missingId;
      }

      id = R.id.P;
      AppBarLayout captureToolbar = ViewBindings.findChildViewById(rootView, id);
      if (captureToolbar == null) {
        break missingId;
      }

      id = R.id.U;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // R.id.k0 is expected to be a Toolbar; if the view with that id is of another class, the
      // assignment from the generic lookup throws a ClassCastException instead of the missing-view
      // message.
      id = R.id.k0;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView tvCLabelTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCLabelTitle1 == null) {
        break missingId;
      }

      return new ActivitySoskomlapPhotoReviewBinding((ConstraintLayout) rootView, btnCApprove,
          btnCDismiss, capturedImage, captureToolbar, progressBar2, toolbar2, tvCLabelTitle1);
    }
    // Builds the message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
