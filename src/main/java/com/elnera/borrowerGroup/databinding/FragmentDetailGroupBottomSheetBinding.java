/*
 * Binds the fragment_detail_group_bottom_sheet layout: its root LinearLayout plus twenty-five
 * descendants. One of these, location_address, is wrapped in a ViewGroupLocationBinding instead of
 * being held as a plain View. Callers get an instance from an inflate overload, which inflates the
 * layout and hands its root to bind, or they call bind directly on a tree inflated elsewhere. bind
 * resolves every id in a fixed order and constructs the object only if all of them exist, so every
 * public field is non-null on any instance. A missing view ends in a NullPointerException that
 * carries the id's resource name.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.borrowerGroup.databinding.ViewGroupLocationBinding;
import com.elnera.ui.component.badge.FunDsBadge;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Detail sheet of a group: status badges, schedule, members, amounts, member survey states, location and actions.
 */
@Instrumented
public final class FragmentDetailGroupBottomSheetBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; its type must be LinearLayout, since bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * primaryBadge and badgeStatus are two separate FunDsBadge views found by the distinct ids
   * primary_badge and badge_status, and bind looks up each on its own.
   */
  @NonNull
  public final FunDsBadge primaryBadge;

  @NonNull
  public final FunDsBadge badgeStatus;

  /**
   * The declared type of each field must match the view in the layout. A view under ll_status of
   * another type makes the assignment in bind fail with ClassCastException, not a null-check
   * break.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView termText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout productRow;

  /**
   * The four container_* layouts are found independently of one another. bind sets no visibility
   * or content on any view, so callers start from whatever state the layout declares.
   */
  @NonNull
  public final LinearLayout containerApproved;

  @NonNull
  public final LinearLayout containerProcessed;

  @NonNull
  public final LinearLayout containerRejected;

  @NonNull
  public final LinearLayout containerDocUkCompleted;

  @NonNull
  public final TextView tvLblLocation;

  /**
   * Holds a nested binding, not a View. Views under location_address are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final ViewGroupLocationBinding locationAddress;

  @NonNull
  public final TextView lblReAssign;

  @NonNull
  public final LinearLayout footer;

  /**
   * btnChange and actionButton are distinct AppCompatButton views; this class registers no
   * listeners, so click handling is left to callers.
   */
  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Private; only bind calls it, with arguments in the same order as its lookups and with the
   * nested binding in place of the raw location view.
   */
  private FragmentDetailGroupBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingIndicator, @NonNull FunDsBadge primaryBadge, @NonNull FunDsBadge badgeStatus, @NonNull LinearLayout llStatus, @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView addressText, @NonNull TextView amountText, @NonNull TextView totalText, @NonNull TextView termText, @NonNull TextView rateText, @NonNull TextView feeText, @NonNull TextView referenceText, @NonNull TextView noteText, @NonNull LinearLayout productRow, @NonNull LinearLayout containerApproved, @NonNull LinearLayout containerProcessed, @NonNull LinearLayout containerRejected, @NonNull LinearLayout containerDocUkCompleted, @NonNull TextView tvLblLocation, @NonNull ViewGroupLocationBinding locationAddress, @NonNull TextView lblReAssign, @NonNull LinearLayout footer, @NonNull AppCompatButton btnChange, @NonNull AppCompatButton actionButton) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.primaryBadge = primaryBadge;
    this.badgeStatus = badgeStatus;
    this.llStatus = llStatus;
    this.nameText = nameText;
    this.dateText = dateText;
    this.addressText = addressText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.termText = termText;
    this.rateText = rateText;
    this.feeText = feeText;
    this.referenceText = referenceText;
    this.noteText = noteText;
    this.productRow = productRow;
    this.containerApproved = containerApproved;
    this.containerProcessed = containerProcessed;
    this.containerRejected = containerRejected;
    this.containerDocUkCompleted = containerDocUkCompleted;
    this.tvLblLocation = tvLblLocation;
    this.locationAddress = locationAddress;
    this.lblReAssign = lblReAssign;
    this.footer = footer;
    this.btnChange = btnChange;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentDetailGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the root's layout params be built for that
   * parent, and the inflater still returns the layout root. The explicit addView then attaches it
   * on request. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentDetailGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_group_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the views below rootView. Where an id repeats, the first match in child order
   * is the one bound. Each failure leaves id on the view that was missing, so the message always
   * names exactly one view: the earliest absent one in this order.
   */
  @NonNull
  public static FragmentDetailGroupBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.primary_badge;
      FunDsBadge primaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (primaryBadge == null) {
        break missingId;
      }

      id = R.id.badge_status;
      FunDsBadge badgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (badgeStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.product_row;
      LinearLayout productRow = ViewBindings.findChildViewById(rootView, id);
      if (productRow == null) {
        break missingId;
      }

      id = R.id.container_approved;
      LinearLayout containerApproved = ViewBindings.findChildViewById(rootView, id);
      if (containerApproved == null) {
        break missingId;
      }

      id = R.id.container_processed;
      LinearLayout containerProcessed = ViewBindings.findChildViewById(rootView, id);
      if (containerProcessed == null) {
        break missingId;
      }

      id = R.id.container_rejected;
      LinearLayout containerRejected = ViewBindings.findChildViewById(rootView, id);
      if (containerRejected == null) {
        break missingId;
      }

      id = R.id.container_doc_uk_completed;
      LinearLayout containerDocUkCompleted = ViewBindings.findChildViewById(rootView, id);
      if (containerDocUkCompleted == null) {
        break missingId;
      }

      id = R.id.tv_lbl_location;
      TextView tvLblLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLocation == null) {
        break missingId;
      }

      id = R.id.location_address;
      // Fetched as a plain View because only ViewGroupLocationBinding.bind needs its concrete
      // type. That call runs before lbl_re_assign is looked up, so anything it throws surfaces
      // ahead of the remaining checks.
      View locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }
      ViewGroupLocationBinding binding_locationAddress = ViewGroupLocationBinding.bind(locationAddress);

      id = R.id.lbl_re_assign;
      TextView lblReAssign = ViewBindings.findChildViewById(rootView, id);
      if (lblReAssign == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.btn_change;
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Reached only when all twenty-five lookups succeed; the root cast here is the last step
      // that can fail.
      return new FragmentDetailGroupBottomSheetBinding((LinearLayout) rootView, loadingIndicator, primaryBadge, badgeStatus, llStatus, nameText, dateText, addressText, amountText, totalText, termText, rateText, feeText, referenceText, noteText, productRow, containerApproved, containerProcessed, containerRejected, containerDocUkCompleted, tvLblLocation, binding_locationAddress, lblReAssign, footer, btnChange, actionButton);
    }
    // Reached only through a break. id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
