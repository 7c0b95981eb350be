/*
 * Binds the activity_member_of_group layout to a header view, an app bar binding, a progress bar,
 * a RecyclerView, a search field with its layout, and a TextView. inflate creates the root
 * unattached, adds it to a parent only when asked, and passes it to bind. bind looks up each id in
 * order and throws naming the first one that is missing. The layout root itself also serves as
 * contentLayout, so that field needs no lookup.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Instances are created only by bind through the private constructor, and each field is final.
 */
@Instrumented
public final class ActivityMemberOfGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final FundsAppbarBinding appbar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView rvMitraModal;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView tvMitraCount;

  /**
   * headerView and contentLayout are the only arguments typed as bare View and ConstraintLayout;
   * rootView and contentLayout arrive as the same object from bind.
   */
  private ActivityMemberOfGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull FundsAppbarBinding appbar, @NonNull ProgressBar loadingBar,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView rvMitraModal,
      @NonNull TextInputEditText searchInput, @NonNull TextInputLayout searchLayout,
      @NonNull TextView tvMitraCount) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.appbar = appbar;
    this.loadingBar = loadingBar;
    this.contentLayout = contentLayout;
    this.rvMitraModal = rvMitraModal;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.tvMitraCount = tvMitraCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberOfGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberOfGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so attachToParent true with a null parent fails
    // at the addView call below.
    View root = inflater.inflate(R.layout.activity_member_of_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberOfGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_view;
      // headerView is stored as a plain View without a cast, so any view type with this id is
      // accepted.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.top_container;
      // The app bar comes from the top_container id and is wrapped in FundsAppbarBinding, unlike
      // the other bindings, which read an appbar id into AppbarLeftTitleBinding.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      FundsAppbarBinding binding_appbar = FundsAppbarBinding.bind(appbar);

      id = R.id.loading_bar;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it has no id check and cannot be reported missing; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.member_list;
      // rvMitraModal is read from the member_list id.
      RecyclerView rvMitraModal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMitraModal == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      // tvMitraCount is filled from the empty_text id.
      TextView tvMitraCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMitraCount == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and contentLayout, so getRoot() and
      // contentLayout always refer to one view.
      return new ActivityMemberOfGroupBinding((ConstraintLayout) rootView, headerView, binding_appbar,
          loadingBar, contentLayout, rvMitraModal, searchInput, searchLayout, tvMitraCount);
    }
    // id holds the last value set before the break, for example search_layout when search_input
    // was found but search_layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
