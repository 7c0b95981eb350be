/*
 * Ties the item_mitra_soskomlap layout to typed fields: inflate builds the view tree and passes
 * its root to bind, which looks up the three text views and the button by id and keeps them in
 * final fields, and getRoot returns the top LinearLayout. bind is the only way to get an instance,
 * so a binding either holds every view or is never made.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for item_mitra_soskomlap: a participant's status, name lines and detail button.
 */
@Instrumented
public final class ItemMitraSoskomlapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button button;

  private ItemMitraSoskomlapBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Button button) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMitraSoskomlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMitraSoskomlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mitra_soskomlap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMitraSoskomlapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the break on the first absent view leaves id naming that
    // view: a layout lacking text_view3 exits at the third check and the message names text_view3.
    missingId: {
      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new ItemMitraSoskomlapBinding((LinearLayout) rootView, textView1, textView2, textView3, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
