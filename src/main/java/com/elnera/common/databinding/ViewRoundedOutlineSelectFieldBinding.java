/*
 * Binds a select field layout whose ConstraintLayout root holds an EditText input and a TextView
 * label, keeping both as final typed fields next to the root returned by getRoot. inflate inflates
 * its layout resource without attaching, optionally adds the result to parent, then calls bind.
 * bind searches under the root for m0 and then B2, and throws with the resource name of whichever
 * is absent first.
 */
package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewRoundedOutlineSelectFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText selectInput;

  @NonNull
  public final TextView selectLabel;

  private ViewRoundedOutlineSelectFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText selectInput, @NonNull TextView selectLabel) {
    this.rootView = rootView;
    this.selectInput = selectInput;
    this.selectLabel = selectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedOutlineSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedOutlineSelectFieldBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID for the error message.
    int id;
    // If neither child exists, the message names only m0, because the search stops at the first
    // miss.
    missingId: {
      id = R.id.m0;
      EditText selectInput = ViewBindings.findChildViewById(rootView, id);
      if (selectInput == null) {
        break missingId;
      }

      id = R.id.B2;
      TextView selectLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectLabel == null) {
        break missingId;
      }

      return new ViewRoundedOutlineSelectFieldBinding((ConstraintLayout) rootView, selectInput,
          selectLabel);
    }
    // getResourceName yields the package, type and entry name of the ID, so the message shows a
    // readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
