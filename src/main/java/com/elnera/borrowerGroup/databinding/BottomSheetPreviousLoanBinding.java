/*
 * Wraps the root LinearLayout of the bottom_sheet_previous_loan layout and holds typed references
 * to eleven of its descendant views, so callers read fields instead of calling findViewById. Both
 * inflate overloads end in bind, which looks up every view by id in a fixed order and builds the
 * instance only when all of them are found. The first absent id stops the lookup and is reported
 * by its resource name in a NullPointerException. Nothing is cached or shared between instances,
 * so each call to inflate or bind yields a new object tied to one view tree.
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
import com.elnera.ui.component.label.FunDsLabel;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A borrower's previous loan: cycle, outstanding, instalment, loan id, plafond, tenor, DPD and restructure date.
 */
@Instrumented
public final class BottomSheetPreviousLoanBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to LinearLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FunDsLabel loanLabel;

  @NonNull
  public final TextView principalText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView borrowerText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView termText;

  @NonNull
  public final AppCompatButton button;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it has
   * already checked for null.
   */
  private BottomSheetPreviousLoanBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadingIndicator, @NonNull FunDsLabel loanLabel, @NonNull TextView principalText, @NonNull TextView titleText, @NonNull TextView statusText, @NonNull TextView paymentText, @NonNull TextView balanceText, @NonNull TextView borrowerText, @NonNull TextView amountText, @NonNull TextView termText, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.loanLabel = loanLabel;
    this.principalText = principalText;
    this.titleText = titleText;
    this.statusText = statusText;
    this.paymentText = paymentText;
    this.balanceText = balanceText;
    this.borrowerText = borrowerText;
    this.amountText = amountText;
    this.termText = termText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static BottomSheetPreviousLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so inflate returns the layout root rather than the
   * parent, and bind receives that root. Attaching is then done by addView. A true attachToParent
   * therefore needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static BottomSheetPreviousLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_previous_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup. When a lookup returns null and breaks out of the
   * labelled block, id still names the missing view, and views found earlier are dropped. For
   * example, if status_text is absent, the lookups stop after title_text, the message names
   * status_text, and payment_text and later ids are never checked.
   */
  @NonNull
  public static BottomSheetPreviousLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loan_label;
      FunDsLabel loanLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanLabel == null) {
        break missingId;
      }

      id = R.id.principal_text;
      TextView principalText = ViewBindings.findChildViewById(rootView, id);
      if (principalText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.borrower_text;
      TextView borrowerText = ViewBindings.findChildViewById(rootView, id);
      if (borrowerText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = ViewBindings.findChildViewById(rootView, id);
      if (termText == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      return new BottomSheetPreviousLoanBinding((LinearLayout) rootView, loadingIndicator, loanLabel, principalText, titleText, statusText, paymentText, balanceText, borrowerText, amountText, termText, button);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
