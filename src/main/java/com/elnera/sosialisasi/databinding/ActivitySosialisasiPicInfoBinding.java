/*
 * Gives typed access to a layout holding a button, two text inputs, an app bar, a toolbar and
 * three text views. inflate only produces the root and optionally adds it to a parent before
 * delegating to bind. bind finds each child by id under that root and hands the views to the
 * private constructor. A missing child stops construction with a NullPointerException.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Instances come only from bind, so every public view field refers to a view that existed in the
 * layout when it was bound.
 */
@Instrumented
public final class ActivitySosialisasiPicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * Only assigns; all validation already happened in bind.
   */
  private ActivitySosialisasiPicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton button, @NonNull EditText inputFirst, @NonNull EditText inputSecond,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView textFirst,
      @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.button = button;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller has to place getRoot() into the view
   * hierarchy.
   */
  @NonNull
  public static ActivitySosialisasiPicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySosialisasiPicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sosialisasi_pic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run in fixed order. The first one that returns null breaks out with id still set
   * to that view's id, and the later lookups are skipped.
   */
  @NonNull
  public static ActivitySosialisasiPicInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.y;
      // EditText is the declared type, so a view with this id of any other class fails here with a
      // ClassCastException rather than through the missing-id path.
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.z;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.l0;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.a1;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.b1;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      return new ActivitySosialisasiPicInfoBinding((ConstraintLayout) rootView, button, inputFirst,
          inputSecond, appBar, toolbar, textFirst, textSecond, textThird);
    }
    // getResourceName gives the full package:type/entry name of the missing id, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
