/*
 * Binds the item_notification_content layout to four typed children: a circle image, a date, a
 * description and a title. inflate builds the tree, optionally adds it to a parent and calls bind.
 * bind looks the children up one by one beneath the root and stops at the first absent one. If all
 * are present, it casts the root to LinearLayout and builds the instance.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemNotificationContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private ItemNotificationContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView circleImage, @NonNull TextView date, @NonNull TextView description,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.date = date;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself, so parent serves only for layout parameters. addView is
   * called when attachToParent is true, and a null parent in that case throws.
   */
  @NonNull
  public static ItemNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is imgCirclePurple, notifDate, notifDesc, notifTittle, and each success overwrites
    // id before the next lookup. After a break, id names the first missing view. For example, with
    // the first three present and notifTittle absent, the message names notifTittle.
    missingId: {
      id = R.id.imgCirclePurple;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.notifDate;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.notifDesc;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.notifTittle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemNotificationContentBinding((LinearLayout) rootView, circleImage, date,
          description, title);
    }
    // getResourceName gives "package:type/entry", so the message reads like "Missing required view
    // with ID: <package>:id/notifDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
