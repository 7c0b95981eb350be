/*
 * Binds an error view: a LinearLayout root with a retry button, an icon, a title and a message.
 * bind() resolves the four children in declaration order and leaves the labeled block at the first
 * null, so the thrown message names only that first missing id. container is the root itself,
 * which gives callers two fields for one view.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  private ViewErrorBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton retryButton,
      @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById's generic result is cast to AppCompatButton on assignment. A different
      // widget under this id therefore fails with ClassCastException rather than returning null.
      id = R.id.G;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.C0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A child search cannot find the root, so the root is cast directly and reused as container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.Z1;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewErrorBinding((LinearLayout) rootView, retryButton, icon, container, title,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
