/*
 * Binds a small layout rooted in a ScrollView: a retry button, a message text and an icon image.
 * Only the three-argument inflate exists; it inflates, optionally attaches and then calls bind.
 * bind looks up the three views in order and throws naming the first one missing, or builds the
 * binding when all are present.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetErrorBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Named like bind's parameter, but this is the stored root already cast to ScrollView, and
   * getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  private BottomSheetErrorBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton retryButton, @NonNull TextView messageText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching is done next when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetErrorBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // Example: with the retry button found but the message text missing, id holds the message
    // text's id at break, so only that name reaches the error and the icon is never searched.
    missingId: {
      id = R.id.v;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.W;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.p0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new BottomSheetErrorBinding((ScrollView) rootView, retryButton, messageText,
          iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
