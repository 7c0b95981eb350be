/*
 * Binds an instructions block made of an icon, an included divider, a title and a body text. The
 * icon and texts are plain child lookups. The divider's view is instead handed to
 * FundsDividerDefaultLayoutBinding.bind, and the field keeps the resulting nested binding. inflate
 * creates R.layout.fundsBottomSheetIntructions, optionally adds it to parent, and binds the root.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsBottomSheetIntructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * A nested binding rather than a view, so the divider's own views are reached through this
   * object.
   */
  @NonNull
  public final FundsDividerDefaultLayoutBinding divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyText;

  private FundsBottomSheetIntructionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull FundsDividerDefaultLayoutBinding divider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText) {
    this.rootView = rootView;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsBottomSheetIntructionsBinding bind(@NonNull View rootView) {
    int id = R.id.G;
    missingId: {
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.c0;
      // Looked up as a plain View because the nested binding handles the included layout's type;
      // only null is checked here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before the title and body lookups, so any failure it raises comes
      // ahead of a missing R.id.z0 or R.id.L0.
      FundsDividerDefaultLayoutBinding binding_divider = FundsDividerDefaultLayoutBinding.bind(divider);

      id = R.id.z0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.L0;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new FundsBottomSheetIntructionsBinding((LinearLayout) rootView, icon, binding_divider, titleText, bodyText);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundsBottomSheetIntructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fundsBottomSheetIntructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
