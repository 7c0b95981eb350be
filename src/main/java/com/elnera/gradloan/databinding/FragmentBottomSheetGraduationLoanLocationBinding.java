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
  public final TextView firstTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CompoundGeotaggingBinding geotagging;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  private FragmentBottomSheetGraduationLoanLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstTextView, @NonNull LinearLayout linearLayout,
      @NonNull CompoundGeotaggingBinding geotagging, @NonNull LinearLayout rootLayout,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.linearLayout = linearLayout;
    this.geotagging = geotagging;
    this.rootLayout = rootLayout;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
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
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.r;
      View geotaggingView = ViewBindings.findChildViewById(rootView, id);
      if (geotaggingView == null) {
        break missingId;
      }
      // Views inside the included geotagging layout are checked by this call, not by the
      // missing-id path here.
      CompoundGeotaggingBinding geotagging = CompoundGeotaggingBinding.bind(geotaggingView);

      // The root view itself is also exposed as a field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.F;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // This id also appears in the disbursement layout. That is harmless, because the lookup only
      // searches under this rootView.
      id = R.id.K;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRoot and the rootLayout field always return the same
      // view. The cast to LinearLayout above runs after the geotagging bind, and it throws
      // ClassCastException for any other root type.
      return new FragmentBottomSheetGraduationLoanLocationBinding(rootLayout, firstTextView,
          linearLayout, geotagging, rootLayout, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
