/*
 * Binds the fragment_bottom_sheet_re_sync layout: a ConstraintLayout root holding btnCancel and
 * btnReSync AppCompatButtons, two ImageViews and two TextViews. Callers inflate through either
 * overload, and the one-argument form delegates with no parent. Both end in bind, which resolves
 * the six child IDs in order. The binding is returned only when all six exist; otherwise bind
 * throws NullPointerException naming the first absent ID.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetReSyncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReSync;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final ImageView imgReSync;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentBottomSheetReSyncBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReSync,
      @NonNull ImageView divider, @NonNull ImageView imgReSync, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReSync = btnReSync;
    this.divider = divider;
    this.imgReSync = imgReSync;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetReSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated standalone, so the layout_* attributes on the root
    // have no parent to build layout params from. Use the three-argument form when the container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetReSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_re_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetReSyncBinding bind(@NonNull View rootView) {
    // missing resource IDs
    int id;
    // id is overwritten before each lookup, so on a break it names exactly the missing view. For
    // example, a layout lacking img_re_sync stops there after btn_cancel, btn_re_sync and divider
    // were found.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_re_sync;
      AppCompatButton btnReSync = ViewBindings.findChildViewById(rootView, id);
      if (btnReSync == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_re_sync;
      ImageView imgReSync = ViewBindings.findChildViewById(rootView, id);
      if (imgReSync == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that is the layout's root type; any other type throws
      // ClassCastException.
      return new FragmentBottomSheetReSyncBinding((ConstraintLayout) rootView, btnCancel, btnReSync,
          divider, imgReSync, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
