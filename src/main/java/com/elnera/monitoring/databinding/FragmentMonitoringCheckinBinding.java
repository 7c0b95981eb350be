/*
 * Binds R.layout.fragment_monitoring_checkin, a ScrollView-rooted layout with an included image
 * layout, two side containers, eight image views, two radio buttons, a radio group and two text
 * views. The included layout is found as a plain View and passed to CompoundImageBinding.bind, so
 * its own children are resolved there. Both inflate overloads inflate detached and end in bind.
 * bind checks seventeen ids in order and throws naming the first one missing.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.elnera.ukpublic.databinding.CompoundImageBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentMonitoringCheckinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from R.id.checkin_layout_header.
   */
  @NonNull
  public final LinearLayout compoundSelfieContainer;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * A nested binding rather than a view: bind wraps the included layout's root with
   * CompoundImageBinding.bind and stores that result here.
   */
  @NonNull
  public final CompoundImageBinding includedImage;

  /**
   * Image fields map to ids as follows: homePhoto icon_first, iconHomeActive icon_second,
   * iconHomeError icon_third, iconHomeInactive icon_fourth, iconWorkActive icon_fifth,
   * iconWorkError icon_sixth, iconWorkInactive icon_seventh, workPhoto icon_eighth.
   */
  @NonNull
  public final ImageView workPhoto;

  @NonNull
  public final ImageView iconWorkActive;

  @NonNull
  public final ImageView homePhoto;

  @NonNull
  public final ImageView iconHomeInactive;

  @NonNull
  public final ImageView iconHomeActive;

  @NonNull
  public final ImageView iconWorkInactive;

  @NonNull
  public final ImageView iconWorkError;

  @NonNull
  public final ImageView iconHomeError;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Filled from R.id.text_label4; the same id is used in DialogSheetDetailMonusBinding, but each
   * lookup is scoped to its own rootView, so each binding finds its own view.
   */
  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Stores the resolved references, with includedImage arriving already bound.
   */
  private FragmentMonitoringCheckinBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout compoundSelfieContainer, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull CompoundImageBinding includedImage,
      @NonNull ImageView workPhoto, @NonNull ImageView iconWorkActive, @NonNull ImageView homePhoto,
      @NonNull ImageView iconHomeInactive, @NonNull ImageView iconHomeActive, @NonNull ImageView iconWorkInactive,
      @NonNull ImageView iconWorkError, @NonNull ImageView iconHomeError, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull RadioGroup radioGroup,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.compoundSelfieContainer = compoundSelfieContainer;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.includedImage = includedImage;
    this.workPhoto = workPhoto;
    this.iconWorkActive = iconWorkActive;
    this.homePhoto = homePhoto;
    this.iconHomeInactive = iconHomeInactive;
    this.iconHomeActive = iconHomeActive;
    this.iconWorkInactive = iconWorkInactive;
    this.iconWorkError = iconWorkError;
    this.iconHomeError = iconHomeError;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are created from the root element's layout_
   * attributes and the returned root is attached nowhere.
   */
  @NonNull
  public static FragmentMonitoringCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated ScrollView rather than parent, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.fragment_monitoring_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringCheckinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included_image;
      // Fetched as a plain View because its class is whatever root the included layout declares.
      View includedImage = ViewBindings.findChildViewById(rootView, id);
      if (includedImage == null) {
        break missingId;
      }
      // Runs before any other lookup, so any exception from the included layout's own bind
      // surfaces before this method checks its remaining ids.
      CompoundImageBinding binding_includedImage = CompoundImageBinding.bind(includedImage);

      id = R.id.checkin_layout_header;
      LinearLayout compoundSelfieContainer = ViewBindings.findChildViewById(rootView, id);
      if (compoundSelfieContainer == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView homePhoto = ViewBindings.findChildViewById(rootView, id);
      if (homePhoto == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconHomeActive = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeActive == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconHomeError = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeError == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconHomeInactive = ViewBindings.findChildViewById(rootView, id);
      if (iconHomeInactive == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      ImageView iconWorkActive = ViewBindings.findChildViewById(rootView, id);
      if (iconWorkActive == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      ImageView iconWorkError = ViewBindings.findChildViewById(rootView, id);
      if (iconWorkError == null) {
        break missingId;
      }

      id = R.id.icon_seventh;
      ImageView iconWorkInactive = ViewBindings.findChildViewById(rootView, id);
      if (iconWorkInactive == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.radio_first;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radio_second;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_label4;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.icon_eighth;
      ImageView workPhoto = ViewBindings.findChildViewById(rootView, id);
      if (workPhoto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; arguments follow the constructor's
      // parameter order, not the lookup order.
      return new FragmentMonitoringCheckinBinding((ScrollView) rootView, compoundSelfieContainer, layoutLeft,
          layoutRight, binding_includedImage, workPhoto, iconWorkActive, homePhoto, iconHomeInactive,
          iconHomeActive, iconWorkInactive, iconWorkError, iconHomeError, radioFirst, radioSecond, radioGroup,
          textFirst, textSecond);
    }
    // Reached only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
