/*
 * Binds an error view with a refresh label: a LinearLayout root holding a title, an icon, a
 * message and a refresh label, each found by id in bind() in that order. A missing child stops the
 * lookups and becomes a NullPointerException whose text is the resource name of the id that
 * failed.
 */
package com.elnera.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewErrorWithRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView refreshLabel;

  private ViewErrorWithRefreshBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull TextView message, @NonNull TextView refreshLabel) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.message = message;
    this.refreshLabel = refreshLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorWithRefreshBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if title and icon resolve but message does not, id still holds R.id.Z1 when
    // control leaves this block, and that is the name reported.
    missingId: {
      id = R.id.G;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.C0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Z1;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.w2;
      TextView refreshLabel = ViewBindings.findChildViewById(rootView, id);
      if (refreshLabel == null) {
        break missingId;
      }

      // The root is exposed only through getRoot; no container field aliases it in this binding.
      return new ViewErrorWithRefreshBinding((LinearLayout) rootView, title, icon, message,
          refreshLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
