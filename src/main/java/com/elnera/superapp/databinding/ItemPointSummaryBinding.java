/*
 * Binds the item_point_summary card layout to seven typed children: a chevron image, a custom
 * progress bar, a constraint barrier, a task list and three text views. inflate builds the tree
 * under a MaterialCardView root, optionally attaches it, and hands it to bind. bind looks each
 * child up in a fixed order beneath the root and throws naming the first one missing. Otherwise it
 * casts the root to MaterialCardView and builds the instance. Callers then read the public fields
 * and getRoot from the result.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.custom.ProgressBarWithTextOnRight;
import com.elnera.superapp.release.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemPointSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ProgressBarWithTextOnRight progressBar;

  /**
   * A Barrier is a ConstraintLayout helper view. It is bound here like any other child, so its id
   * must be present in the layout or bind throws.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound only as a view: no adapter or layout manager is set here, so callers must configure both
   * before it shows items.
   */
  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final AppCompatTextView extras;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemPointSummaryBinding(@NonNull MaterialCardView rootView, @NonNull ImageView chevron,
      @NonNull ProgressBarWithTextOnRight progressBar, @NonNull Barrier barrier,
      @NonNull RecyclerView taskList, @NonNull AppCompatTextView extras,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.progressBar = progressBar;
    this.barrier = barrier;
    this.taskList = taskList;
    this.extras = extras;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The inflater receives parent only for layout parameters. Attaching happens afterwards through
   * addView, so attachToParent true with a null parent throws.
   */
  @NonNull
  public static ItemPointSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go img_chevron, progress_bar, rv_barrier, rv_task, tv_extras, tv_sub_title,
    // tv_title, and id is reassigned before each one, so a break reports exactly the first one
    // missing. For example, if rv_task is absent, the three earlier lookups succeed, id becomes
    // R.id.rv_task, and later ids are never tried.
    missingId: {
      id = R.id.img_chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view under progress_bar must be a ProgressBarWithTextOnRight or a subclass. Otherwise
      // the assignment fails with ClassCastException instead of the missing-view error.
      ProgressBarWithTextOnRight progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.tv_extras;
      AppCompatTextView extras = ViewBindings.findChildViewById(rootView, id);
      if (extras == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to MaterialCardView assumes the layout root is that card type. All seven children
      // are non-null at this point.
      return new ItemPointSummaryBinding((MaterialCardView) rootView, chevron, progressBar, barrier,
          taskList, extras, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
