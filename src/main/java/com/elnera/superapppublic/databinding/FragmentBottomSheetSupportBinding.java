/*
 * Gives typed access to the button, two cards, four images and five text views of the
 * fragment_bottom_sheet_support layout. The only inflate overload inflates detached, optionally
 * adds the root to parent, and passes it to bind. bind resolves the twelve children by id in field
 * order and returns a binding only when all are found. A missing child ends the lookup at once
 * with a NullPointerException naming its id, so later children are not checked. The root is cast
 * to ConstraintLayout only after every lookup succeeds.
 */
package com.elnera.superapppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapppublic.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetSupportBinding implements ViewBinding {

  /**
   * Held privately and returned by getRoot; unlike the child fields, it is not looked up by id.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatButton primaryButton;

  @NonNull public final MaterialCardView firstCard;

  @NonNull public final MaterialCardView secondCard;

  @NonNull public final ImageView image;

  @NonNull public final ImageView image2;

  @NonNull public final ImageView image3;

  @NonNull public final ImageView image4;

  @NonNull public final TextView text1;

  @NonNull public final TextView text2;

  @NonNull public final TextView text3;

  @NonNull public final TextView text4;

  @NonNull public final TextView text5;

  private FragmentBottomSheetSupportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton primaryButton, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard,
      @NonNull ImageView image, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.image = image;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root, since
    // LayoutInflater would return parent when attaching. parent is still passed so that the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_support, parent, false);
    if (attachToParent) {
      // parent must be non-null here; addView(View) places the root after the parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSupportBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.primary_button;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when the
      // id is absent or rootView is not a ViewGroup, so a non-ViewGroup root fails here as a
      // missing primary_button.
      AppCompatButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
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

      // The images and then the texts are checked in numeric order, so with image2 and text4 both
      // absent the error names image2.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      // The cast comes only now, so a ViewGroup root of another type throws ClassCastException
      // only when all twelve children exist.
      return new FragmentBottomSheetSupportBinding((ConstraintLayout) rootView, primaryButton,
          firstCard, secondCard, image, image2, image3, image4, text1, text2, text3, text4, text5);
    }
    // For example, a missing text3 gives "Missing required view with ID:
    // com.elnera.superapppublic:id/text3", in the package:type/entry form that getResourceName
    // builds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
