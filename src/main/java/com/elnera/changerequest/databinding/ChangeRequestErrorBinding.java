/*
 * Binds an error-state view by finding the child with id R.id.C and pairing it with the root. bind
 * either returns the binding or throws a NullPointerException naming the missing id.
 */
package com.elnera.changerequest.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for the error state used by both change request screens. The root and btnTryAgain are
 * both LinearLayouts.
 */
@Instrumented
public final class ChangeRequestErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnTryAgain;

  /**
   * Private; instances come only from bind, which takes a view that is already inflated because
   * this class has no inflate method.
   */
  private ChangeRequestErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnTryAgain) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeRequestErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.C;
      LinearLayout btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type fails with ClassCastException
      // rather than the missing-id message.
      return new ChangeRequestErrorBinding((LinearLayout) rootView, btnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
