/*
 * Wraps a ConstraintLayout-rooted layout and exposes twenty public fields: an included app bar and
 * an included error view as their own bindings, a FunDsButton, two inner ConstraintLayouts, four
 * separator views, two image views, a progress bar, three recycler views, a NestedScrollView and
 * four text views. bind resolves them in one fixed sequence and passes them to the private
 * constructor, whose parameter order must match that call. inflate builds the tree and delegates
 * to bind, and bind can also be applied to an existing view from this layout. Lookups stop at the
 * first absent view, which is reported by resource name.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.AppbarLeftTitleBinding;
import com.elnera.common.databinding.ViewErrorBinding;
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityTopUpMethodBinding implements ViewBinding {
  /**
   * Named rootView, like bind's parameter; it is the exact view passed to bind, cast to
   * ConstraintLayout, not a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppbarLeftTitleBinding appBar;

  @NonNull
  public final FunDsButton button;

  @NonNull
  public final ConstraintLayout content;

  /**
   * The four separators are typed as plain View, so a view of any class at those IDs is accepted
   * without a cast failure.
   */
  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final View separatorThird;

  @NonNull
  public final View separatorFourth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView listFirst;

  @NonNull
  public final RecyclerView listSecond;

  @NonNull
  public final RecyclerView listThird;

  @NonNull
  public final NestedScrollView scrollViews;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  /**
   * Held as the included layout's binding, built by ViewErrorBinding.bind from the view found
   * under its ID, so callers reach the error view's children through it.
   */
  @NonNull
  public final ViewErrorBinding errorState;

  /**
   * Parameters are positional, and several share a type (four View, three RecyclerView, four
   * TextView), so swapping two in the bind call would still compile but would wire the wrong views
   * to the fields.
   */
  private ActivityTopUpMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarLeftTitleBinding appBar, @NonNull FunDsButton button,
      @NonNull ConstraintLayout content, @NonNull View separatorFirst,
      @NonNull View separatorSecond, @NonNull View separatorThird, @NonNull View separatorFourth,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView listFirst,
      @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird,
      @NonNull NestedScrollView scrollViews, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull TextView footerText,
      @NonNull ViewErrorBinding errorState) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.content = content;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.separatorThird = separatorThird;
    this.separatorFourth = separatorFourth;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.loading = loading;
    this.bottomLayout = bottomLayout;
    this.listFirst = listFirst;
    this.listSecond = listSecond;
    this.listThird = listThird;
    this.scrollViews = scrollViews;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.errorState = errorState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopUpMethodBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.c;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar binding is built before any other lookup, so it exists even when a later view
      // turns out to be missing and the method throws.
      AppbarLeftTitleBinding binding_appBar = AppbarLeftTitleBinding.bind(appBar);

      // Lookups run in the order below. When several views are absent, only the first is reported:
      // with both the button and the error view missing, id still holds R.id.s at the break, and
      // only that resource is named.
      id = R.id.s;
      FunDsButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.U;
      // content is a descendant found by ID, not the root, so it can be reported missing like any
      // other view.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.F0;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.J0;
      View separatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorSecond == null) {
        break missingId;
      }

      id = R.id.K0;
      View separatorThird = ViewBindings.findChildViewById(rootView, id);
      if (separatorThird == null) {
        break missingId;
      }

      id = R.id.L0;
      View separatorFourth = ViewBindings.findChildViewById(rootView, id);
      if (separatorFourth == null) {
        break missingId;
      }

      id = R.id.d1;
      // The typed assignment is where a class mismatch surfaces: a non-ImageView at this ID throws
      // ClassCastException rather than breaking out to the missing-view message.
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.f1;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.F1;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.N1;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.T1;
      // The three lists are looked up one after another by separate IDs; each must exist even if
      // the screen only fills some of them.
      RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
      if (listFirst == null) {
        break missingId;
      }

      id = R.id.n2;
      RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
      if (listSecond == null) {
        break missingId;
      }

      id = R.id.p2;
      RecyclerView listThird = ViewBindings.findChildViewById(rootView, id);
      if (listThird == null) {
        break missingId;
      }

      id = R.id.r2;
      NestedScrollView scrollViews = ViewBindings.findChildViewById(rootView, id);
      if (scrollViews == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.o4;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.y4;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.D4;
      // The error view is the last lookup, so its nested binding is built only after every other
      // view has been found.
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      ViewErrorBinding binding_errorState = ViewErrorBinding.bind(errorState);

      // The root cast happens only after every lookup succeeds; a root that is not a
      // ConstraintLayout passes all the checks and then throws ClassCastException here.
      return new ActivityTopUpMethodBinding((ConstraintLayout) rootView, binding_appBar, button,
          content, separatorFirst, separatorSecond, separatorThird, separatorFourth, iconFirst,
          iconSecond, loading, bottomLayout, listFirst, listSecond, listThird, scrollViews,
          titleText, subtitleText, captionText, footerText, binding_errorState);
    }
    // id still holds the ID of the lookup that broke out, so the exception names exactly one
    // missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTopUpMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no parent-derived layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopUpMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind casts
    // and searches, instead of parent; the view is added by hand when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
