/*
 * Binds one item_form_visit tree: a LinearLayout root holding a LinearLayout, three included
 * sub-layouts, two RelativeLayouts, two ImageViews, two MaterialCardViews, a second LinearLayout
 * and four TextViews. inflate creates the tree and passes it to bind. bind resolves fifteen
 * children by id in declaration order and wraps each include in its own binding type as soon as it
 * is found. The constructor runs only after every lookup passes, so a partly bound instance cannot
 * be returned. The first missing id stops the sequence and is reported by name through a
 * NullPointerException.
 */
package com.elnera.surprisevisit.databinding;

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

import com.elnera.surprisevisit.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemFormVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * This nested binding expects coordinates_block, latitude_text and longitude_text inside the
   * geotagging_layout include; LayoutGeotaggingBinding.bind checks them.
   */
  @NonNull
  public final LayoutGeotaggingBinding geotaggingLayout;

  /**
   * This nested binding expects picker_icon, picked_image, hint_text and action_text inside the
   * image_picker_layout include; LayoutImagePickerBinding.bind checks them.
   */
  @NonNull
  public final LayoutImagePickerBinding imagePickerLayout;

  @NonNull
  public final LayoutSpinnerBinding spinnerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The two images and the two cards are each found independently by id anywhere under the root;
   * bind does not check how they are nested.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The four labels come from first_label through fourth_label, in that order.
   */
  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final RelativeLayout bottomLayout;

  private ItemFormVisitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formContainer, @NonNull LayoutGeotaggingBinding geotaggingLayout,
      @NonNull LayoutImagePickerBinding imagePickerLayout,
      @NonNull LayoutSpinnerBinding spinnerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull LinearLayout footerLayout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull TextView thirdLabel, @NonNull TextView fourthLabel,
      @NonNull RelativeLayout bottomLayout) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.geotaggingLayout = geotaggingLayout;
    this.imagePickerLayout = imagePickerLayout;
    this.spinnerLayout = spinnerLayout;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.footerLayout = footerLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent without attaching it; a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_form_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormVisitBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. For example, if spinner_layout is absent,
    // form_container is found and the geotagging and image picker includes are already bound. Then
    // id equals R.id.spinner_layout, those partial bindings are dropped, and the message names
    // spinner_layout.
    missingId: {
      id = R.id.form_container;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.geotagging_layout;
      View geotaggingLayout = ViewBindings.findChildViewById(rootView, id);
      if (geotaggingLayout == null) {
        break missingId;
      }
      // LayoutGeotaggingBinding.bind casts the include's root to LinearLayout and can throw its
      // own NullPointerException naming coordinates_block, latitude_text or longitude_text. That
      // happens before any later id here is checked.
      LayoutGeotaggingBinding binding_geotaggingLayout = LayoutGeotaggingBinding.bind(geotaggingLayout);

      id = R.id.image_picker_layout;
      View imagePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerLayout == null) {
        break missingId;
      }
      // LayoutImagePickerBinding.bind likewise checks its four children at once, so a problem
      // inside this include is reported ahead of a missing spinner_layout.
      LayoutImagePickerBinding binding_imagePickerLayout = LayoutImagePickerBinding.bind(imagePickerLayout);

      id = R.id.spinner_layout;
      View spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      // The spinner include is bound immediately, so any error from its binding surfaces before
      // content_layout is looked up.
      LayoutSpinnerBinding binding_spinnerLayout = LayoutSpinnerBinding.bind(spinnerLayout);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.first_card;
      MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.second_card;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemFormVisitBinding((LinearLayout) rootView, formContainer,
          binding_geotaggingLayout, binding_imagePickerLayout, binding_spinnerLayout, contentLayout,
          firstImage, secondImage, firstCard, secondCard, footerLayout, firstLabel, secondLabel,
          thirdLabel, fourthLabel, bottomLayout);
    }
    // getResourceName turns the numeric id left by the break into its readable package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
