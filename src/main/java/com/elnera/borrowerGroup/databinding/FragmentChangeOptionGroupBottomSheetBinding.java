/*
 * Holds typed references to three text views of the fragment_change_option_group_bottom_sheet
 * layout, and getRoot returns the layout's root LinearLayout. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds value_text, title_text and subtitle_text in that
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Options for a group: move members, keep, or cancel.
 */
@Instrumented
public final class FragmentChangeOptionGroupBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private FragmentChangeOptionGroupBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView valueText, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOptionGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView rather than by the inflater, so root is always the inflated
   * layout itself; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentChangeOptionGroupBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_option_group_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labelled block with id still set to the failing view, and the
   * constructor is skipped. The cast of rootView to LinearLayout runs only once all three views
   * are found, and it fails with ClassCastException if the root is any other type.
   */
  @NonNull
  public static FragmentChangeOptionGroupBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      return new FragmentChangeOptionGroupBottomSheetBinding((LinearLayout) rootView, valueText, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
