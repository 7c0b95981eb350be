/*
 * Gives typed access to the views of the activity_draft layout, whose root is a RelativeLayout.
 * inflate creates the tree and passes it to bind, which checks nine children by ID in a fixed
 * order and then builds the object through the private constructor. The root itself fills both
 * rootView and container. None of the children here is wrapped in a nested binding, and a missing
 * view aborts with an exception rather than yielding a binding with null fields.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Bound as a plain LinearLayout, so any views inside it are reached through this view, not
   * through fields of this class.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView imgEmpty;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final ProgressBar prgDraft;

  @NonNull
  public final RecyclerView recDraft;

  /**
   * Assigned from the root by a cast in bind, never by ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private, so bind is the only way to create an instance and its checks cannot be bypassed.
   */
  private ActivityDraftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout header, @NonNull AppCompatImageView imgEmpty,
      @NonNull LinearLayout llNote, @NonNull ProgressBar prgDraft, @NonNull RecyclerView recDraft,
      @NonNull RelativeLayout container, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.imgEmpty = imgEmpty;
    this.llNote = llNote;
    this.prgDraft = prgDraft;
    this.recDraft = recDraft;
    this.container = container;
    this.swipeContainer = swipeContainer;
    this.tvEmpty = tvEmpty;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachment off, so the caller receives a detached root and must
    // add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced to false so that bind gets the layout's own root; parent is still
    // passed so the inflater can build matching layout params. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The result is assigned to a typed local, so a view that has the right ID but the wrong
      // class throws ClassCastException here instead of breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img_empty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.prg_draft;
      ProgressBar prgDraft = ViewBindings.findChildViewById(rootView, id);
      if (prgDraft == null) {
        break missingId;
      }

      id = R.id.rec_draft;
      RecyclerView recDraft = ViewBindings.findChildViewById(rootView, id);
      if (recDraft == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so this step cannot trigger the missing-view path
      // and leaves id unchanged.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      return new ActivityDraftBinding((RelativeLayout) rootView, btnBack, header, imgEmpty, llNote,
          prgDraft, recDraft, container, swipeContainer, tvEmpty, tvTitleToolbar);
    }
    // id still holds the last ID tried, so the exception names the first absent view; a missing
    // swipe_container, for example, is reported with a name of the form
    // package:id/swipe_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
