/*
 * Holds typed references to the eight required child views of the item_uk_val_quiz layout, all
 * under a LinearLayout root. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each child by id and constructs the holder only when all are present. It also
 * works on a view that was inflated by other means.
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
public final class ItemUkValQuizBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout containerCorrect;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final LinearLayout containerIncorrect;

  @NonNull
  public final ImageView ivIncorrect;

  @NonNull
  public final TextView tvIncorrect;

  /**
   * Private, so instances come only from bind, after every child lookup has succeeded.
   */
  private ItemUkValQuizBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull LinearLayout containerCorrect, @NonNull ImageView ivCorrect, @NonNull TextView tvCorrect, @NonNull LinearLayout containerIncorrect, @NonNull ImageView ivIncorrect, @NonNull TextView tvIncorrect) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.containerCorrect = containerCorrect;
    this.ivCorrect = ivCorrect;
    this.tvCorrect = tvCorrect;
    this.containerIncorrect = containerIncorrect;
    this.ivIncorrect = ivIncorrect;
    this.tvIncorrect = tvIncorrect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUkValQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUkValQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout parameters from
    // parent and still return the inflated root, which is the view bind must receive; with true it
    // would return parent instead. When attachToParent is true, parent has to be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_uk_val_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUkValQuizBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first missing
    // view in lookup order. If tvTitle is found but tvDescription is not, the block exits there
    // and the later six views are never searched. The message then names tvDescription.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.containerCorrect;
      LinearLayout containerCorrect = ViewBindings.findChildViewById(rootView, id);
      if (containerCorrect == null) {
        break missingId;
      }

      id = R.id.ivCorrect;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.containerIncorrect;
      LinearLayout containerIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (containerIncorrect == null) {
        break missingId;
      }

      id = R.id.ivIncorrect;
      ImageView ivIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIncorrect == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemUkValQuizBinding((LinearLayout) rootView, tvTitle, tvDescription, containerCorrect, ivCorrect, tvCorrect, containerIncorrect, ivIncorrect, tvIncorrect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
