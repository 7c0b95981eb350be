/*
 * Gives typed access to the views of the activity_mitra_list layout. The inflate methods inflate
 * it and pass the root to bind, which checks nine children by id in a fixed order. bind either
 * builds the binding or throws for the first missing child. content is not searched for: it is the
 * root view itself, so content and getRoot() return the same object.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityMitraListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout content;

  /**
   * Found under the id mitra_list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * Private; reached only from bind, once all nine lookups have returned non-null views.
   */
  private ActivityMitraListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button button, @NonNull final RelativeLayout container,
      @NonNull final AppBarLayout appBar, @NonNull final ConstraintLayout content,
      @NonNull final RecyclerView list, @NonNull final SearchView searchView,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final Toolbar toolbar,
      @NonNull final TextView emptyText, @NonNull final TextView countText) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.appBar = appBar;
    this.content = content;
    this.list = list;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMitraListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMitraListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so parent only contributes LayoutParams. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.activity_mitra_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMitraListBinding bind(@NonNull final View rootView) {
    // The first required view that is missing ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so each assignment casts to the declared type. It throws
      // ClassCastException if the id belongs to a view of another class, instead of breaking out
      // to the missing-id report.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Here there is no lookup and no null check: the root is reused as content. If rootView is
      // not a ConstraintLayout, the ClassCastException surfaces at this line, after button,
      // container and app_bar have already been found.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.mitra_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root goes through the same cast again
      // for the rootView argument.
      return new ActivityMitraListBinding((ConstraintLayout) rootView, button, container, appBar,
          content, list, searchView, refreshLayout, toolbar, emptyText, countText);
    }
    // Example: with both empty_text and count_text absent, the lookup stops at empty_text, so only
    // empty_text is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
