/*
 * Binds R.layout.fragment_bottom_sheet_monitoring_check_in, a LinearLayout-rooted layout with four
 * radio buttons, a radio group, a text input, two images and text views, to typed fields. inflate
 * inflates the layout detached, optionally adds it to a parent and passes the root to bind. bind
 * looks up thirteen children by id in order, casts the root itself, and throws on the first id it
 * cannot find. Only the constructor writes state, storing the references it is given.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetMonitoringCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutInput;

  /**
   * Holds the same LinearLayout object as rootView, so getRoot() and layoutOptions always return
   * the same instance.
   */
  @NonNull
  public final LinearLayout layoutOptions;

  /**
   * Filled from R.id.image_avatar; imgIcon (icon_image), etReason (input_field), titleText
   * (check_in_title_text) and radioOption1 to radioOption4 (rb_reason_1, rb_reason_2, rb_reason_3,
   * rb_reason_other) likewise come from ids unlike their field names.
   */
  @NonNull
  public final ShapeableImageView imgThumbnail;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final RadioButton radioOption3;

  @NonNull
  public final RadioButton radioOption4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textCaption;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes one object for both rootView and layoutOptions; nothing here checks the arguments.
   */
  private FragmentBottomSheetMonitoringCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutInput,
      @NonNull LinearLayout layoutOptions, @NonNull ShapeableImageView imgThumbnail,
      @NonNull ImageView imgIcon, @NonNull EditText etReason, @NonNull RadioButton radioOption1,
      @NonNull RadioButton radioOption2, @NonNull RadioButton radioOption3,
      @NonNull RadioButton radioOption4, @NonNull RadioGroup radioGroup,
      @NonNull TextView textCaption, @NonNull TextView textHint, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.layoutInput = layoutInput;
    this.layoutOptions = layoutOptions;
    this.imgThumbnail = imgThumbnail;
    this.imgIcon = imgIcon;
    this.etReason = etReason;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
    this.radioOption3 = radioOption3;
    this.radioOption4 = radioOption4;
    this.radioGroup = radioGroup;
    this.textCaption = textCaption;
    this.textHint = textHint;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMonitoringCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the inflated root instead of parent, which bind
    // must be able to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_monitoring_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMonitoringCheckInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the throw report exactly the view that came back null;
      // if several are missing, the first in this order is the one named.
      id = R.id.check_in_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ShapeableImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.rb_reason_1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.rb_reason_2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.rb_reason_3;
      RadioButton radioOption3 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption3 == null) {
        break missingId;
      }

      id = R.id.rb_reason_other;
      RadioButton radioOption4 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption4 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root layout itself is exposed as layoutOptions.
      LinearLayout layoutOptions = (LinearLayout) rootView;

      // The root cast above runs after eleven successful lookups but before these last two, so a
      // root that is not a LinearLayout throws ClassCastException even if text_hint or
      // text_caption is also missing.
      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_caption;
      TextView textCaption = ViewBindings.findChildViewById(rootView, id);
      if (textCaption == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order, with layoutOptions passed
      // twice.
      return new FragmentBottomSheetMonitoringCheckInBinding(layoutOptions, layoutContainer,
          layoutInput, layoutOptions, imgThumbnail, imgIcon, etReason, radioOption1,
          radioOption2, radioOption3, radioOption4, radioGroup, textCaption, textHint, titleText);
    }
    // Reached only via a break; id still holds the failing lookup, which is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
