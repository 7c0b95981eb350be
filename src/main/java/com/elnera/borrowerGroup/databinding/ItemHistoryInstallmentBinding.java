/*
 * Binds a ConstraintLayout-rooted history row made of an included divider and four text views. The
 * divider child is found as a View and then wrapped by ViewDivider01Binding.bind, so the field
 * holds that nested binding rather than the view. inflate and bind share one path: inflate builds
 * the tree, and bind resolves the children in order. bind either returns the binding or throws,
 * naming the first id not found.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemHistoryInstallmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewDivider01Binding divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private ItemHistoryInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDivider01Binding divider, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryInstallmentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.F0;
      // The divider is looked up as a plain View because the nested binding, not a widget type, is
      // what gets stored.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }
      // This nested bind runs before the four text lookups, so anything it throws surfaces ahead
      // of a missing-text error.
      ViewDivider01Binding divider = ViewDivider01Binding.bind(dividerView);

      id = R.id.k3;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.X3;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.Y3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The same id constant is used by other layouts in this package; this lookup searches only
      // under this rootView.
      id = R.id.r4;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ItemHistoryInstallmentBinding((ConstraintLayout) rootView, divider, firstText,
          secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
