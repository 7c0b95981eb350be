/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its four text views and its
 * viewReason layout as typed fields. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or calls bind directly on a view already inflated. Both paths return a new
 * binding or throw. bind checks the children in a fixed order and stops at the first one absent,
 * so at most one missing id is reported.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the four texts and the viewReason of this layout; each field is looked up once in bind and
 * never reassigned.
 */
@Instrumented
public final class FragmentStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final LinearLayout viewReason;

  private FragmentStepTwoBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull LinearLayout viewReason) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.viewReason = viewReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout params from that
   * parent. It then adds the root only when attachToParent is true, and that branch needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepTwoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // id is set before each lookup, so on a break it holds the id that failed: if firstText is
    // found but secondText is not, the error names the resource for R.id.N0.
    missingId: {
      id = R.id.M0;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.N0;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.S3;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.G4;
      LinearLayout viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentStepTwoBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          fourthText, viewReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
