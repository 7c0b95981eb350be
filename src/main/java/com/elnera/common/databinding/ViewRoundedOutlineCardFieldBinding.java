/*
 * Builds or binds a card layout whose MaterialCardView root holds two image views and two text
 * views, exposing each as a final typed field. inflate creates the tree, optionally attaches it,
 * then hands the root to bind. bind looks up every child by ID and constructs the binding only
 * when all four are found; otherwise it throws with the resource name of the first one missing.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewRoundedOutlineCardFieldBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private ViewRoundedOutlineCardFieldBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull ShapeableImageView shapeableImage,
      @NonNull MaterialCardView cardView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shapeableImage = shapeableImage;
    this.cardView = cardView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedOutlineCardFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without attaching to it. Attaching happens through addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedOutlineCardFieldBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID for the error message.
    int id;
    // Lookups run in the order G0, R0, s2, y2, and id always holds the one just tried. For
    // example, if G0 and R0 are found but s2 is not, the break leaves id at R.id.s2 and y2 is
    // never searched.
    missingId: {
      id = R.id.G0;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.R0;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      // cardView is the root itself. Because this cast follows two lookups, a missing G0 or R0 is
      // reported before a wrong root type would be.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.s2;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.y2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ViewRoundedOutlineCardFieldBinding((MaterialCardView) rootView, imageView,
          shapeableImage, cardView, primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
