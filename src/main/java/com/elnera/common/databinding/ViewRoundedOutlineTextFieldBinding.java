package com.elnera.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Typed handles to a labelled text input; labelText, textfield and textinputlayout must all be present
 * under the root.
 */
@Instrumented
public final class ViewRoundedOutlineTextFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextInputEditText textfield;

  @NonNull
  public final TextInputLayout textinputlayout;

  private ViewRoundedOutlineTextFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelText, @NonNull TextInputEditText textfield,
      @NonNull TextInputLayout textinputlayout) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.textfield = textfield;
    this.textinputlayout = textinputlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoundedOutlineTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is added to parent just when attachToParent is
    // true, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.Z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoundedOutlineTextFieldBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Checked in this order: labelText, textfield, textinputlayout; the first one missing is the one
      // named in the error.
      id = R.id.l1;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.Q1;
      TextInputEditText textfield = ViewBindings.findChildViewById(rootView, id);
      if (textfield == null) {
        break missingId;
      }

      // textinputlayout shares this ID with ViewSearchFieldBinding's inputLayout; each lookup searches
      // only below its own root, so the two layouts do not clash.
      id = R.id.R1;
      TextInputLayout textinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayout == null) {
        break missingId;
      }

      return new ViewRoundedOutlineTextFieldBinding((RelativeLayout) rootView, labelText, textfield,
          textinputlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
