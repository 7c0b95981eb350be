/*
 * Binds the views of the mv summary layout to typed fields. Either inflate overload inflates the
 * layout and hands the root to bind, which looks up six child views by id and passes them with the
 * root to the private constructor. bind stops at the first missing id and throws a
 * NullPointerException naming it, so a binding either holds every view or is never created.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds the views of layout fragment_bottom_sheet_mv_summary, whose root is a LinearLayout.
 */
@Instrumented
public final class FragmentBottomSheetMvSummaryBinding implements ViewBinding {
  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this, after it has checked that none of the six views is null.
   */
  private FragmentBottomSheetMvSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotal, @NonNull TextView tvDesc, @NonNull RecyclerView rvSummary, @NonNull ProgressBar loadingIndicator, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnBack) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.tvDesc = tvDesc;
    this.rvSummary = rvSummary;
    this.loadingIndicator = loadingIndicator;
    this.btnSave = btnSave;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMvSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMvSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater make layout params of the parent's type
    // without adding the view, and addView below does the attaching. When attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_mv_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMvSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id under check, so a break out of this labelled block leaves the missing
    // one for the message below. The order of checks decides which id is named when several are
    // missing.
    missingId: {
      id = R.id.mv_summary_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.mv_summary_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.mv_summary_list;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      id = R.id.mv_summary_loading;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mv_summary_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.mv_summary_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a LinearLayout.
      return new FragmentBottomSheetMvSummaryBinding((LinearLayout) rootView, tvTotal, tvDesc, rvSummary, loadingIndicator, btnSave, btnBack);
    }
    // getResourceName gives the full resource name, such as package:id/mv_summary_desc when that
    // view is absent, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
