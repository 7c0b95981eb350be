/*
 * Gives typed access to the two buttons, close image, title and wheel list of the
 * bottom_sheet_wheel_picker layout. inflate hands the inflated tree to bind, which resolves each
 * child by id and builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. The constraintLayout field is not looked up:
 * it is the root itself, so it and getRoot return the same ConstraintLayout.
 */
package com.elnera.superapppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapppublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetWheelPickerBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton primaryButton;

  @NonNull public final AppCompatButton secondaryButton;

  @NonNull public final AppCompatImageView closeImage;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final TextView titleText;

  @NonNull public final RecyclerView wheelList;

  private BottomSheetWheelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull AppCompatButton secondaryButton,
      @NonNull AppCompatImageView closeImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView titleText, @NonNull RecyclerView wheelList) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.closeImage = closeImage;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.wheelList = wheelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root rather than
    // parent; attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWheelPickerBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.primary_button;
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // title_text is checked before close_image, unlike the field order, so when both are absent
      // the error names title_text.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_image;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Taken from the cast root rather than searched for, since ViewBindings.findChildViewById
      // looks only below rootView. A root that is not a ConstraintLayout throws ClassCastException
      // here, before wheel_list is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.wheel_list;
      RecyclerView wheelList = ViewBindings.findChildViewById(rootView, id);
      if (wheelList == null) {
        break missingId;
      }

      return new BottomSheetWheelPickerBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, closeImage, constraintLayout, titleText, wheelList);
    }
    // Resolves the failed id to its package:type/entry name, for example
    // com.elnera.superapppublic:id/wheel_list when the wheel list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
