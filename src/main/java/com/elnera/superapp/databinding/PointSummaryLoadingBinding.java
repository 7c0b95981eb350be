/*
 * Binds an already-inflated loading placeholder whose root is a ShimmerFrameLayout. bind finds
 * three CardView children and three plain View children by id, in a fixed order, and passes them
 * with the root to the private constructor. Only bind is offered, so the layout must be inflated
 * elsewhere first. The first child that cannot be found stops the lookups and its resource name is
 * thrown in a NullPointerException. The root is cast to ShimmerFrameLayout only after all six
 * lookups succeed.
 */
package com.elnera.superapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PointSummaryLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on the skeleton fields.
   */
  @NonNull
  public final View skeletonTop;

  @NonNull
  public final View skeletonTop2;

  @NonNull
  public final View skeletonTop3;

  private PointSummaryLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull View skeletonTop, @NonNull View skeletonTop2, @NonNull View skeletonTop3) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.skeletonTop = skeletonTop;
    this.skeletonTop2 = skeletonTop2;
    this.skeletonTop3 = skeletonTop3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointSummaryLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card_2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card_3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.skeleton_top;
      View skeletonTop = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTop == null) {
        break missingId;
      }

      id = R.id.skeleton_top_2;
      View skeletonTop2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTop2 == null) {
        break missingId;
      }

      id = R.id.skeleton_top_3;
      View skeletonTop3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonTop3 == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type is detected only after all six children
      // have been found, as a ClassCastException.
      return new PointSummaryLoadingBinding((ShimmerFrameLayout) rootView, card1, card2, card3,
          skeletonTop, skeletonTop2, skeletonTop3);
    }
    // For example, if card_1 and card_2 exist but card_3 does not, id holds R.id.card_3 and the
    // exception names it; the three skeleton ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
