/*
 * Binds a ConstraintLayout-rooted layout to an EditText and its label TextView. inflate builds the
 * tree and hands it to bind, which checks both children in order and throws NullPointerException
 * naming the first missing one, before constructing the binding.
 */
package com.elnera.repaymentPublic.databinding;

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

import com.elnera.repaymentPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemRepaymentTanggungRentengBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNominalInput;

  @NonNull
  public final TextView labelText;

  private ItemRepaymentTanggungRentengBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNominalInput, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.etNominalInput = etNominalInput;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepaymentTanggungRentengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns the layout's own root, while parent
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.d, parent, false);
    // Attaching here instead keeps the return value the root either way; a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepaymentTanggungRentengBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.d;
      // The EditText is looked up before the label, so if both are missing the error reports the
      // EditText's id.
      EditText etNominalInput = ViewBindings.findChildViewById(rootView, id);
      if (etNominalInput == null) {
        break missingId;
      }

      id = R.id.y;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after both lookups, so a wrongly typed root fails
      // with ClassCastException only once both children are found.
      return new ItemRepaymentTanggungRentengBinding((ConstraintLayout) rootView, etNominalInput,
          labelText);
    }
    // Reached only through a break; id then holds the failed lookup's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
