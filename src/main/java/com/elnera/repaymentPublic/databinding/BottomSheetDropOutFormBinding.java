/*
 * Wraps a bottom-sheet layout rooted at a ConstraintLayout and exposes ten typed child views: a
 * button, a scroll container, three images, a progress bar, a recycler view and three text views.
 * Instances come only from inflate or bind, since the constructor is private. inflate creates the
 * view tree and hands it to bind, which looks up every child by id in a fixed order and builds the
 * binding only when all of them are found. The binding holds nothing but these final references,
 * each set once.
 */
package com.elnera.repaymentPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.repaymentPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetDropOutFormBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so a root of any type other than ConstraintLayout
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final NestedScrollView containerForm;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Private so that a binding exists only after bind has found all ten children; the constructor
   * itself checks nothing and just stores the references.
   */
  private BottomSheetDropOutFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull NestedScrollView containerForm,
      @NonNull ImageView imageOne, @NonNull ImageView secondImageView,
      @NonNull ImageView imageThree, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView subtitleView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.button = button;
    this.containerForm = containerForm;
    this.imageOne = imageOne;
    this.secondImageView = secondImageView;
    this.imageThree = imageThree;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDropOutFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the call returns the new root rather than the
    // parent, while a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.a, parent, false);
    // Attaching by hand afterwards keeps the returned view the layout's root in both cases; with
    // attachToParent true a non-null parent is required for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws NullPointerException if the inflated tree lacks any of the required children.
    return bind(root);
  }

  @NonNull
  public static BottomSheetDropOutFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Labelled block: it ends in a return, so control leaves it normally only when every lookup
    // succeeded; any break jumps to the throw below with id still holding the failed lookup's id.
    missingId: {
      id = R.id.a;
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported; e.g. with the button present but the scroll container absent, id is
      // left at the second lookup's id.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.b;
      NestedScrollView containerForm = ViewBindings.findChildViewById(rootView, id);
      if (containerForm == null) {
        break missingId;
      }

      id = R.id.h;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.i;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.j;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.k;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.r;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.w;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.F;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.G;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten lookups, so a wrongly typed root shows up
      // as ClassCastException only when every child was found.
      return new BottomSheetDropOutFormBinding((ConstraintLayout) rootView, button, containerForm,
          imageOne, secondImageView, imageThree, pbLoading, recyclerView,
          subtitleView, secondTextView, thirdTextView);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
