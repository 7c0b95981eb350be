/*
 * Binds the activity_detail_top_up layout to typed fields: an app bar binding, four ImageViews, a
 * CardView, four LinearLayouts, two RecyclerViews, a NestedScrollView and seven TextViews. inflate
 * builds the tree unattached, adds it to the parent only on request, then hands the root to bind.
 * bind resolves each of the twenty ids in a fixed sequence, wrapping the app bar view in
 * AppbarLeftTitleBinding. It throws on the first id that resolves to nothing, and only when every
 * view is present does it build the object, which afterwards just holds the references.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Every field is final and assigned once in the private constructor, so a built instance never has
 * a missing view.
 */
@Instrumented
public final class ActivityDetailTopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLeftTitleBinding appbar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final CardView cardNearestAgent;

  @NonNull
  public final LinearLayout llAdminFee;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final RecyclerView rvPocket;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView noteText;

  /**
   * Arguments are assigned purely by position, and several share a type (four ImageViews, four
   * LinearLayouts, seven TextViews), so swapping two of the same type here or in the call in bind
   * compiles but wires the wrong views.
   */
  private ActivityDetailTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLeftTitleBinding appbar, @NonNull ImageView logoImage,
      @NonNull CardView cardNearestAgent, @NonNull LinearLayout llAdminFee,
      @NonNull ImageView statusImage, @NonNull ImageView arrowImage, @NonNull ImageView iconImage,
      @NonNull LinearLayout header, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView rvStep,
      @NonNull RecyclerView rvPocket, @NonNull NestedScrollView contentScroll,
      @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView balanceText,
      @NonNull TextView dateText, @NonNull TextView referenceText, @NonNull TextView statusText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.logoImage = logoImage;
    this.cardNearestAgent = cardNearestAgent;
    this.llAdminFee = llAdminFee;
    this.statusImage = statusImage;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.header = header;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.rvStep = rvStep;
    this.rvPocket = rvPocket;
    this.contentScroll = contentScroll;
    this.titleText = titleText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; attachment happens separately below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailTopUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped in AppbarLeftTitleBinding before any other lookup, so its
      // binding exists by the time the remaining ids are checked.
      AppbarLeftTitleBinding binding_appbar = AppbarLeftTitleBinding.bind(appbar);

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.summary_card;
      // cardNearestAgent is filled from the summary_card id, and the cast fails if that id belongs
      // to anything other than a CardView.
      CardView cardNearestAgent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardNearestAgent == null) {
        break missingId;
      }

      id = R.id.top_container;
      // llAdminFee is looked up under the id top_container, not under a details id.
      LinearLayout llAdminFee = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdminFee == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      // The field named header comes from the actions_layout id, not from header_layout, which
      // feeds headerLayout below.
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.top_up_list;
      // rvStep is read from the top_up_list id.
      RecyclerView rvStep = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.top_up_history_list;
      // rvPocket uses top_up_history_list, not the history_list id of the other history
      // screens.
      RecyclerView rvPocket = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPocket == null) {
        break missingId;
      }

      id = R.id.content_scroll;
      // The lookup order decides which id is reported: if both content_scroll and note_text are
      // missing, the exception names content_scroll because it is checked first.
      NestedScrollView contentScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.note_text;
      // note_text is the last required view; passing this check means all twenty lookups
      // succeeded.
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, which throws ClassCastException if the
      // layout's top element is another type.
      return new ActivityDetailTopUpBinding((ConstraintLayout) rootView, binding_appbar, logoImage,
          cardNearestAgent, llAdminFee, statusImage, arrowImage, iconImage, header,
          headerLayout, footerLayout, rvStep, rvPocket, contentScroll, titleText, amountText,
          balanceText, dateText, referenceText, statusText, noteText);
    }
    // id is the value set just before the lookup that broke out, so the message always names the
    // first missing view in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
