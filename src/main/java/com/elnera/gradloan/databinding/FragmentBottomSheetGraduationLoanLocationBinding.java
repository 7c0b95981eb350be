package com.elnera.gradloan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.gradloan.R;
import com.elnera.ukpublic.databinding.CompoundGeotaggingBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds layout R.layout.g, whose root must be a LinearLayout. Only the three-argument inflate
 * exists, so callers always state a parent and an attach choice.
 */
@Instrumented
public final class FragmentBottomSheetGraduationLoanLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CompoundGeotaggingBinding geotaggingInclude;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView titleLabel;

  private FragmentBottomSheetGraduationLoanLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstLabel, @NonNull LinearLayout contentLayout,
      @NonNull CompoundGeotaggingBinding geotaggingInclude, @NonNull LinearLayout rootLayout,
      @NonNull TextView secondLabel, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.contentLayout = contentLayout;
    this.geotaggingInclude = geotaggingInclude;
    this.rootLayout = rootLayout;
    this.secondLabel = secondLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGraduationLoanLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. If attachToParent is true, parent must be
    // non-null, or addView below throws.
    View root = inflater.inflate(R.layout.g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGraduationLoanLocationBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.e;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.r;
      View geotaggingView = ViewBindings.findChildViewById(rootView, id);
      if (geotaggingView == null) {
        break missingId;
      }
      // Views inside the included geotaggingInclude layout are checked by this call, not by the
      // missing-id path here.
      CompoundGeotaggingBinding geotaggingInclude = CompoundGeotaggingBinding.bind(geotaggingView);

      // The root view itself is also exposed as a field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.F;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // This id also appears in the disbursement layout. That is harmless, because the lookup only
      // searches under this rootView.
      id = R.id.K;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRoot and the rootLayout field always return the same
      // view. The cast to LinearLayout above runs after the geotaggingInclude bind, and it throws
      // ClassCastException for any other root type.
      return new FragmentBottomSheetGraduationLoanLocationBinding(rootLayout, firstLabel,
          contentLayout, geotaggingInclude, rootLayout, secondLabel, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
