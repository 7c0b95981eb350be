/*
 * Gives typed access to the views of one item_attendance layout: four images, relative and linear
 * containers, a Lottie animation view, fifteen text views and a nested snackbar binding. inflate
 * inflates the layout detached, optionally adds it to parent, and passes it to bind. bind resolves
 * each child by id in field order and builds the binding only when all of them are found. The
 * snackbar child is not stored as a view but is handed to CompoundInternalSnackbarBinding.bind, so
 * its own action and text views must also exist. The itemLayout field is the LinearLayout root
 * itself.
 */
package com.elnera.superapppublic.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.elnera.superapppublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemAttendanceBinding implements ViewBinding {

  /**
   * Same object as itemLayout; both come from the cast root in bind.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout itemLayout;

  @NonNull public final ImageView firstImage;

  @NonNull public final ImageView secondImage;

  @NonNull public final RelativeLayout firstRelativeLayout;

  @NonNull public final RelativeLayout secondRelativeLayout;

  @NonNull public final LinearLayout firstLinearLayout;

  @NonNull public final LinearLayout secondLinearLayout;

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final ImageView thirdImage;

  @NonNull public final ImageView fourthImage;

  /**
   * Holds the nested binding, not the view; its getRoot gives the included snackbar LinearLayout.
   */
  @NonNull public final CompoundInternalSnackbarBinding snackbar;

  @NonNull public final TextView firstText;

  @NonNull public final TextView secondText;

  @NonNull public final TextView thirdText;

  @NonNull public final TextView fourthText;

  @NonNull public final TextView fifthText;

  @NonNull public final TextView sixthText;

  @NonNull public final TextView seventhText;

  @NonNull public final TextView eighthText;

  @NonNull public final TextView ninthText;

  @NonNull public final TextView tenthText;

  @NonNull public final TextView eleventhText;

  @NonNull public final TextView twelfthText;

  @NonNull public final TextView thirteenthText;

  @NonNull public final TextView fourteenthText;

  @NonNull public final TextView fifteenthText;

  /**
   * Takes the views in the same order in which bind finds them, with the snackbar binding in place
   * of the snackbar view.
   */
  private ItemAttendanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RelativeLayout firstRelativeLayout, @NonNull RelativeLayout secondRelativeLayout,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LottieAnimationView animationView, @NonNull ImageView thirdImage,
      @NonNull ImageView fourthImage, @NonNull CompoundInternalSnackbarBinding snackbar,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull TextView twelfthText,
      @NonNull TextView thirteenthText, @NonNull TextView fourteenthText,
      @NonNull TextView fifteenthText) {
    // Only assigns. Because the constructor is private and called only from bind after every
    // check, the NonNull fields never hold null.
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.animationView = animationView;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.snackbar = snackbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed false so that the returned view is the item's own root; parent,
    // when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.item_attendance, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup. It is taken directly because ViewBindings.findChildViewById searches
      // only below rootView.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Lookups run in field order and stop at the first absent id, which then names the error.
      // With first_image and fifth_text both missing, only first_image is reported.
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

      id = R.id.first_relative_layout;
      RelativeLayout firstRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstRelativeLayout == null) {
        break missingId;
      }

      id = R.id.second_relative_layout;
      RelativeLayout secondRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRelativeLayout == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      // Like every other child, the animation view is required: a tree without animation_view
      // makes bind throw rather than leave the field null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.snackbar;
      // Kept as a plain View because it is only passed on to the nested bind, which casts it to
      // LinearLayout.
      View snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }
      // A snackbar view without snackbar_action or snackbar_text throws from the nested bind with
      // the inner id, for example snackbar_text, rather than through this method's missingId path.
      // In that case the text lookups after this point are never reached.
      CompoundInternalSnackbarBinding snackbarBinding = CompoundInternalSnackbarBinding.bind(snackbar);

      // The fifteen text views follow, checked in order from first_text to fifteenth_text.
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninth_text;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenth_text;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.eleventh_text;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = R.id.twelfth_text;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = R.id.thirteenth_text;
      TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = R.id.fourteenth_text;
      TextView fourteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = R.id.fifteenth_text;
      TextView fifteenthText = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      // The cast root is passed twice, directly as rootView and through itemLayout, so getRoot and
      // itemLayout return the same view.
      return new ItemAttendanceBinding((LinearLayout) rootView, itemLayout, firstImage,
          secondImage, firstRelativeLayout, secondRelativeLayout, firstLinearLayout,
          secondLinearLayout, animationView, thirdImage, fourthImage, snackbarBinding, firstText,
          secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText,
          ninthText, tenthText, eleventhText, twelfthText, thirteenthText, fourteenthText,
          fifteenthText);
    }
    // For example, a missing ninth text view gives "Missing required view with ID:
    // com.elnera.superapppublic:id/ninth_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
