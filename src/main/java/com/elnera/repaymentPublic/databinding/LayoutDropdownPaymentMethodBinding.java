package com.elnera.repaymentPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.repaymentPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The installment-type dropdown of the payment method sheet: its container, spinner and error text.
 */
@Instrumented
public final class LayoutDropdownPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerInstallmentType;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvInstallmentTypeError;

  private LayoutDropdownPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerInstallmentType,
      @NonNull Spinner spinner,
      @NonNull TextView tvInstallmentTypeError) {
    this.rootView = rootView;
    this.containerInstallmentType = containerInstallmentType;
    this.spinner = spinner;
    this.tvInstallmentTypeError = tvInstallmentTypeError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropdownPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_installment_type;
      LinearLayout containerInstallmentType = ViewBindings.findChildViewById(rootView, id);
      if (containerInstallmentType == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_installment_type_error;
      TextView tvInstallmentTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTypeError == null) {
        break missingId;
      }

      return new LayoutDropdownPaymentMethodBinding((ConstraintLayout) rootView, containerInstallmentType, spinner, tvInstallmentTypeError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
