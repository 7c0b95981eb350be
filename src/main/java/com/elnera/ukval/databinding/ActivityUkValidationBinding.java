/*
 * Binds a layout whose root is a RelativeLayout and that holds an image, a button, two linear
 * layouts, five text views, a progress bar and a RecyclerView, with no included app bar. bind
 * resolves the eleven children by ID in a fixed order and throws on the first one missing. The
 * inflate overloads inflate the layout and return bind's result. Every field is set once and kept
 * for the life of the instance.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValidationBinding implements ViewBinding {
  /**
   * The RelativeLayout root is private; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  private ActivityUkValidationBinding(@NonNull RelativeLayout root, @NonNull ImageView imageView,
      @NonNull AppCompatButton button, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull LinearLayout secondLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.root = root;
    this.imageView = imageView;
    this.button = button;
    this.firstLayout = firstLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.secondLayout = secondLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUkValidationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so breaking out of this block leaves the missing
    // view's ID behind. For example, if the first six views resolve and the progress bar does not,
    // id equals R.id.x0 and the lookups after it are skipped.
    missingId: {
      id = R.id.f;
      // findChildViewById searches within rootView. The assignment target fixes the expected type,
      // so a view of another type under this ID fails with ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.v;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.K;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.Z;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.o0;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.x0;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.F0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The five TextViews are checked in this sequence, so when several are missing the exception
      // reports only the earliest one.
      id = R.id.X0;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the top of the layout. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityUkValidationBinding((RelativeLayout) rootView, imageView, button,
          firstLayout, firstText, secondText, secondLayout, progressBar, recyclerView, thirdText,
          fourthText, fifthText);
    }
    // Reached only through a break: the failing ID's resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityUkValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUkValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false so the inflated root itself comes back for bind.
    // Attaching happens by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
