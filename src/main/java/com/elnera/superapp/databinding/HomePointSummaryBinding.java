/*
 * Binds a card layout holding a circular frame image, a link image, a title image, title text and
 * a ProgressBarWithTextOnRight. bind resolves those five children by id beneath the card and
 * throws a NullPointerException naming the first id that is absent. Otherwise it builds the
 * binding, whose fields give direct typed access and whose getRoot returns the card.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.custom.ProgressBarWithTextOnRight;
import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class HomePointSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final CircleImageView frameImage;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ImageView titleImage;

  /**
   * Typed as the project's ProgressBarWithTextOnRight, so the view with id progress_bar in this
   * layout must be that custom class. The same id is bound as a plain ProgressBar in the cash
   * handling summary binding.
   */
  @NonNull
  public final ProgressBarWithTextOnRight progressBar;

  @NonNull
  public final AppCompatTextView titleText;

  private HomePointSummaryBinding(@NonNull MaterialCardView rootCard,
      @NonNull CircleImageView frameImage, @NonNull ImageView linkImage,
      @NonNull ImageView titleImage, @NonNull ProgressBarWithTextOnRight progressBar,
      @NonNull AppCompatTextView titleText) {
    this.rootCard = rootCard;
    this.frameImage = frameImage;
    this.linkImage = linkImage;
    this.titleImage = titleImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Lookups run in the order img_frame, img_link, img_title, progress_bar, tv_title. A layout
   * missing both img_link and tv_title therefore reports img_link.
   */
  @NonNull
  public static HomePointSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_frame;
      CircleImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img_link;
      ImageView linkImage = ViewBindings.findChildViewById(rootView, id);
      if (linkImage == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarWithTextOnRight progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of rootView happens here, so a root that is not a MaterialCardView fails only
      // after every child was found.
      return new HomePointSummaryBinding((MaterialCardView) rootView, frameImage, linkImage,
          titleImage, progressBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
