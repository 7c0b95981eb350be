/*
 * Gives typed access to a search-and-filter bar whose root is a LinearLayout. With no inflate
 * method here, the caller supplies the view to bind. bind looks up a filter button, the text-input
 * layout, its edit text and a divider in that order, and throws a NullPointerException naming the
 * first one missing. The fields are final and never null once bind returns.
 */
package com.elnera.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.elnera.ui.component.button.FundsFilterButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsContainerSearchAndFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FundsFilterButton filterButton;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * Typed as plain View, so any view class carrying the ID satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private; bind is the only path, and it calls this only when all four lookups succeed.
   */
  private FundsContainerSearchAndFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FundsFilterButton filterButton, @NonNull TextInputLayout searchLayout,
      @NonNull TextInputEditText searchInput, @NonNull View dividerView) {
    this.rootView = rootView;
    this.filterButton = filterButton;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsContainerSearchAndFilterBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.A;
      FundsFilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.m0;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.n0;
      // Found by its own ID, not through the text-input layout looked up just before.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.q0;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FundsContainerSearchAndFilterBinding((LinearLayout) rootView, filterButton,
          searchLayout, searchInput, dividerView);
    }
    // The message uses the resource name instead of the raw int, so a failure shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
