/*
 * Collects typed references to the activity_inbox layout's views: a tab row, a ViewPager2, a
 * frame, a constraint Group and an included app bar. inflate builds the tree and calls bind, which
 * finds each child by ID and wraps the app bar in its own binding. bind then passes everything to
 * the private constructor. Any missing view ends bind with an exception, so a returned object has
 * every field set.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnera.superapp.release.R;
import com.elnera.ui.databinding.FundsAppbarBinding;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; setting its visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group containerLayoutNonBp;

  /**
   * Binding for the included app bar; the app bar's inner views are reached through this object.
   */
  @NonNull
  public final FundsAppbarBinding header;

  @NonNull
  public final FrameLayout layoutInbox;

  /**
   * Same object as the root, filled by a cast in bind rather than by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, leaving bind as the only place instances are made.
   */
  private ActivityInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group containerLayoutNonBp, @NonNull FundsAppbarBinding header,
      @NonNull FrameLayout layoutInbox, @NonNull ConstraintLayout container,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.containerLayoutNonBp = containerLayoutNonBp;
    this.header = header;
    this.layoutInbox = layoutInbox;
    this.container = container;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the layout's own root; when attachToParent is true
    // the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInboxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.container_layout_non_bp;
      Group containerLayoutNonBp = ViewBindings.findChildViewById(rootView, id);
      if (containerLayoutNonBp == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the app bar's own children and may throw for a view missing inside
      // it.
      FundsAppbarBinding binding_header = FundsAppbarBinding.bind(header);

      id = R.id.layout_inbox;
      FrameLayout layoutInbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutInbox == null) {
        break missingId;
      }

      // The root is cast directly, so this step cannot break out and id keeps its previous value.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ActivityInboxBinding((ConstraintLayout) rootView, containerLayoutNonBp,
          binding_header, layoutInbox, container, pager, tabLayout);
    }
    // id holds the last ID tried, so the message names the first view not found, for example a
    // name of the form package:id/pager when pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
