/*
 * Inflates or binds a list-item layout with a LinearLayout root, and exposes its section image, a
 * ShapeableImageView and two TextViews as final fields. inflate builds the view tree and passes
 * its root to bind. bind looks each child up by id and throws at the first one it cannot find.
 */
package com.elnera.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemDocumentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ItemDocumentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImage, @NonNull ShapeableImageView shapeImage,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.shapeImage = shapeImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the root is returned directly while parent still
    // supplies layout parameters. Attaching is done by hand on the next step.
    View root = inflater.inflate(R.layout.item_document_section, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the id that was not found.
    int id;
    missingId: {
      // Field names differ from the ids: sectionImage fills firstImage, sectionText fills
      // firstText and sectionSubtext fills secondText.
      id = R.id.sectionImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.shapeImage;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.sectionText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.sectionSubtext;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout. This happens only after all
      // four lookups have succeeded.
      return new ItemDocumentSectionBinding((LinearLayout) rootView, firstImage, shapeImage,
          firstText, secondText);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
