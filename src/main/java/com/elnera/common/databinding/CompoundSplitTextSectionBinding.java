/*
 * Binds a split text section, whose root LinearLayout holds a divider View and four TextViews, to
 * typed fields. bind checks the divider first, takes the root itself as container, then looks up
 * the four text views in order. The first absent view stops the search, and its id goes into a
 * NullPointerException. inflate creates the tree without attaching it, adds it to parent only on
 * request, and delegates to bind, so both entry points yield the same binding.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CompoundSplitTextSectionBinding implements ViewBinding {
  /**
   * The view returned from {@link #getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  private CompoundSplitTextSectionBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull LinearLayout container, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompoundSplitTextSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompoundSplitTextSectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that
    // findChildViewById failed on; a missing third text view, for instance, leaves id equal to
    // R.id.z2.
    missingId: {
      id = R.id.k;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by cast. The cast
      // runs after the bottomDivider check, so a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.a2;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.b2;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.z2;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.A2;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // rootView and container are the same object, so changes made through either field affect
      // the one root layout.
      return new CompoundSplitTextSectionBinding((LinearLayout) rootView, bottomDivider, container,
          textOne, textTwo, textThree, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
