/*
 * Binds a layout with a LinearLayout root, an ImageView, a ShapeableImageView and two TextViews;
 * ItemFormVisitBinding wraps its image_picker_layout include with it. bind, the only factory,
 * resolves picker_icon, picked_image, hint_text and action_text in that order. It builds the
 * instance only if all four are found; otherwise it throws a NullPointerException for the first
 * absent id.
 */
package com.elnera.surprisevisit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickerIcon;

  /**
   * pickedImage must be a ShapeableImageView from the Material components library; a plain
   * ImageView with the picked_image id fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView pickedImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  private LayoutImagePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView pickerIcon,
      @NonNull ShapeableImageView pickedImage, @NonNull TextView hintText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.pickerIcon = pickerIcon;
    this.pickedImage = pickedImage;
    this.hintText = hintText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched. For example, if hint_text is missing, picker_icon and
    // picked_image are found, id equals R.id.hint_text, and action_text is never searched.
    missingId: {
      id = R.id.picker_icon;
      ImageView pickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickerIcon == null) {
        break missingId;
      }

      id = R.id.picked_image;
      ShapeableImageView pickedImage = ViewBindings.findChildViewById(rootView, id);
      if (pickedImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutImagePickerBinding((LinearLayout) rootView, pickerIcon, pickedImage,
          hintText, actionText);
    }
    // getResourceName turns the numeric id left by the break into its readable name, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
