/*
 * Binds the layout R.layout.k, a ConstraintLayout with two buttons, a text, an icon and a
 * RecyclerView named rvTime. inflate creates the layout and hands its root to bind, which resolves
 * the five children by id in order. bind returns a binding only when all five exist and otherwise
 * throws for the first one missing.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView rvTime;

  private BottomSheetTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull TextView textView, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView rvTime) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.textView = textView;
    this.iconView = iconView;
    this.rvTime = rvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added explicitly, so bind always gets the layout's own
    // root. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimeBinding bind(@NonNull View rootView) {
    int id;
    // R.id.q, R.id.N0 and R.id.K1 are the same ids that BottomSheetSelectFieldBinding uses. This
    // works because each lookup searches only the subtree of the rootView passed in.
    missingId: {
      id = R.id.q;
      AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.L;
      AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      // If R.id.f0 is absent, both buttons have already been found, id stays at R.id.f0, and the
      // icon and list are never looked up.
      id = R.id.f0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.N0;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.K1;
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      // The arguments follow the lookup order, which puts textView before iconView. The private
      // constructor's parameter list must keep that same order, because iconView and textView are
      // different types but a reorder among same-typed values would compile silently.
      return new BottomSheetTimeBinding((ConstraintLayout) rootView, buttonFirst, buttonSecond,
          textView, iconView, rvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
