/*
 * Binds a LinearLayout-rooted layout holding a header layout, an icon, a layoutSteps container, a
 * RecyclerView list and a title text. inflate creates the view tree and passes it to bind, and
 * bind can also take a tree inflated elsewhere. Every field is final and required, so a binding
 * exists only when all five children were found; otherwise bind throws before any object is made.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemHeaderTopupPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutSteps;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ItemHeaderTopupPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull ImageView icon, @NonNull LinearLayout layoutSteps,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.header = header;
    this.icon = icon;
    this.layoutSteps = layoutSteps;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderTopupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. Attaching is left to the addView
    // call below, so it happens just when attachToParent is true, and that case requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderTopupPaymentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.V0;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.d1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.s1;
      LinearLayout layoutSteps = ViewBindings.findChildViewById(rootView, id);
      if (layoutSteps == null) {
        break missingId;
      }

      // The list is handed back as found; this class sets no adapter or layout manager on it.
      id = R.id.V1;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHeaderTopupPaymentBinding((LinearLayout) rootView, header, icon, layoutSteps,
          list, title);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message. This
    // NullPointerException is the single failure path for all five lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
