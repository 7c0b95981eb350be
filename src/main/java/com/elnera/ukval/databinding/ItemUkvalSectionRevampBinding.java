/*
 * Binds the item_ukval_section_revamp layout: a LinearLayout root with a content container, title,
 * errorText and completed text views, and two image views, inprogress and notStarted. bind looks
 * for the six children in that order and throws, naming the first one it cannot find. The inflate
 * overloads only create the tree and forward its root to bind.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemUkvalSectionRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by its own id, separate from rootView, which bind takes as the item
   * root.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView completed;

  @NonNull
  public final ImageView inprogress;

  @NonNull
  public final ImageView notStarted;

  private ItemUkvalSectionRevampBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull TextView title, @NonNull TextView errorText, @NonNull TextView completed, @NonNull ImageView inprogress, @NonNull ImageView notStarted) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.errorText = errorText;
    this.completed = completed;
    this.inprogress = inprogress;
    this.notStarted = notStarted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUkvalSectionRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUkvalSectionRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // parent, and the root is what comes back. addView then attaches it only when asked, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_ukval_section_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUkvalSectionRevampBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned right before every lookup so that, after a break, it identifies the view
    // whose lookup returned null. For example, a tree lacking only inprogress passes content,
    // title, errorText and completed, then reports inprogress.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.completed;
      TextView completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.inprogress;
      ImageView inprogress = ViewBindings.findChildViewById(rootView, id);
      if (inprogress == null) {
        break missingId;
      }

      id = R.id.notStarted;
      ImageView notStarted = ViewBindings.findChildViewById(rootView, id);
      if (notStarted == null) {
        break missingId;
      }

      return new ItemUkvalSectionRevampBinding((LinearLayout) rootView, content, title, errorText, completed, inprogress, notStarted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
