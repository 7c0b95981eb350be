/*
 * Binds the bill RecyclerView, the total TextView and the close button of
 * bottom_sheet_repayment_detail to non-null fields. inflate builds the tree and calls bind, which
 * looks up each id under the root in turn and throws for the first one missing. A binding
 * therefore exists only when all three views are present.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnera.majelisVisitPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout bottom_sheet_repayment_detail, whose root is a LinearLayout.
 */
@Instrumented
public final class BottomSheetRepaymentDetailBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  private final LinearLayout rootView;

  private BottomSheetRepaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBill, @NonNull TextView tvTotalAmount, @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.rvBill = rvBill;
    this.tvTotalAmount = tvTotalAmount;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRepaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_repayment_detail, parent, false);
    // A null parent with attachToParent set to true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRepaymentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id still set to that view. The code after
    // the block is reached only that way, since the success path returns inside it.
    missingId: {
      id = R.id.repayment_bills;
      RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.repayment_total;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.repayment_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BottomSheetRepaymentDetailBinding((LinearLayout) rootView, rvBill, tvTotalAmount, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
