/*
 * Binds a loading placeholder layout whose root is a ShimmerFrameLayout holding two placeholder
 * views. It has only bind and no inflate, so it works on a view already inside a larger tree. The
 * change request bindings call it on their R.id.z child.
 */
package com.elnera.changerequest.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChangeRequestLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View firstPlaceholder;

  @NonNull
  public final View secondPlaceholder;

  private ChangeRequestLoadingBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View firstPlaceholder,
      @NonNull View secondPlaceholder) {
    this.rootView = rootView;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeRequestLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one jumps to the error below.
    int id;
    // Lookups run in order R.id.L, then R.id.M, and id keeps the last one tried. If only the
    // second is missing, the message names R.id.M's resource.
    missingId: {
      id = R.id.L;
      View firstPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceholder == null) {
        break missingId;
      }

      id = R.id.M;
      View secondPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceholder == null) {
        break missingId;
      }

      // The cast happens only after both placeholders are found; a root that is not a
      // ShimmerFrameLayout throws ClassCastException here.
      return new ChangeRequestLoadingBinding((ShimmerFrameLayout) rootView, firstPlaceholder,
          secondPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
