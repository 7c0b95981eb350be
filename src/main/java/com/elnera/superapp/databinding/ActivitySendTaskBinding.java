/*
 * Binds the activity_send_task layout to typed references for its root ConstraintLayout and
 * thirteen children. inflate creates the tree and hands it to bind. bind checks each required id
 * in turn, throws naming the first missing one, and only then builds the immutable binding. The
 * loading_screen child is an included layout: bind finds its View like the others and wraps it
 * with SendTaskLoadingScreenBinding.bind, so callers reach its inner views through a nested
 * binding rather than a raw View.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySendTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final AppCompatImageView imgEmpty;

  /**
   * A ConstraintLayout Group is a helper that refers to other views. It is still looked up by id
   * like a real child, and it must exist for bind to succeed.
   */
  @NonNull
  public final Group layoutLoading;

  /**
   * Typed as plain View, so any view class with this id passes bind without a cast failure.
   */
  @NonNull
  public final View lineHeader;

  @NonNull
  public final LinearLayout llClosing;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final ProgressBar loading;

  /**
   * Holds the nested binding built from the loading_screen view, not the view itself.
   */
  @NonNull
  public final SendTaskLoadingScreenBinding loadingScreen;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView tvClosing;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Private, so only bind constructs instances, after every lookup and the nested bind have
   * succeeded.
   */
  private ActivitySendTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSend, @NonNull LinearLayout header, @NonNull AppCompatImageView imgEmpty,
      @NonNull Group layoutLoading, @NonNull View lineHeader, @NonNull LinearLayout llClosing,
      @NonNull LinearLayout llFooter, @NonNull ProgressBar loading,
      @NonNull SendTaskLoadingScreenBinding loadingScreen, @NonNull RecyclerView rvTask,
      @NonNull TextView tvClosing, @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.header = header;
    this.imgEmpty = imgEmpty;
    this.layoutLoading = layoutLoading;
    this.lineHeader = lineHeader;
    this.llClosing = llClosing;
    this.llFooter = llFooter;
    this.loading = loading;
    this.loadingScreen = loadingScreen;
    this.rvTask = rvTask;
    this.tvClosing = tvClosing;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and root stays the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_send_task, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The id variable records each attempt, so the message names the first absent id in the order
    // below.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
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

      id = R.id.layout_loading;
      Group layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.line_header;
      View lineHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineHeader == null) {
        break missingId;
      }

      id = R.id.ll_closing;
      LinearLayout llClosing = ViewBindings.findChildViewById(rootView, id);
      if (llClosing == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      // Found as a plain View first so the shared null check applies; only a present view reaches
      // the nested bind.
      View loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }
      // The nested bind runs before rv_task, tv_closing and tv_empty are checked, so any failure
      // it raises surfaces ahead of a missing id among those three.
      SendTaskLoadingScreenBinding binding_loadingScreen = SendTaskLoadingScreenBinding.bind(loadingScreen);

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tv_closing;
      TextView tvClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvClosing == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast is deferred until all thirteen lookups and the nested bind have succeeded.
      return new ActivitySendTaskBinding((ConstraintLayout) rootView, btnBack, btnSend, header,
          imgEmpty, layoutLoading, lineHeader, llClosing, llFooter, loading, binding_loadingScreen,
          rvTask, tvClosing, tvEmpty);
    }
    // The resource name of the last id tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
