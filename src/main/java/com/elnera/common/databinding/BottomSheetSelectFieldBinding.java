/*
 * Holds typed references into the layout R.layout.j so callers can read and update its views
 * without repeated lookups. inflate creates the layout, optionally adds it to a parent, then hands
 * the root to bind. bind resolves five children by id in a fixed order. It either returns a
 * binding in which every field is non-null or throws a NullPointerException that names the first
 * id it failed to find.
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

/**
 * Binds a selection sheet whose options sit in the RecyclerView rvTime, alongside two buttons, an
 * icon and a text.
 */
@Instrumented
public final class BottomSheetSelectFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonFirst;

  @NonNull
  public final AppCompatButton buttonSecond;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView rvTime;

  @NonNull
  public final TextView textView;

  private BottomSheetSelectFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonFirst, @NonNull AppCompatButton buttonSecond,
      @NonNull AppCompatImageView iconView, @NonNull RecyclerView rvTime,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.iconView = iconView;
    this.rvTime = rvTime;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The explicit addView then attaches it only when asked. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectFieldBinding bind(@NonNull View rootView) {
    int id;
    // For example, if R.id.N0 and R.id.K1 are both missing, buttonFirst and buttonSecond are
    // found, id is set to R.id.N0, and the break fires there. The message then reports R.id.N0's
    // name, and R.id.K1 is never checked.
    missingId: {
      id = R.id.q;
      AppCompatButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.K;
      AppCompatButton buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }

      id = R.id.N0;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.K1;
      // The RecyclerView is only located here. No adapter or layout manager is attached by this
      // binding.
      RecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise it throws
      // ClassCastException after all five children were found.
      return new BottomSheetSelectFieldBinding((ConstraintLayout) rootView, buttonFirst,
          buttonSecond, iconView, rvTime, textView);
    }
    // getResourceName turns the id left by the failed lookup into its readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
