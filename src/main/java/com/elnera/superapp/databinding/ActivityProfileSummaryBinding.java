/*
 * Binds the activity_profile_summary layout to typed references for its root ConstraintLayout and
 * twenty-one child views, so callers reach views through fields instead of repeated lookups. Both
 * inflate overloads end in bind, which is also the entry point when the layout was inflated
 * elsewhere. bind resolves every child id under the given root and stops at the first one that is
 * missing. Only when all are present does it call the private constructor, so every instance it
 * returns has every field filled. The fields are final and set once, so a binding refers to one
 * inflated view tree for its whole life.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class ActivityProfileSummaryBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, already narrowed to ConstraintLayout.
   * bind casts to that type, so a root of any other type fails with ClassCastException, and only
   * after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final CircleImageView imgCircle;

  /**
   * A ConstraintLayout nested inside the root and separate from rootView; it is found by id like
   * the other children, not through the root cast.
   */
  @NonNull
  public final ConstraintLayout layoutBm;

  @NonNull
  public final AppBarLayout layoutToolbar;

  /**
   * Three progress widgets of different classes follow. Each field's declared type must match the
   * view in the layout: findChildViewById returns it unchecked into the variable's type, so a
   * mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final CircularProgressIndicator pbCompletionRate;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvBp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvBp;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletionRate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentageScore;

  @NonNull
  public final TextView tvTaskLeft;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. It stores references without checking
   * them and relies on bind having already rejected nulls.
   */
  private ActivityProfileSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imgCheck,
      @NonNull CircleImageView imgCircle, @NonNull ConstraintLayout layoutBm,
      @NonNull AppBarLayout layoutToolbar, @NonNull CircularProgressIndicator pbCompletionRate,
      @NonNull ProgressBar pbLoading, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvBp, @NonNull Toolbar toolbar, @NonNull TextView tvBm,
      @NonNull TextView tvBp, @NonNull TextView tvCompleted, @NonNull TextView tvCompletionRate,
      @NonNull TextView tvDate, @NonNull TextView tvGroupName, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView tvPercentageScore, @NonNull TextView tvTaskLeft,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgCheck = imgCheck;
    this.imgCircle = imgCircle;
    this.layoutBm = layoutBm;
    this.layoutToolbar = layoutToolbar;
    this.pbCompletionRate = pbCompletionRate;
    this.pbLoading = pbLoading;
    this.progressBar = progressBar;
    this.rvBp = rvBp;
    this.toolbar = toolbar;
    this.tvBm = tvBm;
    this.tvBp = tvBp;
    this.tvCompleted = tvCompleted;
    this.tvCompletionRate = tvCompletionRate;
    this.tvDate = tvDate;
    this.tvGroupName = tvGroupName;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPercentageScore = tvPercentageScore;
    this.tvTaskLeft = tvTaskLeft;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact root passed to bind, typed as ConstraintLayout; this is the view to install
   * or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is not attached, and its layout_ attributes are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityProfileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params. Attaching
    // happens separately below, which keeps root equal to the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_profile_summary, parent, false);
    // With attachToParent true and a null parent this throws NullPointerException, so a parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is this layout's ConstraintLayout; lookups run in a fixed
   * order and the first null skips the rest.
   */
  @NonNull
  public static ActivityProfileSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if tv_bm and tv_title are both absent, the message names tv_bm, because it is
    // checked earlier and the break skips tv_title.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_circle;
      CircleImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.layout_bm;
      ConstraintLayout layoutBm = ViewBindings.findChildViewById(rootView, id);
      if (layoutBm == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      AppBarLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.pb_completion_rate;
      CircularProgressIndicator pbCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (pbCompletionRate == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_bp;
      RecyclerView rvBp = ViewBindings.findChildViewById(rootView, id);
      if (rvBp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bm;
      TextView tvBm = ViewBindings.findChildViewById(rootView, id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tv_bp;
      TextView tvBp = ViewBindings.findChildViewById(rootView, id);
      if (tvBp == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completion_rate;
      TextView tvCompletionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionRate == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_percentage_score;
      TextView tvPercentageScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageScore == null) {
        break missingId;
      }

      id = R.id.tv_task_left;
      TextView tvTaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The root cast happens only
      // now, so a wrong root type surfaces as ClassCastException, not as a missing id.
      return new ActivityProfileSummaryBinding((ConstraintLayout) rootView, cardView, imgCheck,
          imgCircle, layoutBm, layoutToolbar, pbCompletionRate, pbLoading, progressBar, rvBp,
          toolbar, tvBm, tvBp, tvCompleted, tvCompletionRate, tvDate, tvGroupName, tvInitials,
          tvName, tvPercentageScore, tvTaskLeft, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // an id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view always ends here, so no partially built binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
