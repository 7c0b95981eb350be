/*
 * Binds a bottom-sheet failure layout with a LinearLayout root to an AppCompatButton and two
 * TextViews. Callers reach it either through inflate, which creates and optionally attaches the
 * view before calling bind, or through bind on an existing view. bind resolves the button, title
 * and message by id in that order and throws NullPointerException naming the first id it cannot
 * find.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetFailureBinding implements ViewBinding {
  /**
   * The view returned from {@link #getRoot}.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private FragmentBottomSheetFailureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton retryButton, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetFailureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A break leaves id at the failed lookup; a layout without the title text, for example,
    // reports R.id.u2.
    missingId: {
      id = R.id.n;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.u2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all lookups succeed, so a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new FragmentBottomSheetFailureBinding((LinearLayout) rootView, retryButton, titleText,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
