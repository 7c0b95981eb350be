/*
 * Gives typed access to the twenty child views of the activity_soskomlap_geotagging layout, one of
 * which is wrapped in its own nested binding. inflate creates the tree from the layout and passes
 * its root to bind. bind resolves each child by id in a fixed order and throws on the first one
 * that is absent. It builds the nested error-card binding from the last view it finds, and only
 * then calls the private constructor. The result does not change afterwards; callers read the
 * public fields or call getRoot.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.soskomlap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * All twenty public fields are non-null because bind checks every lookup before constructing;
 * nineteen hold views and errorCard holds a nested binding.
 */
@Instrumented
public final class ActivitySoskomlapGeotaggingBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final ConstraintLayout secondPanel;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout linearPanel;

  @NonNull
  public final FragmentContainerView mapContainer;

  /**
   * Declared as a plain View, so bind only checks that a view with this id exists, not what kind
   * it is; callers needing a subclass must cast.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the binding that bind creates from the view found under error_card, not that view
   * itself.
   */
  @NonNull
  public final SoskomlapGeotaggingErrorCardBinding errorCard;

  /**
   * Private, so the only way in is bind, which supplies arguments it has already null-checked; the
   * constructor just stores them.
   */
  private ActivitySoskomlapGeotaggingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
      @NonNull AppCompatImageView fourthImage, @NonNull AppCompatImageView fifthImage,
      @NonNull ConstraintLayout firstPanel, @NonNull ConstraintLayout secondPanel,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout linearPanel,
      @NonNull FragmentContainerView mapContainer, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView hintText,
      @NonNull TextView footerText, @NonNull SoskomlapGeotaggingErrorCardBinding errorCard) {
    this.rootView = rootView;
    this.button = button;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.appBar = appBar;
    this.linearPanel = linearPanel;
    this.mapContainer = mapContainer;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.errorCard = errorCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoskomlapGeotaggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoskomlapGeotaggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout params, and false keeps the
    // root detached; the explicit addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_soskomlap_geotagging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoskomlapGeotaggingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is then reported below.
    int id;
    // Each lookup sets id before searching, so the first null leaves id naming that view: with
    // both map_container and footer_text absent, the break at map_container fires first and the
    // message names only map_container.
    missingId: {
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.first_panel;
      ConstraintLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.second_panel;
      ConstraintLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.linear_panel;
      LinearLayout linearPanel = ViewBindings.findChildViewById(rootView, id);
      if (linearPanel == null) {
        break missingId;
      }

      id = R.id.map_container;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.error_card;
      // Fetched as a plain View because it is needed only as the argument to the nested bind
      // below; a null here is reported through the break like every other missing view.
      View errorCard = ViewBindings.findChildViewById(rootView, id);
      if (errorCard == null) {
        break missingId;
      }
      // The nested bind runs only after every other lookup has succeeded; it is outside the null
      // checks, so whatever it throws is not turned into the missing-view message here.
      SoskomlapGeotaggingErrorCardBinding binding_errorCard = SoskomlapGeotaggingErrorCardBinding.bind(errorCard);

      // The root is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException even with every child present.
      return new ActivitySoskomlapGeotaggingBinding((ConstraintLayout) rootView, button, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, firstPanel, secondPanel, appBar,
          linearPanel, mapContainer, firstDivider, secondDivider, toolbar, titleText, subtitleText,
          detailText, hintText, footerText, binding_errorCard);
    }
    // Runs only after a break, so id holds the missing view's id; getResourceName expands it to
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
