/*
 * Binds the bottom_sheet_add_task layout to typed fields inside a LinearLayout root: a notch view
 * and three option rows, each a LinearLayout. bind searches the four ids in order and throws,
 * naming the first missing one, before any instance exists. Both inflate overloads build the tree
 * from the layout resource and pass its root to bind.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetAddTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View notch;

  @NonNull
  public final LinearLayout optHomeVisit;

  @NonNull
  public final LinearLayout optSosialisasi;

  @NonNull
  public final LinearLayout optUk;

  private BottomSheetAddTaskBinding(@NonNull LinearLayout rootView, @NonNull View notch,
      @NonNull LinearLayout optHomeVisit, @NonNull LinearLayout optSosialisasi,
      @NonNull LinearLayout optUk) {
    this.rootView = rootView;
    this.notch = notch;
    this.optHomeVisit = optHomeVisit;
    this.optSosialisasi = optSosialisasi;
    this.optUk = optUk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddTaskBinding bind(@NonNull View rootView) {
    int id;
    // Nested checks inside the labeled block: success returns from the innermost level, and any
    // failed check falls through to the throw with id set to the failing lookup, for example
    // R.id.opt_sosialisasi if the third view is missing.
    missingId: {
      id = R.id.notch;
      View notch = ViewBindings.findChildViewById(rootView, id);
      if (notch != null) {
        id = R.id.opt_home_visit;
        LinearLayout optHomeVisit = ViewBindings.findChildViewById(rootView, id);
        if (optHomeVisit != null) {
          id = R.id.opt_sosialisasi;
          LinearLayout optSosialisasi = ViewBindings.findChildViewById(rootView, id);
          if (optSosialisasi != null) {
            id = R.id.opt_uk;
            LinearLayout optUk = ViewBindings.findChildViewById(rootView, id);
            if (optUk != null) {
              // Throws ClassCastException if the layout root is not a LinearLayout, even after all
              // four children were found.
              return new BottomSheetAddTaskBinding((LinearLayout) rootView, notch, optHomeVisit,
                  optSosialisasi, optUk);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation; attaching is controlled only by
    // attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
