/*
 * Binds a layout whose LinearLayout root holds one required TextView, textView_divider_5. bind
 * returns a binding with that view set or throws NullPointerException naming its id.
 */
package com.elnera.superapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewDivider05Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDivider5;

  private ViewDivider05Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDivider5) {
    this.rootView = rootView;
    this.textViewDivider5 = textViewDivider5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDivider05Binding bind(@NonNull View rootView) {
    // With only one required view, the check is done inline and the exception is thrown directly,
    // without a labeled block.
    TextView textViewDivider5 = ViewBindings.findChildViewById(rootView, R.id.textView_divider_5);
    if (textViewDivider5 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.textView_divider_5)));
    }
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new ViewDivider05Binding((LinearLayout) rootView, textViewDivider5);
  }
}
