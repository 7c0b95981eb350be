/*
 * Resolves the children of a ConstraintLayout-rooted row in one pass, in the order the fields are
 * declared. It either returns a binding holding every one of them or throws, naming the first id
 * not found. inflate builds a fresh tree and hands it to bind, while bind alone serves a tree
 * inflated elsewhere. The binding keeps references only; it sets no text, visibility or listener
 * on the views it holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.ui.component.badge.FunDsBadge;
import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds eleven required children of this row: two badges, two layouts, an ivTagline, a lblReAssign and five
 * texts.
 */
@Instrumented
public final class ItemMajelisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * badgeStatus and badgeDraft are both FunDsBadge, found under two distinct ids; the view under
   * each id must be a FunDsBadge for the assignment in bind to succeed.
   */
  @NonNull
  public final FunDsBadge badgeStatus;

  @NonNull
  public final FunDsBadge badgeDraft;

  @NonNull
  public final LinearLayout containerStatus;

  @NonNull
  public final LinearLayout tvDigitalMajelisTag;

  /**
   * The view found for ivTagline must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivTagline;

  @NonNull
  public final FunDsLabel lblReAssign;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  private ItemMajelisBinding(@NonNull ConstraintLayout rootView, @NonNull FunDsBadge badgeStatus,
      @NonNull FunDsBadge badgeDraft, @NonNull LinearLayout containerStatus,
      @NonNull LinearLayout tvDigitalMajelisTag, @NonNull ImageView ivTagline, @NonNull FunDsLabel lblReAssign,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive) {
    this.rootView = rootView;
    this.badgeStatus = badgeStatus;
    this.badgeDraft = badgeDraft;
    this.containerStatus = containerStatus;
    this.tvDigitalMajelisTag = tvDigitalMajelisTag;
    this.ivTagline = ivTagline;
    this.lblReAssign = lblReAssign;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching happens below when
    // attachToParent is true, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.D, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajelisBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is reassigned before each of the eleven lookups. If badgeStatus and badgeDraft are found
    // but containerStatus is not, the break leaves id at R.id.A0 and the error names that
    // resource.
    missingId: {
      id = R.id.f;
      FunDsBadge badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.g;
      FunDsBadge badgeDraft = ViewBindings.findChildViewById(rootView, id);
      if (badgeDraft == null) {
        break missingId;
      }

      id = R.id.A0;
      LinearLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      id = R.id.B0;
      LinearLayout tvDigitalMajelisTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitalMajelisTag == null) {
        break missingId;
      }

      id = R.id.k1;
      ImageView ivTagline = ViewBindings.findChildViewById(rootView, id);
      if (ivTagline == null) {
        break missingId;
      }

      id = R.id.u1;
      // The lblReAssign must be a FunDsLabel, or the assignment throws ClassCastException.
      FunDsLabel lblReAssign = ViewBindings.findChildViewById(rootView, id);
      if (lblReAssign == null) {
        break missingId;
      }

      id = R.id.U2;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.o3;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // textFour uses the same id constant as fields in other layouts of this package; the lookup
      // stays under this rootView.
      id = R.id.r4;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // The arguments follow the constructor order exactly. Swapping two of the same type, such as
      // the two badges or any two texts, would still compile but bind the wrong views.
      return new ItemMajelisBinding((ConstraintLayout) rootView, badgeStatus, badgeDraft,
          containerStatus, tvDigitalMajelisTag, ivTagline, lblReAssign, textOne, textTwo, textThree, textFour,
          textFive);
    }
    // The resources come from rootView itself, so the message uses the resource name for whichever
    // id the failed step left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
