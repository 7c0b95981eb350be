/*
 * Wraps the summary bottom-sheet view tree from R.layout.fragment_bottom_sheet_hv_summary in typed
 * fields. Both inflate overloads create the tree and hand it to bind. bind looks up six required
 * descendants by id and passes them to the private constructor. Since bind is the only caller of
 * that constructor and returns only when every lookup succeeds, a returned object never holds a
 * null view. A missing descendant ends in a NullPointerException that names the first failed id in
 * lookup order.
 */
package com.elnera.homevisit.databinding;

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
import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout fragment_bottom_sheet_hv_summary, whose root is a LinearLayout.
 */
@Instrumented
public final class FragmentBottomSheetHvSummaryBinding implements ViewBinding {
  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final RecyclerView p;

  @NonNull
  public final ProgressBar g;

  @NonNull
  public final MaterialButton d;

  @NonNull
  public final MaterialButton c;

  /**
   * Exactly the view given to bind, cast to LinearLayout and returned by getRoot; the six public
   * fields are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentBottomSheetHvSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView u, @NonNull TextView v, @NonNull RecyclerView p, @NonNull ProgressBar g, @NonNull MaterialButton d, @NonNull MaterialButton c) {
    this.rootView = rootView;
    this.u = u;
    this.v = v;
    this.p = p;
    this.g = g;
    this.d = d;
    this.c = c;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetHvSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetHvSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation build layout params from it, while false keeps the view
    // detached. Attaching happens through addView only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_hv_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetHvSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after any break id still names the view that
    // was not found. For example, if summary_list is absent, the message names summary_list even
    // when later ids are absent too.
    missingId: {
      id = R.id.summary_total;
      TextView u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.summary_desc;
      TextView v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.summary_list;
      RecyclerView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.summary_loading;
      ProgressBar g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.summary_submit;
      MaterialButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.summary_back;
      MaterialButton c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new FragmentBottomSheetHvSummaryBinding((LinearLayout) rootView, u, v, p, g, d, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
