/*
 * Binds a LinearLayout section made of header texts, start and end icons, a content container, a
 * footer with a progress bar, a RecyclerView, a late-label text and a divider. inflate builds
 * item_titip_bayar and calls bind, which resolves ten child IDs in a fixed order. The binding is
 * created only when every lookup succeeds. The first missing ID ends the labeled block and is
 * reported through a NullPointerException carrying its resource name. The binding attaches no
 * adapter or layout manager to rvContent.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTitipBayarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvLate;

  private ItemTitipBayarBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivAlert,
      @NonNull ImageView endIcon, @NonNull LinearLayout footerLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContent,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView tvLate) {
    this.rootView = rootView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.ivAlert = ivAlert;
    this.endIcon = endIcon;
    this.footerLayout = footerLayout;
    this.progressBar = progressBar;
    this.rvContent = rvContent;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tvLate = tvLate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitipBayarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. parent must
    // be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_titip_bayar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitipBayarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and still holds the failing ID after a break. For
    // example, if recycler_view is absent, six lookups succeed and the seventh breaks with id
    // equal to R.id.recycler_view, which the exception message then names.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // icon_start backs ivAlert and icon_end backs endIcon. Swapping the two IDs in the layout
      // would swap the fields without any error here.
      id = R.id.icon_start;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.icon_end;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // text_header backs titleText. text_subtitle and tv_late follow for subtitleText and tvLate.
      id = R.id.text_header;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_late;
      TextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemTitipBayarBinding((LinearLayout) rootView, divider, contentLayout, ivAlert,
          endIcon, footerLayout, progressBar, rvContent, titleText, subtitleText, tvLate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
