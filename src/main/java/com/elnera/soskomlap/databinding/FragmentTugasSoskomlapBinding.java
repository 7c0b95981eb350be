/*
 * Gives the task list screen direct handles on its date label, progress bar, empty-state image and
 * text, and the RecyclerView of tasks. The screen can then switch between loading, empty and
 * filled views without searching the tree. inflate builds the layout and passes the root to bind.
 * bind finds each of the five views by id and either wraps them with the root or throws an
 * exception naming the first one that is absent.
 */
package com.elnera.soskomlap.databinding;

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
import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for fragment_tugas_soskomlap: the date, the task list and its loading and empty states.
 */
@Instrumented
public final class FragmentTugasSoskomlapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imgEmptyTask;

  @NonNull
  public final TextView tvEmptyTask;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * Private, so only bind creates instances, after every view has passed its null check.
   */
  private FragmentTugasSoskomlapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull ProgressBar progressBar, @NonNull ImageView imgEmptyTask, @NonNull TextView tvEmptyTask, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.progressBar = progressBar;
    this.imgEmptyTask = imgEmptyTask;
    this.tvEmptyTask = tvEmptyTask;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTugasSoskomlapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTugasSoskomlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false in the inflate call, and the flag is applied afterwards through addView,
    // which throws a NullPointerException when the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.fragment_tugas_soskomlap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTugasSoskomlapBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup so a failed one can be named after the block; with
    // progress_bar and rv_task both missing, the message names progress_bar because it is checked
    // first.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.img_empty_task;
      ImageView imgEmptyTask = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyTask == null) {
        break missingId;
      }

      id = R.id.tv_empty_task;
      TextView tvEmptyTask = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTask == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentTugasSoskomlapBinding((LinearLayout) rootView, tvDate, progressBar, imgEmptyTask, tvEmptyTask, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
