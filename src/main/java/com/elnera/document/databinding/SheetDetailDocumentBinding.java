/*
 * Wraps a detail sheet layout rooted at a NestedScrollView. It exposes a button, five
 * LinearLayouts, six images and ten TextViews as final fields. inflate builds the view tree and
 * passes its root to bind. bind looks up every child by id in one fixed order and throws at the
 * first id that is missing, so a returned instance always has all twenty-two children. Field names
 * do not always match the ids. Several ids carry a sheet prefix, for example sheetFirstText for
 * firstText and sheetFirstImage for firstImage, while others such as thirdLayout and tenthText
 * match their fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.document.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SheetDetailDocumentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the guidance bindings, this root is not also exposed as a separate
   * public field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the id named button, which is the first lookup in bind, so a missing button is
   * reported before any other missing view.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final LinearLayout fifthLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  /**
   * Private, so an instance can only come from bind, after each of the twenty-two lookups has
   * returned a non-null view.
   */
  private SheetDetailDocumentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton button, @NonNull TextView firstText,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull LinearLayout fifthLayout,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText) {
    this.rootView = rootView;
    this.button = button;
    this.firstText = firstText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fifthLayout = fifthLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience entry point that inflates the sheet layout and then delegates to bind, so it can
   * throw the same missing-view exception.
   */
  @NonNull
  public static SheetDetailDocumentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the root view itself is returned, while parent only supplies layout
    // parameters. Attaching happens separately below.
    View root = inflater.inflate(R.layout.sheet_detail_document, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order follows the constructor's parameter order, not the field numbering in the names.
   * fifthLayout is checked between sheetThirdText and sheetFourthText. The error message therefore
   * names whichever of these comes first in that order.
   */
  @NonNull
  public static SheetDetailDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds the id that was not found.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // firstText comes from sheetFirstText. The same prefix applies to firstLayout, secondLayout,
      // firstImage, secondImage and texts two through seven.
      id = R.id.sheetFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.sheetFirstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.sheetSecondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // thirdLayout and fourthLayout use unprefixed ids, unlike the first two layouts.
      id = R.id.thirdLayout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.fourthLayout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.sheetFirstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.sheetSecondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The third to sixth images are plain ImageViews, unlike the first two, which are
      // AppCompatImageViews.
      id = R.id.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourthImage;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifthImage;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sixthImage;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.sheetSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.sheetThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Looked up after sheetThirdText and before sheetFourthText, matching its position in the
      // constructor.
      id = R.id.fifthLayout;
      LinearLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = R.id.sheetFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.sheetFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sheetSixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.sheetSeventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // The last three texts use unprefixed ids: eighthText, ninthText and tenthText.
      id = R.id.eighthText;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // The cast to NestedScrollView throws ClassCastException for any other root type, but only
      // after every child lookup has succeeded.
      return new SheetDetailDocumentBinding((NestedScrollView) rootView, button, firstText,
          firstLayout, secondLayout, thirdLayout, fourthLayout, firstImage, secondImage, thirdImage,
          fourthImage, fifthImage, sixthImage, secondText, thirdText, fifthLayout, fourthText,
          fifthText, sixthText, seventhText, eighthText, ninthText, tenthText);
    }
    // id still holds the last value assigned before the break, so the message names the view that
    // failed, not a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
