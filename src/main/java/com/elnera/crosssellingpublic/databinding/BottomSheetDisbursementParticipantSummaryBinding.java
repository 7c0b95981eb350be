/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a
 * button, an avatar, two progress bars, two lists and many text views. An instance comes from
 * inflate, which inflates R.layout.a and hands the root to bind, or from bind on a view the caller
 * already has. bind looks up each child id in a fixed order and either builds the binding or
 * throws naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the same views.
 */
package com.elnera.crosssellingpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.crosssellingpublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class BottomSheetDisbursementParticipantSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar headerProgress;

  @NonNull
  public final ProgressBar contentProgress;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view at R.id.q must be an
   * AppCompatTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView totalText;

  /**
   * Private, so instances are created only by bind, after every view has been found; it stores the
   * arguments without further checks.
   */
  private BottomSheetDisbursementParticipantSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton button, @NonNull CircleImageView avatarImage,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout contentLayout,
      @NonNull ProgressBar headerProgress, @NonNull ProgressBar contentProgress,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList,
      @NonNull TextView titleText, @NonNull TextView nameText, @NonNull TextView subtitleText,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull AppCompatTextView labelText, @NonNull TextView infoText, @NonNull TextView noteText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.button = button;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.headerProgress = headerProgress;
    this.contentProgress = contentProgress;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.titleText = titleText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.labelText = labelText;
    this.infoText = infoText;
    this.noteText = noteText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_ attributes on the root element produce no LayoutParams until
   * the view is added to a container.
   */
  @NonNull
  public static BottomSheetDisbursementParticipantSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDisbursementParticipantSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return parent instead of the inflated view and bind would search the wrong tree;
    // parent is still passed so it can generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.a, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDisbursementParticipantSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below with id still holding the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first null; for example, if R.id.a and R.id.c
      // are found but R.id.d is not, id equals R.id.d when the block exits and the later ids are
      // never searched.
      id = R.id.a;
      // findChildViewById is generic, so its result is cast to the declared local type; a view of
      // another class at that id throws ClassCastException rather than taking the missing-view
      // path.
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.c;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.d;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.f;
      ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.g;
      ProgressBar contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }

      id = R.id.h;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.i;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.k;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.l;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.n;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.o;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.p;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.q;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.r;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.s;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.t;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; argument order must match the constructor,
      // since many parameters share a type and a swap would still compile.
      return new BottomSheetDisbursementParticipantSummaryBinding((LinearLayout) rootView, button,
          avatarImage, headerLayout, contentLayout, headerProgress, contentProgress, primaryList,
          secondaryList, titleText, nameText, subtitleText, amountText, dateText, statusText,
          labelText, infoText, noteText, totalText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; an id
    // with no resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
