/*
 * Binds a layout whose root is a ConstraintLayout and exposes seven required children as final
 * fields: two images, a FunDsButton, two linear layouts and two text views. inflate builds the
 * tree from the layout resource and passes it to bind, which looks up the seven children by id.
 * bind throws for the first child it cannot find, so a returned instance always has all seven
 * fields set.
 */
package com.elnera.gradloan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.gradloan.R;
import com.elnera.ui.component.button.FunDsButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityLocationMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  /**
   * The button's type comes from a UI component package. The view under its id must be that class,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FunDsButton button;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The constructor is reachable only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityLocationMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImageView, @NonNull FunDsButton button,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull ImageView secondImageView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.button = button;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot stays false and attaching is done by hand below. This
    // way the returned view is the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationMapBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // Ids are checked in the order the fields are declared. A break leaves id set to the one that
    // failed, and the error path below reports that id.
    missingId: {
      id = R.id.d;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.g;
      FunDsButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.j;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.k;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.E;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.U;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all seven children are found. A layout
      // with a different root type fails here with ClassCastException, not with the missing-view
      // error.
      return new ActivityLocationMapBinding((ConstraintLayout) rootView, firstImageView, button,
          firstLinearLayout, secondLinearLayout, secondImageView, firstTextView, secondTextView);
    }
    // This is reached only through a break from the block above, never after all seven lookups
    // succeed. getResourceName turns the failing id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
