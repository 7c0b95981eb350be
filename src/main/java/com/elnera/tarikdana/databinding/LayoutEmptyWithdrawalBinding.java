/*
 * Binds a layout whose LinearLayout root holds one required TextView, emptyText. It is used on its
 * own through inflate, or nested inside FragmentWithdrawalTaskBinding through bind.
 */
package com.elnera.tarikdana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.tarikdana.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for layout_empty_withdrawal: the views its screen reads. */
@Instrumented
public final class LayoutEmptyWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private LayoutEmptyWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the inflater returns this layout's root. A true attachToParent adds it
    // to parent by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_empty_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // A missing empty_text breaks out with id still set, and the code after the block turns that
    // id into its resource name for the exception message.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws.
      return new LayoutEmptyWithdrawalBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
